/*
 * Callbacks the presenter uses for loading state and error messages.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow;

interface UsersView {
    void showLoading();

    void showError(int errorMessageID);

    void hideLoading();
}
