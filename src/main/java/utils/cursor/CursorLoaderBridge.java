package utils.cursor;

import android.database.Cursor;

/**
 * Routes loads to the owner adapter's loadInBackground until cancel() is called.
 */
class CursorLoaderBridge extends CursorLoader {

    final AsyncCursorAdapter owner;

    // Если true, то метод #loadCursor(SwapParam) всегда
    // будет возвращать null вместо курсора.
    private boolean cancelled = false;

    CursorLoaderBridge(AsyncCursorAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public Cursor loadCursor(SwapParam param) {
        return !cancelled ? owner.loadInBackground(param) : null;
    }

    /**
     * One-way: nothing re-enables loading.
     */
    void cancel() {
        cancelled = true;
    }
}
