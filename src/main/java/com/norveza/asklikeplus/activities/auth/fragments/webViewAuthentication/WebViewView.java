/*
 * Operations the auth screen exposes; WebViewFragment implements each one, and showMessageText
 * takes a string resource id.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication;

public interface WebViewView {
    void showState(ContentState contentState);

    void showMessageText(int resID);

    void enableDoneAction();

    void enableResetAction();

    void disableDoneAction();

    void disableResetAction();

    void showUrlTitle(String titleText);

    void setProgress(int progress);

}
