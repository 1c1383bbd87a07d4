/*
 * Checked exception with an optional message, raised for a question that cannot be found.
 */
package com.lanmelor.asklikesdk.ask.exceptions;

public class NoSuchQuestionException extends Exception {
	public NoSuchQuestionException() {
		super();
	}

	public NoSuchQuestionException(String message) {
		super(message);
	}
}
