package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.cookies;

import android.annotation.SuppressLint;
import android.util.Log;
import android.webkit.CookieSyncManager;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridges java.net cookie handling onto the WebView cookie jar, so HTTP clients using this manager
 * and the WebView share one set of cookies.
 */
public class WebViewCookieManager extends CookieManager {

	final android.webkit.CookieManager webViewCookieManager = android.webkit.CookieManager.getInstance();
	final CookieSyncManager syncManager = CookieSyncManager.getInstance();

	private volatile WebViewCookieStore cookieStore;

	public android.webkit.CookieManager getWebViewCookieManager() {
		return webViewCookieManager;
	}

	public static WebViewCookieManager getInstance() {
		return CookieManagerHolder.instance;
	}

	WebViewCookieManager() {
		// put and get are overridden and never touch the base store, so ACCEPT_ALL means every
		// Set-Cookie header is handed to the WebView.
		super(null, CookiePolicy.ACCEPT_ALL);
		webViewCookieManager.setAcceptCookie(true);
	}

	@SuppressLint("LongLogTag")
	@Override
	public void put(URI uri, Map<String, List<String>> responseHeaders) {
		// make sure our args are valid
		if ((uri == null) || (responseHeaders == null)) return;

		// save our url once
		String url = uri.toString();

		// go over the headers
		for (String headerKey : responseHeaders.keySet()) {
			// ignore headers which aren't cookie related
			if ((headerKey == null) || !(headerKey.equalsIgnoreCase("Set-Cookie2") || headerKey.equalsIgnoreCase("Set-Cookie"))) continue;

			// process each of the headers
			for (String headerValue : responseHeaders.get(headerKey)) {
				Log.d("WebkitCookieManagerProxy2","set url: " + url);
				// only the cookie name is logged, the value may hold a session token
				Log.d("WebkitCookieManagerProxy2","set cookie: " + (headerValue == null ? null : headerValue.split("=", 2)[0].trim()));
				webViewCookieManager.setCookie(url, headerValue);
			}
		}
	}

	@Override
	public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) {
		// make sure our args are valid
		if ((uri == null) || (requestHeaders == null)) throw new IllegalArgumentException("Argument is null!");

		// save our url once
		String url = uri.toString();

		// prepare our response
		Map<String, List<String>> res = new HashMap<>();

		// get the cookie
		String cookie = webViewCookieManager.getCookie(url);

		// return it
		if (cookie != null) {
			// The WebView returns all cookies for the URL as one semicolon-joined string, sent as
			// a single Cookie header; with none, the map stays empty.
			res.put("Cookie", Collections.singletonList(cookie));
		}

		return res;
	}

	public void flushCookieStore() {
		((WebViewCookieStore) getCookieStore()).flushAndSync();
	}

	public boolean removeAllCookies() {
		// Always true, because WebViewCookieStore.removeAll always returns true.
		return getCookieStore().removeAll();
	}

    @Override
    public CookieStore getCookieStore() {
        // Double-checked creation; the volatile field lets other threads see a fully built store.
        // The cast in flushCookieStore holds because only WebViewCookieStore is ever stored here.
        if (cookieStore == null) {
			synchronized (this) {
				if (cookieStore == null) {
					cookieStore = new WebViewCookieStore(this);
				}
			}
        }

        return cookieStore;
    }
}
