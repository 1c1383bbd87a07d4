/*
 * Forwards loaded cursors from CursorSwapper to the owning AsyncCursorAdapter's deliverCursor
 * until cancel is called.
 */
package utils.cursor;

import android.database.Cursor;

class CursorListenerBridge extends CursorListener {
    final AsyncCursorAdapter owner;

    // Если true то метод #deliverCursor(Cursor, SwapParam) не будет
    // вызван.
    private boolean cancelled = false;

    CursorListenerBridge(AsyncCursorAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onCursorLoaded(Cursor cursor, SwapParam param) {
        // cancel is called from AsyncCursorAdapter.release, so a load finishing after release
        // reaches no subclass code.
        if (!cancelled) {
            owner.deliverCursor(cursor, param);
        }
    }

    void cancel() {
        cancelled = true;
    }
}
