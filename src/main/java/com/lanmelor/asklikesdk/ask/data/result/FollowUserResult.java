/*
 * Outcomes of a follow request. Only OK stores user data, and only USER_NOT_FOLLOWED_ERROR stores
 * a source string. Calling either pair of accessors on any other constant throws
 * UnsupportedOperationException. The setters return the constant so it can be chained into a
 * return. Because the values live in the shared constant, a later set replaces them for every
 * holder.
 */
package com.lanmelor.asklikesdk.ask.data.result;

import com.lanmelor.asklikesdk.ask.data.UserData;

public enum FollowUserResult {
	OK{
		private UserData userData;

		@Override
		public UserData getUserData() {
			return userData;
		}

		@Override
		public FollowUserResult setUserData(UserData userData) {
			this.userData = userData;
			return this;
		}

		@Override
		public String toString() {
			return super.toString() + " {" +
					"userData=" + userData +
					"} ";
		}
	},
	ALREADY_FOLLOWING,
	INVALID_PROFILE,
	USER_NOT_FOLLOWED_ERROR{
		private String source;

		@Override
		public FollowUserResult setSource(String source) {
			this.source = source;
			return this;
		}

		@Override
		public String getSource() {
			return source;
		}

		@Override
		public String toString() {
			return "$classname{" +
					"source='" + source + '\'' +
					"} " + super.toString();
		}
	};

	/**
	 * This is the default for every constant without user data; only OK overrides it, together
	 * with setUserData.
	 */
	public UserData getUserData() {
		throw new UnsupportedOperationException();
	}

	public FollowUserResult setUserData(UserData userData) {
		throw new UnsupportedOperationException();
	}

	public FollowUserResult setSource(String source) {
		throw new UnsupportedOperationException();
	}

	public String getSource() {
		throw new UnsupportedOperationException();
	}

}
