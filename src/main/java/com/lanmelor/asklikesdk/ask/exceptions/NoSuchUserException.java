/*
 * Checked exception with an optional message, raised for a user that cannot be found.
 */
package com.lanmelor.asklikesdk.ask.exceptions;

public class NoSuchUserException extends Exception {
	public NoSuchUserException() {
		super();
	}

	public NoSuchUserException(String message) {
		super(message);
	}
}
