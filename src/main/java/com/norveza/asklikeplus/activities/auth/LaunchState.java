/*
 * In-memory singleton flag, set after LaunchFragment is first shown.
 */
package com.norveza.asklikeplus.activities.auth;

enum LaunchState {
    INSTANCE;
    boolean showedBefore = false;
}
