package utils.cursor;

/**
 * Возвращается владельцу Swapper для блокировки доставки.
 */
public class SwapCallback {

    /**
     * volatile because it is written and read on different threads: the owner's, SwapThread and
     * the main thread.
     */
    volatile boolean canceled;

    public SwapCallback() {
        canceled = false;
    }

    /**
     * Если {@link CursorSwapper#swap(SwapParam)} возвращает  объект данного класс,
     * то его можно использовать для блокировки доставки курсора.
     */
    public synchronized void cancel() {
        canceled = true;
    }


    @Override
    public String toString() {
        return "Callback{" + "isCanceled=" + canceled + "}";
    }

}
