/*
 * Adds background cursor loading to CursorRecyclerAdapter. Subclasses implement loadInBackground,
 * which runs on a CursorSwapper worker thread, and deliverCursor, which receives the result on the
 * main thread. Two bridge objects route the swapper's loader and listener calls back to this
 * adapter. release cancels both bridges and then recycles the swapper.
 */
package utils.cursor;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

/**
 * Адаптер для использования {@link CursorSwapper} с курсорами.
 */
@SuppressWarnings("unused")
public abstract class AsyncCursorAdapter<VH extends RecyclerView.ViewHolder, CursorParamData>
        extends CursorRecyclerAdapter<VH> {

    protected abstract void deliverCursor(Cursor cursor, SwapParam<CursorParamData> param);
    protected abstract Cursor loadInBackground(SwapParam<CursorParamData> param);

    private CursorSwapper<CursorParamData> swapper;
    private CursorLoader<CursorParamData> loader;
    private CursorListener<CursorParamData> listener;

    /**
     * @param context The context
     * @param c The cursor from which to get the data, may be null.
     */
    public AsyncCursorAdapter(Context context, Cursor c) {
        super(context, c);
        // The bridges let release silence the adapter: once cancelled, the loader bridge returns
        // null instead of loading, and the listener bridge drops deliveries.
        listener = new CursorListenerBridge(this);
        loader = new CursorLoaderBridge(this);
        swapper = CursorSwapper.builder()
                .setLoader(loader).setListener(listener)
                .build();
    }

    public void release() {
        if (loader != null) {
            ((CursorLoaderBridge) loader).cancel();
            loader = null;
        }
        if (listener != null) {
            ((CursorListenerBridge) listener).cancel();
            listener = null;
        }
        if (swapper != null) {
            swapper.recycle();
            swapper = null;
        }
    }

    /**
     * Each call asks the swapper to start a new load, which cancels a still-alive earlier one.
     * After release the swapper is null, so this throws UnsupportedOperationException.
     */
    protected SwapCallback startLoad(SwapParam<CursorParamData> param) {
        if (swapper != null) {
            return swapper.swap(param);
        } else {
            throw new UnsupportedOperationException();
        }
    }
}
