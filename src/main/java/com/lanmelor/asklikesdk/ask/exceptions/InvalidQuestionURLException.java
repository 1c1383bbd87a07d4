/*
 * Checked exception for a rejected question URL. Its message is built on demand from the stored
 * fields rather than passed to the superclass.
 */
package com.lanmelor.asklikesdk.ask.exceptions;

public class InvalidQuestionURLException extends Exception {
	private String questionURL;
	private String checkPattern;

	public InvalidQuestionURLException(String questionURL, String checkPattern) {
		this.questionURL = questionURL;
		this.checkPattern = checkPattern;
	}

	public InvalidQuestionURLException(String questionURL) {
		this.questionURL = questionURL;
	}

	/**
	 * With a pattern, URL x and pattern p give "QuestionURL: 'x' does not match pattern: 'p'".
	 * Without a pattern, the generic invalid message is used.
	 */
	@Override
	public String getMessage() {
		if (checkPattern != null) {
			return String.format("QuestionURL: '%s' does not match pattern: '%s'", questionURL, checkPattern);
		} else return String.format("QuestionURL: '%s' is invalid!", questionURL);
	}
}
