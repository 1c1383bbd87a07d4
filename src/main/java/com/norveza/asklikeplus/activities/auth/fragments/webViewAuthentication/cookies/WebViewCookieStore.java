/*
 * Implements the CookieStore behind WebViewCookieManager on top of the platform WebView cookie
 * manager, and supports only removal and flushing; add, get, getCookies and getURIs throw
 * UnsupportedOperationException. remove expires every cookie of the URI's host and ignores its
 * cookie argument. removeAll clears cookies and always returns true. Both removal paths end with
 * flushAndSync, which on API 21+ flushes and then syncs, catching and printing any throw from the
 * sync.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.cookies;

import android.os.Build;
import android.text.TextUtils;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

class WebViewCookieStore implements CookieStore {

	final WebViewCookieManager manager;

	WebViewCookieStore(WebViewCookieManager cookieManager) {
		manager = cookieManager;
	}

	@Override
	public void add(URI uri, HttpCookie cookie) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<HttpCookie> get(URI uri) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<HttpCookie> getCookies() {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<URI> getURIs() {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean remove(URI uri, HttpCookie cookie) {
		return expireCookiesForHost(uri.getHost());
	}

	/**
	 * Flushes first so the read sees pending writes. Example: "sid=1; lang=en" writes
	 * "sid=;expires=…" and "lang=;expires=…" and returns true, while a null or empty cookie string
	 * returns false and writes nothing.
	 */
	boolean expireCookiesForHost(String host) {
		flushAndSync();

		String cookies = manager.webViewCookieManager.getCookie(host);
		boolean status = false;

		if (!TextUtils.isEmpty(cookies)) {
			for (String singleCookie : cookies.split(";")) {
				String[] splittedCookies = singleCookie.split("=");
				if (splittedCookies.length > 0) {
					String newCookie = splittedCookies[0].trim() + "=;expires=Sat, 1 Jan 2000 00:00:01 UTC;";
					manager.webViewCookieManager.setCookie(host, newCookie);
					status = true;
				}
			}

			manager.webViewCookieManager.removeExpiredCookie();
			flushAndSync();
		}

		return status;
	}

	@Override
	public boolean removeAll() {
		if (manager.webViewCookieManager.hasCookies()) {
			// On API 21+ the asynchronous removeAllCookies runs first, then the older calls run
			// inside a try that only prints failures.
			if (Build.VERSION.SDK_INT >= 21) {
				manager.webViewCookieManager.removeAllCookies(null);
				try {
					manager.webViewCookieManager.removeAllCookie();
					manager.webViewCookieManager.removeExpiredCookie();
					manager.webViewCookieManager.removeSessionCookie();
				} catch (Throwable e) {
					e.printStackTrace();
				}
			} else {
				manager.webViewCookieManager.removeAllCookie();
				manager.webViewCookieManager.removeExpiredCookie();
				manager.webViewCookieManager.removeSessionCookie();
			}
		}

		flushAndSync();

		return true;
	}

	final void flushAndSync() {
		if (Build.VERSION.SDK_INT >= 21) {
			manager.webViewCookieManager.flush();

			try {
				manager.syncManager.sync();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		} else {
			manager.syncManager.sync();
		}
	}
}
