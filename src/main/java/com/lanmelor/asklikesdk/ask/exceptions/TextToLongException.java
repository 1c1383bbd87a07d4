/*
 * Checked exception that QuestionText throws when a text is longer than its limit, with the
 * standard message and cause constructors.
 */
package com.lanmelor.asklikesdk.ask.exceptions;

public class TextToLongException extends Exception {
	public TextToLongException() {
		super();
	}

	public TextToLongException(String detailMessage) {
		super(detailMessage);
	}

	public TextToLongException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public TextToLongException(Throwable throwable) {
		super(throwable);
	}
}
