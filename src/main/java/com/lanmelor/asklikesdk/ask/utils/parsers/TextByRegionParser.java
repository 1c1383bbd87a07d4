/*
 * Cuts out the text between a start marker and an end marker or end index, leaving out both
 * markers. The throwing and null-returning variants share one rule: the end must lie strictly
 * after the start, so an empty region counts as not found.
 */
package com.lanmelor.asklikesdk.ask.utils.parsers;

import com.lanmelor.asklikesdk.ask.exceptions.TextByRegionParseException;

public class TextByRegionParser {

	public static String parse(String beforePattern, String afterPattern, String html) throws TextByRegionParseException {
		// Both markers are searched from the beginning of html, so an afterPattern that first
		// occurs before beforePattern fails. For a<b>x</b> with <b> and </b>, the start is 4 and
		// the end is 5, which gives x.
		int i = html.indexOf(beforePattern) < 0 ? -1 : html.indexOf(beforePattern) + beforePattern.length();
		int e = html.indexOf(afterPattern);

		if (i >= 0 && e >= 0 && e > i)
			return html.substring(i, e);

		throw new TextByRegionParseException(beforePattern, afterPattern, html);
	}

	/**
	 * Here e is an absolute end index into html, supplied by the caller instead of being searched
	 * for.
	 */
	public static String parse(String beforePattern, int e, String html) throws TextByRegionParseException {
		int i = html.indexOf(beforePattern) < 0 ? -1 : html.indexOf(beforePattern) + beforePattern.length();

		if (i >= 0 && e >= 0 && e > i)
			return html.substring(i, e);

		throw new TextByRegionParseException(beforePattern, String.valueOf(e), html);
	}

	/**
	 * Uses the last occurrence of afterPattern, so the region reaches the final end marker.
	 */
	public String parseWithLastIndexOf(String beforePattern, String afterPattern, String html) throws TextByRegionParseException {
		int i = html.indexOf(beforePattern) < 0 ? -1 : html.indexOf(beforePattern) + beforePattern.length();
		int e = html.lastIndexOf(afterPattern);

		if (i >= 0 && e >= 0 && e > i)
			return html.substring(i, e);

		throw new TextByRegionParseException(beforePattern, afterPattern, html);
	}

	public static String parseOrNull(String beforePattern, String afterPattern, String html) {
		int i = html.indexOf(beforePattern) < 0 ? -1 : html.indexOf(beforePattern) + beforePattern.length();
		int e = html.indexOf(afterPattern);

		if (i >= 0 && e >= 0 && e > i)
			return html.substring(i, e);

		return null;
	}

	public static String parseOrNull(int i, String afterPattern, String html) {
		int e = html.indexOf(afterPattern);

		if (i >= 0 && e >= 0 && e > i)
			return html.substring(i, e);

		return null;
	}

	public static String parseOrNull(String beforePattern, String html){
		int i = html.indexOf(beforePattern) < 0 ? -1 : html.indexOf(beforePattern) + beforePattern.length();
		int e = html.length();

		if (i >= 0 && e >= 0 && e > i)
			return html.substring(i, e);

		return null;
	}

	/**
	 * Keeps beforePattern itself at the start of the result; if it is absent, indexOf gives -1 and
	 * substring throws StringIndexOutOfBoundsException.
	 */
	public static String substringFrom(String beforePattern, String html) {
		return html.substring(html.indexOf(beforePattern));
	}
}
