package utils.cursor;

import java.util.Objects;

/**
 * Выполняет запрос к базе и доставляет его в главный поток, где производится замена срых
 * данных на новые.
 *
 */
public class CursorSwapper<ParamData> {

    /**
     * Set only by CursorSwapperBuilder and passed to every new SwapThread.
     */
    CursorListener<ParamData> listener;
    CursorLoader<ParamData> loader;

    private SwapCallback callback;
    private SwapThread<ParamData> swapThread;

    private boolean recycled;

    private CursorSwapper() {
        recycled = false;
    }

    /**
     * Выполнить запрос из БД.
     *
     * @param param параметр для запроса.
     * @return callback to cancel this swap later, or null if the swapper is recycled.
     * @see SwapCallback
     */
    public synchronized SwapCallback swap(SwapParam<ParamData> param) {
        SwapCallback result;
        if (!recycled) {
            log("swap with param: " + param.toString());
            // Only the latest swap may deliver. The previous callback is canceled, so its cursor
            // gets closed instead of delivered.
            if (callback != null && swapThread != null && swapThread.isAlive()) {
                log("old callback canceled! old value: " + callback.toString());
                callback.cancel();
            }

            if (swapThread != null && swapThread != null && swapThread.isAlive()) {
                //возможно, поток выполняет запрос и блокировка не произойдет до его завершения.
                log("old swap-thread interrupted!");
                swapThread.interrupt();
            }

            // A fresh callback per swap. Each thread checks its own callback, so canceling one
            // never affects another.
            callback = new SwapCallback();
            swapThread = new SwapThread<>(param, listener, loader, callback);
            // Daemon thread, so a pending query does not keep the process's JVM from exiting.
            swapThread.setDaemon(true);
            swapThread.start();
            result = callback;
        } else {
            log(String.format("swap error (param: %s), Swapper is recycled!", param.toString()));
            // After recycle() every swap returns null, and callers must handle that.
            result = null;
        }
        return result;
    }

    /**
     * Permanent: nothing clears recycled afterwards.
     */
    public void recycle() {
        log("recycled!");

        recycled = true;
        if (callback != null) {
            callback.cancel();
        }
        if (swapThread != null) {
            swapThread.interrupt();
        }
    }

    static void log(String message) {
    }

    public static CursorSwapperBuilder builder() {
        return new CursorSwapperBuilder(Objects.requireNonNull(new CursorSwapper()));
    }

}
