/*
 * Fills in a CursorSwapper's loader and listener, and hands the swapper out only once both setters
 * have been called.
 */
package utils.cursor;

/**
 * Builder для {@link CursorSwapper}.
 */
@SuppressWarnings("unused")
public class CursorSwapperBuilder {

    final CursorSwapper swapper;

    private boolean loaderSet;
    private boolean listenerSet;

    public CursorSwapperBuilder(CursorSwapper swapper) {
        this.swapper = swapper;
        this.loaderSet = false;
        this.listenerSet = false;
    }

    public CursorSwapperBuilder setLoader(CursorLoader loader) {

        swapper.loader = loader;
        loaderSet = true;
        return this;
    }
    public CursorSwapperBuilder setListener(CursorListener listener) {
        swapper.listener = listener;
        listenerSet = true;
        return this;
    }

    public CursorSwapper build() {
        // A setter called with null still counts as set; only a setter that was never called makes
        // this fail.
        if (!isComplete()) {
            throw new UnsupportedOperationException("Не все поля проинициализированы!");
        }
        // Returns the same instance the setters wrote to, not a copy, so later setter calls still
        // change it.
        return swapper;
    }

    private boolean isComplete() {
        return loaderSet && listenerSet;
    }

}
