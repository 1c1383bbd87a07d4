package utils.cursor;

import android.database.Cursor;

/**
 * Слушатель событий загрузчика курсора.
 * Вызывается в главном потоке.
 */
public abstract class CursorListener<Data> {
    /**
     * Runs on the main thread and receives ownership of the cursor, which may be null.
     */
    public abstract void onCursorLoaded(Cursor cursor, SwapParam<Data> param);
}
