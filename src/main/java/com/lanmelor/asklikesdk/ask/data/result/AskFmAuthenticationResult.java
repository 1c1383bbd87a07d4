/*
 * Lists the outcomes of an authentication attempt. The setters return the constant itself, so a
 * result can be filled and returned in one expression. Only OK stores a social account; every
 * other constant throws UnsupportedOperationException for that pair of methods. Each enum constant
 * is a single shared instance, so values set on it are seen by every holder and stay until they
 * are overwritten.
 */
package com.lanmelor.asklikesdk.ask.data.result;

import com.lanmelor.asklikesdk.flow.data.SocialNetworkAccount;

public enum AskFmAuthenticationResult {
	OK{
		private SocialNetworkAccount socialAccount;

		@Override
		public AskFmAuthenticationResult setSocialAccount(SocialNetworkAccount socialAccount){
			this.socialAccount = socialAccount;
			return this;
		};

		@Override
		public SocialNetworkAccount getSocialAccount() {
			return socialAccount;
		}

		@Override
		public String toString() {
			return "$classname{" +
					"socialAccount='" + socialAccount + '\'' +
					"} " + super.toString();
		}
	},
	WRONG_LOGIN_DATA,
	NEED_TO_CONFIRM_LOGIN_FACEBOOK,
	OTHER_ERROR,
	NEED_TO_CONFIRM_LOGIN_VK,
	N_A;

	private Throwable throwable;

	public AskFmAuthenticationResult setSocialAccount(SocialNetworkAccount socialAccount) {
		throw new UnsupportedOperationException();
	}


	public SocialNetworkAccount getSocialAccount() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Throws instead of returning null when no throwable was set, so callers must know one was
	 * attached before calling.
	 */
	public Throwable getThrowable() {
		if (throwable == null) {
			throw new UnsupportedOperationException("No exception, nothing to get!");
		}
		return throwable;
	}


	public AskFmAuthenticationResult setThrowable(Throwable throwable) {
		this.throwable = throwable;
		return this;
	}


	@Override
	public String toString() {
		return "AskFmAuthenticationResult{" +
				"throwable=" + throwable +
				"} " + super.toString();
	}

}
