package utils.cursor;

import android.database.Cursor;

/**
 * Загрузчик курсоров из БД.
 */
public abstract class CursorLoader<Data> {
    /**
     * Called on SwapThread, off the main thread. A null result is passed through to delivery.
     */
    public abstract Cursor loadCursor(SwapParam<Data> param);
}
