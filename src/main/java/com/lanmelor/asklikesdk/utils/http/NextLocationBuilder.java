/*
 * Callback that computes the URL string for the next redirect hop.
 */
package com.lanmelor.asklikesdk.utils.http;

import com.lanmelor.asklikesdk.utils.http.response.HttpResponse;

public interface NextLocationBuilder {
    String build(HttpResponse httpResponse);
}
