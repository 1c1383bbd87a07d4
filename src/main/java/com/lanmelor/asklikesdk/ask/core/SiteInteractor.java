package com.lanmelor.asklikesdk.ask.core;

import com.lanmelor.asklikesdk.utils.http.HttpRequestExecutor;
import com.lanmelor.asklikesdk.utils.http.request.NameValuePair;
import com.lanmelor.asklikesdk.utils.http.response.HttpResponse;

import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Matcher;

/**
 * Sends the requests of a site client through its executor. URLs are given in the site's own form
 * (http://ask.fm/..., http://m.ask.fm/...); when the system property asklike.site.url is set
 * (e.g. http://127.0.0.1:8080/), they go to that base instead.
 */
public abstract class SiteInteractor {

    public static final String SITE_URL_PROPERTY = "asklike.site.url";
    private static final String SITE_BASE_PATTERN = "^https?://(m\\.)?ask\\.fm/";

    protected final HttpRequestExecutor requestExecutor;

    public SiteInteractor(HttpRequestExecutor requestExecutor) {
        this.requestExecutor = requestExecutor;
    }

    /**
     * The URL the request for a site URL goes to; other URLs stay as they are.
     */
    public static String toRequestURL(String siteURL) {
        String base = System.getProperty(SITE_URL_PROPERTY);
        if (base == null || base.isEmpty()) {
            return siteURL;
        }
        return siteURL.replaceFirst(SITE_BASE_PATTERN, Matcher.quoteReplacement(base.endsWith("/") ? base : base + "/"));
    }

    protected HttpResponse get(String siteURL) throws IOException {
        return requestExecutor.executeGet(toRequestURL(siteURL));
    }

    protected HttpResponse post(String siteURL, NameValuePair... form) throws IOException {
        return requestExecutor.executePost(toRequestURL(siteURL), Arrays.asList(form));
    }

    /**
     * A form field that prints as its name only, so logged requests show no password.
     */
    protected static NameValuePair field(final String name, final String value) {
        return new NameValuePair() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getValue() {
                return value;
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }

    @Override
    public String toString() {
        return "SiteInteractor{" +
                "requestExecutor=" + requestExecutor +
                '}';
    }
}
