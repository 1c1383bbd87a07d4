/*
 * Possible outcomes of an authentication check; the constants carry no extra data.
 */
package com.lanmelor.asklikesdk.ask.data.result;

public enum CheckAskFmAuthenticationResult {
	OK,
	NOT_AUTHENTICATED,
	REDIRECTED_TO_PROMPT
}
