/*
 * Lifecycle and action calls the main screen forwards to its presenter.
 */
package com.norveza.asklikeplus.activities.main;

interface MainView2 {

    void onStart();

    void onStop();

    void onResume();

    void sendSupportEmail();

    void onDestroy();
}
