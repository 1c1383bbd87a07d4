/*
 * Replaces occurrences of one string in source through Android's TextUtils.replace and returns the
 * result as a String.
 */
package com.lanmelor.asklikesdk.ask.utils.parsers;

import android.text.TextUtils;

public class StringReplacer {
	public static String replace(String source, String whatToReplace, String replacement) {
		return TextUtils.replace(source, new String[] {whatToReplace}, new CharSequence[] {replacement}).toString();
	}
}
