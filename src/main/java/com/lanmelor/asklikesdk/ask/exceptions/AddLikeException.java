/*
 * Checked exception for failures while adding a like, offering the four standard Exception
 * constructors.
 */
package com.lanmelor.asklikesdk.ask.exceptions;

public class AddLikeException extends Exception {

	public AddLikeException() {
		super();
	}

	public AddLikeException(String message) {
		super(message);
	}

	public AddLikeException(String message, Throwable cause) {
		super(message, cause);
	}

	public AddLikeException(Throwable cause) {
		super(cause);
	}
}
