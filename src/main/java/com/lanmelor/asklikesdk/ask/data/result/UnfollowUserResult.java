/*
 * Outcomes of an unfollow request. Only ERROR stores a source string; setSource and getSource on
 * any other constant throw UnsupportedOperationException. setSource returns the constant so it can
 * be chained into a return statement.
 */
package com.lanmelor.asklikesdk.ask.data.result;

public enum UnfollowUserResult {
	OK,
	ALREADY_NOT_FOLLOWING,
	INVALID_PROFILE,
	ERROR{
		private String source;

		@Override
		public UnfollowUserResult setSource(String source) {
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

	public UnfollowUserResult setSource(String source) {
		throw new UnsupportedOperationException();
	}

	public String getSource() {
		throw new UnsupportedOperationException();
	}
}
