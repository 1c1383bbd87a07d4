/*
 * Holds the single WebViewCookieManager, created when this holder class is first loaded.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.cookies;

final class CookieManagerHolder {
	static final WebViewCookieManager instance = new WebViewCookieManager();
}
