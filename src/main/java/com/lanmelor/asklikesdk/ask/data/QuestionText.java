/*
 * Holds the text of a question and enforces a 300-character ceiling. The check runs both in the
 * constructor and on every later setText, so a stored value never goes over the limit.
 */
package com.lanmelor.asklikesdk.ask.data;

import com.lanmelor.asklikesdk.ask.exceptions.TextToLongException;

import java.io.Serializable;

public class QuestionText implements Serializable {
	public static final int MAX_TEXT_LENGTH = 300;

	private String text;

	public QuestionText(String text) throws TextToLongException {
		this.setText(text);
	}

	public String getText() {
		return text;
	}

	/**
	 * A text of exactly 300 characters is accepted and 301 throws; a rejected call leaves the
	 * previous value in place. A null text fails with NullPointerException from the length check.
	 */
	public void setText(String text) throws TextToLongException  {
		if (isTextNotVeryLong(text)) {
			this.text = text;
		} else throw new TextToLongException(String.format("Text length is %s. MAX_LENGTH should be: %s", text.length(), MAX_TEXT_LENGTH));
	}

	private boolean isTextNotVeryLong(String text) {
		return (text.length() <= MAX_TEXT_LENGTH);
	}

	@Override
	public String toString() {
		return "QuestionText{" +
				"text='" + text + '\'' +
				'}';
	}
}
