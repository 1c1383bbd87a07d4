/*
 * Contract for a cookie-aware HTTP client that sends GET and form-encoded POST requests and
 * returns a fully read HttpResponse. Each String overload mirrors a URL overload. The
 * followRedirects family issues GETs hop by hop until no redirect remains or a
 * FollowRedirectCondition asks to stop, with a NextLocationBuilder choosing each next URL. The
 * cookie methods read, fill and clear the store of the CookieManager in use.
 */
package com.lanmelor.asklikesdk.utils.http;

import com.lanmelor.asklikesdk.utils.http.request.HttpGet;
import com.lanmelor.asklikesdk.utils.http.request.HttpPost;
import com.lanmelor.asklikesdk.utils.http.request.NameValuePair;
import com.lanmelor.asklikesdk.utils.http.response.HttpResponse;

import java.io.IOException;
import java.net.CookieManager;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.List;

public interface HttpRequestExecutor {
    HttpResponse executeGet(String url) throws IOException;

    HttpResponse executeGet(URL url) throws IOException;

    HttpResponse executePost(String url, List<NameValuePair> requestData) throws IOException;

    HttpResponse executePost(URL url, List<NameValuePair> requestData) throws IOException;

    HttpResponse followRedirects(URL url) throws IOException;

    HttpResponse followRedirects(String url) throws IOException;

    HttpResponse followRedirects(String url, FollowRedirectCondition followRedirectCondition) throws IOException;

    HttpResponse followRedirects(URL url, FollowRedirectCondition followRedirectCondition) throws IOException;

    HttpResponse followRedirects(String url, FollowRedirectCondition followRedirectCondition, NextLocationBuilder nextLocationBuilder) throws IOException;

    HttpResponse followRedirects(URL url, FollowRedirectCondition followRedirectCondition, NextLocationBuilder nextLocationBuilder) throws IOException;

    HttpResponse execute(HttpGet httpGet) throws IOException;

    HttpResponse execute(HttpPost httpPost) throws IOException;

    void clearCookies();

    List<HttpCookieWrapper> getCookies();

    /**
     * Throws URISyntaxException when a cookie's domain cannot be parsed as a URI, since the
     * implementation stores each cookie under that URI.
     */
    void setCookies(List<HttpCookieWrapper> cookies) throws URISyntaxException;

    void setCookieManager(CookieManager cookieManager);

    CookieManager getCookieManager();

    String loadPageSource(String pageUrl) throws IOException;
}
