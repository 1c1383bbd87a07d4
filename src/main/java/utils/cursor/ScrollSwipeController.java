/*
 * Ties a SwipeRefreshLayout to a RecyclerView's scroll position through a
 * SwipeRefreshScrollListener. attach registers that listener for scroll events and, through its
 * adapter observer, for adapter changes, then runs one zero-offset check. detach undoes both
 * registrations. release drops every reference, and through the released flag it turns later
 * attach and detach calls into no-ops.
 */
package utils.cursor;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

/**
 * Контроллер, следящий за тем, находится ли список в самом верху
 * или в любом другом месте, чтобы включать или отключать
 * SwipeRefreshLayout.
 *
 */
public class ScrollSwipeController {
    /**
     * attached and released together gate attach and detach, so a repeated call does nothing.
     */
    private boolean attached = false;
    private boolean released = false;
    private SwipeRefreshLayout refreshLayout;
    private SwipeRefreshScrollListener scrollListener;
    private RecyclerView recyclerView;

    public ScrollSwipeController(SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Использовать только после присвоения адаптера списку!
     */
    public void attach() {
        if (!attached && !released) {
            attached = true;
            // The adapter must already be set on the list, because the observer is registered on
            // it.
            if (getAdapter() == null) {
                throw new UnsupportedOperationException("adapter must not be null!");
            }

            scrollListener = new SwipeRefreshScrollListener(refreshLayout);
            recyclerView.addOnScrollListener(scrollListener);
            // The observer makes adapter data changes post a fresh zero-offset scroll check, so
            // refresh is re-evaluated when rows appear or vanish without any scrolling.
            getAdapter().registerAdapterDataObserver(scrollListener.getAdapterObserver(recyclerView));
            scrollListener.onScrolled(recyclerView, 0, 0); // switching on refresh according to current list state
        }
    }

    public void detach() {
        if (attached && !released) {
            attached = false;
            if (getAdapter() == null) {
                throw new UnsupportedOperationException("adapter must not be null!");
            }

            // With the same RecyclerView, getAdapterObserver returns the observer registered in
            // attach unless that one was disposed, in which case it makes a fresh one.
            RecyclerView.AdapterDataObserver observer =
                    scrollListener.getAdapterObserver(recyclerView);
            if (observer != null) {
                getAdapter().unregisterAdapterDataObserver(observer);
            }

            recyclerView.removeOnScrollListener(scrollListener);

            // releaseRefs clears the listener's weak layout reference and stops any further
            // toggling.
            scrollListener.releaseRefs();
            scrollListener = null;
        }
    }

    private RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public void release() {
        released = true;
        // With the views dropped and released set, this controller cannot be attached again.
        recyclerView = null;
        refreshLayout = null;
        if (scrollListener != null) {
            scrollListener.releaseRefs();
            scrollListener = null;
        }
    }
}
