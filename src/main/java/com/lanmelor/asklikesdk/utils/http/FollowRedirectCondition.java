/*
 * Callback that lets a redirect-following loop stop at a given response.
 */
package com.lanmelor.asklikesdk.utils.http;

import com.lanmelor.asklikesdk.utils.http.response.HttpResponse;

public interface FollowRedirectCondition {
    boolean shouldStop(HttpResponse response);
}
