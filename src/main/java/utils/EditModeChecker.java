package utils;

/**
 * Tells whether the code runs inside the IDE's layout preview (layoutlib), where views have no
 * real context to set themselves up with.
 */
public class EditModeChecker {

    public boolean isEditMode() {
        try {
            Class.forName("com.android.layoutlib.bridge.Bridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
