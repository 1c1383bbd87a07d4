/*
 * Hides the soft keyboard for the given Activity's window; hide is an alias.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    private final Activity activity;

    public KeyboardUtil(Activity activity) {
        this.activity = activity;
    }

    public void hideKeyboard() {
        // With no activity or no window there is no token to pass, so the call does nothing.
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Any view's window token names the window, so the decor view works whichever field
            // has focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void hide() {
        hideKeyboard();
    }
}
