/*
 * Fixed-size array of booleans, all false at creation; slots are set by index and isAllFalse scans
 * them.
 */
package utils;

/**
 * A fixed number of on/off slots, e.g. one per running operation.
 */
public class FlagList {

    private final boolean[] flags;

    private FlagList(int size) {
        flags = new boolean[size];
    }

    public static FlagList create(int size) {
        return new FlagList(size);
    }

    public void setTrue(int index) {
        // An index outside 0..size-1 throws ArrayIndexOutOfBoundsException.
        flags[index] = true;
    }

    public void setFalse(int index) {
        flags[index] = false;
    }

    public boolean isAllFalse() {
        for (boolean flag : flags) {
            if (flag) {
                return false;
            }
        }
        // Also true for size zero, since the loop never runs.
        return true;
    }
}
