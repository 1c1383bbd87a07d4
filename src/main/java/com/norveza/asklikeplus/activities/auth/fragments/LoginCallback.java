/*
 * Lets the hosting activity start login when the user asks for it.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

public interface LoginCallback {
    void onLoginRequested();
}
