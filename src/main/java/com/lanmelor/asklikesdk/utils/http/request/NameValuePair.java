/*
 * One named value; HttpPost keeps a list of these as request data.
 */
package com.lanmelor.asklikesdk.utils.http.request;

public interface NameValuePair {
    String getName();

    String getValue();
}
