/*
 * Lets the hosting activity hear whether authentication succeeded or failed.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import com.lanmelor.asklikesdk.flow.results.AuthErrorCode;

public interface AuthCallback {
    void onAuthenticated();

    void onAuthError(AuthErrorCode errorCode);
}
