/*
 * Login credentials tagged "fb" by getShortExplanation, with constructors that only delegate to
 * LoginData.
 */
package com.lanmelor.asklikesdk.ask.data.logindata;

public class FacebookLoginData extends LoginData {
	public FacebookLoginData() {
		super();
	}

	public FacebookLoginData(String loginName, String loginPass) {
		super(loginName, loginPass);
	}

	@Override
	public String getShortExplanation() {
		return "fb";
	}
}
