/*
 * URL constants for the ask.fm desktop and mobile sites; each wall URL is its base URL with
 * account/wall appended.
 */
package com.lanmelor.asklikesdk.ask.data;

public final class AskFmConstants {
    public static final String ASK_FM_URL = "http://ask.fm/";
    public static final String ASK_FM_URL_MOBILE = "http://m.ask.fm/";
    public static final String ASK_FM_WALL_URL = ASK_FM_URL + "account/wall";
    public static final String ASK_FM_WALL_URL_MOBILE = ASK_FM_URL_MOBILE + "account/wall";
    public static final String ASK_FM_REGISTER_PAGE_URL_PART = "ask.fm/login/prompt";

}
