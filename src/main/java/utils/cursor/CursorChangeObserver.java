/*
 * Keeps a CursorRecyclerAdapter in step with its cursor's DataSetObserver events by updating its
 * validity flag and notifying RecyclerView.
 */
package utils.cursor;

import android.database.DataSetObserver;

class CursorChangeObserver extends DataSetObserver {

    final CursorRecyclerAdapter adapter;

    CursorChangeObserver(CursorRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.dataValid = true;
        // Dropping the cached cursor forces getItemCount to call getCount again.
        adapter.cachedCursor = null;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
        adapter.dataValid = false;
        adapter.notifyDataSetChanged();
    }
}
