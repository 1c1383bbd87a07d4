/*
 * Checked exception for client-level failures; the no-argument constructor leaves both the message
 * and the cause null.
 */
package com.lanmelor.asklikesdk.ask.exceptions;

public class AskFmClientException extends Exception {

	public AskFmClientException() {
	}

	public AskFmClientException(String message) {
		super(message);
	}

	public AskFmClientException(String message, Throwable cause) {
		super(message, cause);
	}

	public AskFmClientException(Throwable cause) {
		super(cause);
	}

}
