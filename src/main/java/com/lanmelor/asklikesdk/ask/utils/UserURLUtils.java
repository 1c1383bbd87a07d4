/*
 * Keeps only the text after the last slash, or the whole input if there is none, and rebuilds it
 * as an http mobile or web profile link.
 */
package com.lanmelor.asklikesdk.ask.utils;

public class UserURLUtils {

	public static String parseShortLink(String webURL) {
		return webURL.contains("/") ? webURL.substring(webURL.lastIndexOf("/") + 1) : webURL;
	}

	public static String toMobileVersion(String webURL) {
		return String.format("http://m.ask.fm/%s", parseShortLink(webURL));
	}

	public static String toWebVersion(String webURL) {
		return String.format("http://ask.fm/%s", parseShortLink(webURL));
	}

}
