/*
 * Mutable settings holder for an HTTP executor: a user agent, two timeout values and an optional
 * list of headers for every request. HttpRequestExecutorImpl reads the user agent and common
 * headers each time it prepares a connection. Changes made through the setters therefore affect
 * later requests from an executor that shares this object.
 */
package com.lanmelor.asklikesdk.utils.http;

import com.lanmelor.asklikesdk.utils.http.request.HttpRequestHeader;

import java.util.List;

public class HttpExecutorProperties {
    private String userAgent;
    private int maxTimeout;
    private int maxReadTimeout;
    private List<HttpRequestHeader> commonHeaders;

    /**
     * Leaves commonHeaders null; the executor skips a null header list, so requests get no common
     * headers.
     */
    public HttpExecutorProperties(String userAgent, int maxTimeout, int maxReadTimeout) {
        this.userAgent = userAgent;
        this.maxTimeout = maxTimeout;
        this.maxReadTimeout = maxReadTimeout;
    }

    public HttpExecutorProperties(String userAgent, int maxTimeout, int maxReadTimeout, List<HttpRequestHeader> commonHeaders) {
        this.userAgent = userAgent;
        this.maxTimeout = maxTimeout;
        this.maxReadTimeout = maxReadTimeout;
        this.commonHeaders = commonHeaders;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public int getMaxTimeout() {
        return maxTimeout;
    }

    public void setMaxTimeout(int maxTimeout) {
        this.maxTimeout = maxTimeout;
    }

    public int getMaxReadTimeout() {
        return maxReadTimeout;
    }

    public void setMaxReadTimeout(int maxReadTimeout) {
        this.maxReadTimeout = maxReadTimeout;
    }

    public List<HttpRequestHeader> getCommonHeaders() {
        return commonHeaders;
    }

    public void setCommonHeaders(List<HttpRequestHeader> commonHeaders) {
        this.commonHeaders = commonHeaders;
    }

    @Override
    public String toString() {
        return "HttpExecutorProperties{" +
                "userAgent='" + userAgent + '\'' +
                ", maxTimeout=" + maxTimeout +
                ", maxReadTimeout=" + maxReadTimeout +
                ", commonHeaders=" + commonHeaders +
                '}';
    }
}
