/*
 * Checked exception signalling a captcha, with an optional detail message.
 */
package com.lanmelor.asklikesdk.ask.exceptions;

public class CaptchaException extends Exception {
	public CaptchaException() {
	}

	public CaptchaException(String detailMessage) {
		super(detailMessage);
	}
}
