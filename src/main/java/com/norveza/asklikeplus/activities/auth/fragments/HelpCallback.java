/*
 * Lets the hosting activity open help when the user asks for it.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

public interface HelpCallback {
    void onHelpRequested();
}
