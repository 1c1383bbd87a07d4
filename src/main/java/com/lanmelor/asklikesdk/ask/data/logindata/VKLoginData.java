/*
 * Login credentials tagged "vk" by getShortExplanation; both constructors only pass their
 * arguments through to LoginData.
 */
package com.lanmelor.asklikesdk.ask.data.logindata;

import java.io.Serializable;

public class VKLoginData extends LoginData implements Serializable {

	public VKLoginData() {
		super();
	}

	public VKLoginData(String loginName, String loginPass) {
		super(loginName, loginPass);
	}

	@Override
	public String getShortExplanation() {
		return "vk";
	}
}
