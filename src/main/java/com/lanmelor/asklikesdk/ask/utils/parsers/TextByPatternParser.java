/*
 * Returns the whole text of the first regex match in html, compiling the pattern on every call.
 * parse throws TextByPatternParseException when nothing matches; parseOrNull returns null instead.
 */
package com.lanmelor.asklikesdk.ask.utils.parsers;

import com.lanmelor.asklikesdk.ask.exceptions.TextByPatternParseException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextByPatternParser {
	public static String parse(String pattern, String html) throws TextByPatternParseException {
		Pattern compile = Pattern.compile(pattern);
		Matcher m = compile.matcher(html);

		if (m.find())
			return m.group(0);

		throw new TextByPatternParseException(pattern, html);
	}

	public static String parseOrNull(String pattern, String html) {
		Pattern compile = Pattern.compile(pattern);
		Matcher m = compile.matcher(html);

		return m.find() ? m.group(0) : null;
	}
}
