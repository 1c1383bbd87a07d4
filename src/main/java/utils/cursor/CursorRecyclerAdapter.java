package utils.cursor;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;

/**
* Адаптер для работы с cursor-ом.
* Переопределяет типичные для цикла ViewHolder методы для работы с Cursor-ами.
*/
@SuppressWarnings("unused")
public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Also written by CursorChangeObserver. When false, getItemCount returns 0 and
     * onBindViewHolder throws.
     */
    boolean dataValid;

    private Cursor cursor;
    /** Cleared by CursorChangeObserver, so the count is read again. */
    Cursor cachedCursor;
    private int cachedCount = 0;

    private int rowIdColumn;
    private Context context;
    private DataSetObserver observer;

    public abstract void onBindViewHolder2(VH holder, Cursor cursor, int position);

    public CursorRecyclerAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
        this.dataValid = cursor != null;
        // getColumnIndex gives -1 when there is no _id column, whereas swapCursor uses
        // getColumnIndexOrThrow and throws instead.
        this.rowIdColumn = dataValid ? this.cursor.getColumnIndex("_id") : -1;
        this.observer = new CursorChangeObserver(this);
        if (dataValid) {
            this.cursor.registerDataSetObserver(observer);
        }
        // Calls super directly, because the override below forces true regardless of the argument.
        super.setHasStableIds(true);
    }
    
    @Override
    public int getItemCount() {
        int count = 0;
        if (dataValid && cursor != null) {
            //количество строк кешируется и пересчитывается только при смене курсора или его данных.
            if (cachedCursor != cursor) {
                cachedCount = cursor.getCount();
                cachedCursor = cursor;
            }
            count = cachedCount;
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 when data is invalid or the position is out of range. It moves the cursor as a
        // side effect.
        if (dataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(rowIdColumn);
        } else return 0;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        //стабильные id всегда включены, переданное значение игнорируется.
        super.setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (!dataValid) {
            throw new IllegalStateException("Должен быть вызван только если даннные валидны!");
        }
        // moveToPosition fails for positions outside 0..count-1.
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("Невозможно сместить курсор на позицию: " + position);
        }
        onBindViewHolder2(holder, cursor, position);
    }
    
    /**
     * Closes the replaced cursor. Passing the current cursor again closes nothing.
     */
    public void changeCursor(Cursor cursor, boolean newAdapter) {
        Cursor oldCursor = swapCursor(cursor, newAdapter);
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    /**
     * Swap in a new Cursor, returning the old Cursor.  Unlike
     * {@link #changeCursor(Cursor, boolean)}, the returned old Cursor is <em>not</em>
     * closed.
     */
    public Cursor swapCursor(Cursor newCursor, boolean newAdapter) {
        Cursor oldCursor = null;
        // The same cursor again is a no-op: no notification, and null is returned.
        if (newCursor != this.cursor) {
            oldCursor = this.cursor;
            if (oldCursor != null && observer != null) {
                oldCursor.unregisterDataSetObserver(observer);
            }
            this.cursor = newCursor;
            if (this.cursor != null) {
                if (observer == null) {
                    observer = new CursorChangeObserver(this);
                }
                this.cursor.registerDataSetObserver(observer);
                // Throws IllegalArgumentException when the new cursor has no _id column.
                rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
                dataValid = true;
                // notify the observers about the new cursor
                if (newAdapter) {
                    notifyDataSetChanged();
                }
            } else {
                rowIdColumn = -1;
                dataValid = false;
                // notify the observers about the lack of a data set
                if (newAdapter) {
                    notifyDataSetChanged();
                }
            }
        }
        return oldCursor;
    }
}
