/*
 * ParseException subtype for a failed regular-expression match. The two-string constructor quotes
 * both the pattern and the whole input text in the message, so long inputs make long messages.
 */
package com.lanmelor.asklikesdk.ask.exceptions;

import com.lanmelor.asklikesdk.utils.parse.core.ParseException;

public class TextByPatternParseException extends ParseException {
	public TextByPatternParseException(String regex, String text) {
		super(String.format("Parse error. Pattern: '%s'; text: '%s'", regex, text));
	}

	public TextByPatternParseException() {
		super();
	}

	public TextByPatternParseException(String detailMessage) {
		super(detailMessage);
	}

	public TextByPatternParseException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public TextByPatternParseException(Throwable throwable) {
		super(throwable);
	}
}
