/*
 * Holds the target URL and the header list that every request type shares, and leaves the method
 * name to subclasses through getMethodTypeName. Headers can be replaced whole with
 * setHttpRequestHeaders or appended one at a time with addHeader.
 */
package com.lanmelor.asklikesdk.utils.http.request;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Базовый класс запроса к серверу
 *
 */
public abstract class HttpRequest {

    protected URL url;
    protected List<HttpRequestHeader> httpRequestHeaders;

    /** Конструктор устанавливает строку URL
      * @param url - строкове значение ссылки
      */
    public HttpRequest(String url) throws MalformedURLException {
        // new URL throws MalformedURLException for a string it cannot parse, so this constructor
        // never builds a request from a bad string URL.
        this.url = new URL(url);
        // An empty list is created so that addHeader works when no header list is passed in.
        this.httpRequestHeaders = new ArrayList<>(0);
    }

    public HttpRequest(URL url) {
        this.url = url;
        this.httpRequestHeaders = new ArrayList<>(0);
    }

    /**
     * Конструктор устанавливает URL и список заголовков
     * @param url - ссылка
     * @param headerList - заголовки запроса
     */
    public HttpRequest(URL url, List<HttpRequestHeader> headerList) {
        this.url = url;
        // The caller's list is kept as is, so later addHeader calls append to that same list; it
        // must therefore be mutable and non-null.
        this.httpRequestHeaders = headerList;
    }

    public HttpRequest(String url, List<HttpRequestHeader> headerList) throws MalformedURLException {
        this.url = new URL(url);
        this.httpRequestHeaders = headerList;
    }

    public URL getUrl() {
        return url;
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    public List<HttpRequestHeader> getHttpRequestHeaders() {
        return httpRequestHeaders;
    }

    public void setHttpRequestHeaders(List<HttpRequestHeader> httpRequestHeaders) {
        this.httpRequestHeaders = httpRequestHeaders;
    }

    public HttpRequest addHeader(String name, String value) {
        return addHeader(new HttpRequestHeader(name, value));
    }

    /**
     * Returns this so header calls can be chained, though the returned type is the base class.
     */
    public HttpRequest addHeader(HttpRequestHeader httpRequestHeader) {
        httpRequestHeaders.add(httpRequestHeader);
        return this;
    }

    @Override
    public String toString() {
        return "HttpRequest{" +
                "url=" + url +
                ", httpRequestHeaders=" + httpRequestHeaders + "}";
    }

    public abstract String getMethodTypeName();
}
