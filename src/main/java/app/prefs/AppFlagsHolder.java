/*
 * Holds the shared AppFlagsPrefs, built from the application instance when this class is first
 * initialized.
 */
package app.prefs;

import com.norveza.asklikeplus.base.application.LGPApplication;

final class AppFlagsHolder {
    static final AppFlagsPrefs instance = new AppFlagsPrefs(LGPApplication.getInstance());
}
