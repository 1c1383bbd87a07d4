/*
 * Runs a single cursor load on a worker thread and posts the result to the main thread as a
 * DeliverCursorTask. The shared SwapCallback and the thread's interrupt flag are checked before
 * and after loading. A swap cancelled in between has its cursor closed here instead of delivered.
 */
package utils.cursor;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

/**
 * Поток, выполняющий один запрос курсора.
 */
class SwapThread<ParamData> extends Thread {

    private SwapParam<ParamData> param;
    private CursorListener<ParamData> listener;
    private CursorLoader<ParamData> loader;
    private SwapCallback callback;

    private Handler handler;

    SwapThread(SwapParam<ParamData> param, CursorListener<ParamData> listener,
               CursorLoader<ParamData> loader, SwapCallback callback) {

        // The handler is bound to the main looper, so the constructor may run on any thread.
        handler = new Handler(Looper.getMainLooper());
        this.param = param;
        this.listener = listener;
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.canceled || this.isInterrupted()) {
            clearReferences();
            return;
        }

        Cursor cursor = loader.loadCursor(param);
        CursorSwapper.log("got cursor: " + cursor);

        // A cancel that arrives after this check is caught by DeliverCursorTask on the main
        // thread.
        if (!callback.canceled && !this.isInterrupted()) {
            DeliverCursorTask<ParamData> delivery =
                    new DeliverCursorTask<>(param, cursor, listener, callback);
            /*
            Индекс блокировки доставки устанавливается в методе swap()
             */
            handler.post(delivery);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // References are cleared only on the cancelled paths; after a post, the delivery task
            // holds its own references.
            clearReferences();
        }
    }

    public void clearReferences() {
        param = null;
        listener = null;
        loader = null;
        callback = null;
        handler = null;
    }
}
