/*
 * ParseException subtype for failing to cut out the text between two markers. The three-string
 * constructor quotes the start marker, the end marker and the full source string in the message.
 */
package com.lanmelor.asklikesdk.ask.exceptions;

import com.lanmelor.asklikesdk.utils.parse.core.ParseException;

public class TextByRegionParseException extends ParseException {
	public TextByRegionParseException(String from, String to, String fullString) {
		super(String.format("Parse region error: from: '%s', to '%s', source: '%s'", from, to, fullString));

	}

	public TextByRegionParseException() {
		super();
	}

	public TextByRegionParseException(String detailMessage) {
		super(detailMessage);
	}

	public TextByRegionParseException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public TextByRegionParseException(Throwable throwable) {
		super(throwable);
	}
}
