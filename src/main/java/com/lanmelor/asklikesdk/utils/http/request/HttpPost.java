/*
 * Describes a POST request by adding a list of name-value pairs as request data to the URL and
 * headers kept by HttpRequest. getMethodTypeName reports "POST", so code that sends requests can
 * tell the two methods apart.
 */
package com.lanmelor.asklikesdk.utils.http.request;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Класс, реализующий post-запрос к серверу
 *
 */
public class HttpPost extends HttpRequest {

    protected List<NameValuePair> requestData;

    /** Конструктор устанавливает строку URL
      * @param url - строкове значение ссылки
      */
    public HttpPost(String url) throws MalformedURLException {
        super(url);
        // Only this constructor builds its own empty list. The others keep the caller's list as
        // given, which may be null.
        this.requestData = new ArrayList<>();
    }

    public HttpPost(String url, List<NameValuePair> nameValuePairList) throws MalformedURLException {
        super(url);
        this.requestData = nameValuePairList;
    }

    public HttpPost(URL url, List<NameValuePair> nameValuePairList) {
        // Headers start as an empty list here, since only the URL goes to the base constructor.
        super(url);
        this.requestData = nameValuePairList;
    }

    public HttpPost(URL url, List<HttpRequestHeader> headerList, List<NameValuePair> nameValuePairList) {
        super(url, headerList);
        this.requestData = nameValuePairList;
    }

    public HttpPost(String url, List<HttpRequestHeader> headerList, List<NameValuePair> nameValuePairList) throws MalformedURLException {
        super(url, headerList);
        this.requestData = nameValuePairList;
    }

    public List<NameValuePair> getRequestData() {
        return requestData;
    }

    public void setRequestData(List<NameValuePair> requestData) {
        this.requestData = requestData;
    }

    @Override
    public String toString() {
        return "HttpPost{" +
                "requestData=" + requestData +
                "} " + super.toString();
    }

    @Override
    public String getMethodTypeName() {
        return "POST";
    }
}
