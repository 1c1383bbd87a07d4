/*
 * Parses an HTML fragment with Jsoup, picks the first element matching a CSS selector and returns
 * only that element's own text, without the text of its children. parse throws when nothing
 * matches; parseOrNull returns null instead.
 */
package com.lanmelor.asklikesdk.ask.utils.parsers;

import com.lanmelor.asklikesdk.ask.exceptions.TextByJsoupParseException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class TextByJsoupParser {
	public static String parse(String pattern, String html) throws TextByJsoupParseException {
		Element element = parseElement(pattern, html);
		if(element == null)
			throw new TextByJsoupParseException(pattern, html);

		return element.ownText();
	}

	public static String parseOrNull(String pattern, String html) {
		Element element = parseElement(pattern, html);
		return element != null ? element.ownText() : null;

	}

	public static Element parseElement(String pattern, String html) {
		 return Jsoup.parseBodyFragment(html).select(pattern).first();
	}

}
