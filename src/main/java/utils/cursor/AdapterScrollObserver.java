package utils.cursor;

import android.support.v7.widget.RecyclerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Tracks data set changes of the adapter and re-checks the scroll state of RecyclerView.
 * <p/>
 * Instance of this class must be passed to
 * {@link RecyclerView.Adapter#registerAdapterDataObserver(RecyclerView.AdapterDataObserver)}
 * otherwise it never triggers scroll state checks.<br/>
 * See {@link ScrollEdgeListener#getAdapterObserver(RecyclerView)}
 * to retrieve actual observer impl.
 *
 * @see ScrollEdgeListener
 * @see ScrollEdgeListener#getAdapterObserver(RecyclerView)
 */
public class AdapterScrollObserver extends RecyclerView.AdapterDataObserver {

    /**
     * Passed listener to
     * {@link #AdapterScrollObserver(ScrollEdgeListener, RecyclerView)}
     * is referenced within weak reference so this observer does not keep it alive.
     */
    private Reference<ScrollEdgeListener> listenerRef;
    /**
     * Package-private so ScrollEdgeListener can check which RecyclerView this observer belongs to.
     */
    Reference<RecyclerView> viewRef;
    /**
     * Once true it stays true, and onChanged then does nothing.
     */
    private boolean disposed = false;

    /**
     * Create new instance of AdapterScrollObserver and connect it to the specified
     * listener.
     *
     * @param listener to connect this view to.
     */
    public AdapterScrollObserver(ScrollEdgeListener listener, RecyclerView view) {
        this.listenerRef = new WeakReference<>(listener);
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onChanged() {
        // Only onChanged is overridden. Range inserts, removes and moves keep the empty default
        // handlers and trigger no re-check.
        super.onChanged();
        if (!disposed) {
            ScrollEdgeListener listener = listenerRef.get();
            RecyclerView view = viewRef.get();
            if (listener != null && view != null) {
                // Posted rather than run directly, so the check happens later on the view's thread
                // instead of inside the adapter notification.
                view.post(new ScrollRunnable(this, listener, view));
            } else {
                // listener или view уже собраны GC - отключаем observer.
                dispose();
            }
        }
    }

    /**
     * Marks this observer as disposed and releases references to the listener
     * and the view.
     */
    final void dispose() {
        // Clearing both references lets GC reclaim them even while the adapter still holds this
        // observer.
        disposed = true;
        viewRef.clear();
        listenerRef.clear();
    }
}
