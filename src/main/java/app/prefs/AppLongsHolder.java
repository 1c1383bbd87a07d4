/*
 * Holds the shared AppLongsPrefs, built from the application instance when this class is first
 * initialized.
 */
package app.prefs;

import com.norveza.asklikeplus.base.application.LGPApplication;

final class AppLongsHolder {
    static final AppLongsPrefs instance = new AppLongsPrefs(LGPApplication.getInstance());;
}
