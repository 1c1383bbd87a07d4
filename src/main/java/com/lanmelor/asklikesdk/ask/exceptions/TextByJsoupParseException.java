/*
 * ParseException subtype for a failed Jsoup selection. The two-string constructor quotes both the
 * pattern and the whole input text in the message, so a large input page makes a large message.
 */
package com.lanmelor.asklikesdk.ask.exceptions;

import com.lanmelor.asklikesdk.utils.parse.core.ParseException;

public class TextByJsoupParseException extends ParseException {
	public TextByJsoupParseException(String jsoupRegex, String text) {
		super(String.format("Jsoup parse error. Pattern: '%s'; text: '%s'", jsoupRegex, text));
	}

	public TextByJsoupParseException() {
		super();
	}

	public TextByJsoupParseException(String detailMessage) {
		super(detailMessage);
	}

	public TextByJsoupParseException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public TextByJsoupParseException(Throwable throwable) {
		super(throwable);
	}
}
