/*
 * Main-thread half of a swap. SwapThread posts this task to the main looper, and it either hands
 * the cursor to the listener or closes the cursor if the swap was cancelled.
 */
package utils.cursor;

import android.database.Cursor;
import android.os.Looper;

class DeliverCursorTask<Data> implements Runnable {

    private final SwapParam<Data> param;
    private final Cursor cursor;
    private final CursorListener<Data> listener;
    private final SwapCallback callback;

    public DeliverCursorTask(SwapParam<Data> param, Cursor cursor, CursorListener<Data> listener,
                             SwapCallback callback) {
        this.param = param;
        this.cursor = cursor;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Необходимо выполнить в графическом потоке!");
        }

        // Cancellation is checked again here because swap() or recycle() may cancel the callback
        // after the worker has already posted this task.
        if (callback.canceled) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            listener.onCursorLoaded(cursor, param);
        }
    }
}
