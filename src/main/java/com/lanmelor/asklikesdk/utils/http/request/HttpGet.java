/*
 * Represents a GET request: each constructor passes the URL, given as a URL or as a string that
 * may throw MalformedURLException, and optional headers on to HttpRequest, and getMethodTypeName
 * reports "GET".
 */
package com.lanmelor.asklikesdk.utils.http.request;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Класс, реализующий get-запрос к серверу
 *
 */
public class HttpGet extends HttpRequest {

    public HttpGet(URL url) {
        super(url);
    }

    public HttpGet(URL url, List<HttpRequestHeader> httpRequestHeaders) {
        super(url, httpRequestHeaders);
    }

    public HttpGet(String url, List<HttpRequestHeader> headerList) throws MalformedURLException {
        super(url, headerList);
    }

    public HttpGet(String url) throws MalformedURLException {
        super(url);
    }

    @Override
    public String getMethodTypeName() {
        return "GET";
    }

}
