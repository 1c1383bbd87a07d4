/*
 * Recognises, converts and builds question links in three shapes: old web (/answer/, http only),
 * new web and mobile (/answers/, http or https). The regex checks decide the shape first. The
 * parse helpers then cut out the user name between ask.fm/ and the answer segment, and the id
 * after the last slash. The builders and converters reassemble those parts into http links with
 * /answers/. The parse helpers assume a link that is already valid.
 */
package com.lanmelor.asklikesdk.ask.utils;

import com.lanmelor.asklikesdk.ask.exceptions.InvalidQuestionURLException;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;

public class QuestionURLUtils {

	/**
	 * The patterns are applied with String.matches, so the whole link must match: a trailing
	 * slash, query string or fragment makes it invalid.
	 */
	public static final String OLD_WEB_QUESTION_STYLE_PATTERN =  "http://ask.fm/[a-zA-Z0-9_]+/answer/[0-9]+";
	public static final String NEW_WEB_QUESTION_STYLE_PATTERN =  "https?://ask.fm/[a-zA-Z0-9_]+/answers/[0-9]+";
	public static final String MOBILE_QUESTION_STYLE_PATTERN = "https?://m.ask.fm/[a-zA-Z0-9_]+/answers/[0-9]+";

	public static final String VALID_USER_NAME_PATTERN = "[a-zA-Z0-9_]+";
	public static final String VALID_QUESTION_ID_PATTERN = "[0-9]+";

	public static String buildLinkToAddLikeByMobile(QuestionLinkData linkData) {
		return String.format("http://m.ask.fm/%s/answers/%s/likes", linkData.getUserName(),
				linkData.getQuestionId());
	}

	public static String buildLinkToAddLikeByWeb(QuestionLinkData linkData) {
		return String.format("http://ask.fm/%s/answers/%s/likes", linkData.getUserName(),
				linkData.getQuestionId());
	}

	/**
	 * from  ask.fm/userShortLink/answer/questionId
	 * to   m.ask.fm/userShortLink/answers/id
	 */
	public static String toMobileStyle(String questionLink) throws InvalidQuestionURLException {
		String mobileStyleLink;

		if (isValidMobileStyle(questionLink)) {
			mobileStyleLink = questionLink.replace("https://", "http://");
		} else if (isValidWebStyle(questionLink)) {
			String id = parseId(questionLink);
			String shortUserName = parseUserShortLink(questionLink);
			mobileStyleLink = String.format("http://m.ask.fm/%s/answers/%s", shortUserName, id);
		} else
			throw new IllegalArgumentException("Invalid questionURL: " + questionLink);

		return mobileStyleLink;
	}

	private static String parseUserShortLinkForMobile(String questionLink) {
		int startIndex = questionLink.indexOf("ask.fm/") + "ask.fm/".length();
		int endIndex = questionLink.indexOf("/answers/");

		return questionLink.substring(startIndex, endIndex);
	}


	/**
	 * from  m.ask.fm/userShortLink/answers/id
	 * to  ask.fm/userShortLink/answers/id
	 */
	public static String toWebStyle(String questionLink) throws InvalidQuestionURLException {
		String webStyleLink;

		// Web style is tested first, so its name comes from parseUserShortLink, which handles both
		// /answer/ and /answers/; other input raises IllegalArgumentException.
		if (isValidWebStyle(questionLink)) {
			String id = parseId(questionLink);
			String shortUserName = parseUserShortLink(questionLink);
			webStyleLink = String.format("http://ask.fm/%s/answers/%s", shortUserName, id);
		} else if (isValidMobileStyle(questionLink)) {
			String id = parseId(questionLink);
			String shortUserName = parseUserShortLinkForMobile(questionLink);
			webStyleLink = String.format("http://ask.fm/%s/answers/%s", shortUserName, id);
		} else
			throw new IllegalArgumentException("Invalid questionURL: " + questionLink);

		return webStyleLink;
	}

	/**
	 * Tries the old /answer/ marker before the new /answers/ one; the old marker cannot match
	 * inside /answers/, because an s follows answer there. This also works for mobile links, whose
	 * path ends in /answers/ too.
	 */
	public static String parseUserShortLink(String webQuestionURL) throws InvalidQuestionURLException {
		String userShortLinkForOldWeb = parseUserShortLinkForOldWeb(webQuestionURL);
		String userShortLinkForNewWeb = parseUserShortLinkForNewWeb(webQuestionURL);

		String name = userShortLinkForOldWeb != null ? userShortLinkForOldWeb : userShortLinkForNewWeb;

		if (name == null)
			throw new InvalidQuestionURLException(webQuestionURL);

		return name;
	}

	/**
	 * startIndex is at least 6 even without ask.fm/, since indexOf gives -1; the result is null
	 * when /answers/ is not found.
	 */
	private static String parseUserShortLinkForNewWeb(String webQuestionURL) {
		int startIndex = webQuestionURL.indexOf("ask.fm/") + "ask.fm/".length();
		int endIndex = webQuestionURL.indexOf("/answers/");

		if (startIndex > 0 && endIndex > 0)
			return webQuestionURL.substring(startIndex, endIndex);

		return null;
	}

	private static String parseUserShortLinkForOldWeb(String webQuestionURL) {
		int startIndex = webQuestionURL.indexOf("ask.fm/") + "ask.fm/".length();
		int endIndex = webQuestionURL.indexOf("/answer/");

		if (startIndex > 0 && endIndex > 0)
			return webQuestionURL.substring(startIndex, endIndex);

		return null;
	}

	/**
	 * Returns everything after the last slash, so .../answers/123 gives 123 and a link ending in a
	 * slash gives an empty string; only input with no slash at all is rejected.
	 */
	public static String parseId(String webQuestionURL) throws InvalidQuestionURLException {
		int startIndex = webQuestionURL.lastIndexOf("/") + 1;
		int endIndex = webQuestionURL.length();

		if (startIndex > 0 && endIndex > 0)
			return webQuestionURL.substring(startIndex, endIndex);

		throw new InvalidQuestionURLException(webQuestionURL);
	}

	public static boolean isValidMobileStyle(String questionLink) {
		return questionLink.matches(MOBILE_QUESTION_STYLE_PATTERN);
	}

	public static boolean isValidWebStyle(String questionLink) {
		return questionLink.matches(OLD_WEB_QUESTION_STYLE_PATTERN) || questionLink.matches(NEW_WEB_QUESTION_STYLE_PATTERN);
	}

	/**
	 * Validates each part against its own pattern before formatting and reports the offending
	 * value together with that pattern.
	 */
	public static String buildMobileQuestionLink(String userShortLink, String id) throws InvalidQuestionURLException {
		if(!userShortLink.matches(VALID_USER_NAME_PATTERN))
			throw new InvalidQuestionURLException(userShortLink, VALID_USER_NAME_PATTERN);
		if(!id.matches(VALID_QUESTION_ID_PATTERN))
			throw new InvalidQuestionURLException(id, VALID_QUESTION_ID_PATTERN);

		return String.format("http://m.ask.fm/%s/answers/%s", userShortLink, id);
	}

	public static String buildMobileQuestionLink(QuestionLinkData linkData) throws InvalidQuestionURLException {
		return buildMobileQuestionLink(linkData.getUserName(), linkData.getQuestionId());
	}

	public static String buildWebQuestionLink(String userShortLink, String id) throws InvalidQuestionURLException {
		if(!userShortLink.matches(VALID_USER_NAME_PATTERN))
			throw new InvalidQuestionURLException(userShortLink, VALID_USER_NAME_PATTERN);
		if(!id.matches(VALID_QUESTION_ID_PATTERN))
			throw new InvalidQuestionURLException(id, VALID_QUESTION_ID_PATTERN);

		return String.format("http://ask.fm/%s/answers/%s", userShortLink, id);
	}

	public static String buildWebQuestionLink(QuestionLinkData linkData) throws InvalidQuestionURLException {
		return buildWebQuestionLink(linkData.getUserName(), linkData.getQuestionId());
	}

	/**
	 * Rejects anything that is neither mobile nor web style before parsing, since the parse
	 * helpers assume a valid shape.
	 */
	public static QuestionLinkData parseQuestionLinkData(String fullQuestionURL) throws InvalidQuestionURLException {
		if(!isValidMobileStyle(fullQuestionURL) && !isValidWebStyle(fullQuestionURL))
			throw new InvalidQuestionURLException(fullQuestionURL);

		String id = parseId(fullQuestionURL);
		String userShortLink = parseUserShortLink(fullQuestionURL);

		return new QuestionLinkData(userShortLink, id);
	}
}
