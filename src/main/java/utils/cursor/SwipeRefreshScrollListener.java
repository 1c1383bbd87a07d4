/*
 * Turns ScrollEdgeListener events into enabling or disabling a SwipeRefreshLayout. Top of list and
 * nothing to scroll enable it; scrolling up or down and reaching the bottom disable it. The layout
 * is held weakly. enabled caches the last state that was set, so the layout is touched only on a
 * change. released stops all toggling once releaseRefs runs or the layout is found collected.
 */
package utils.cursor;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

class SwipeRefreshScrollListener extends ScrollEdgeListener {
    private Reference<SwipeRefreshLayout> layoutRef;
    /**
     * Starts true, so enableRefresh does nothing until a disable has happened.
     */
    private boolean enabled = true;
    private boolean released = false;

    SwipeRefreshScrollListener(SwipeRefreshLayout layout) {
        this.layoutRef = new WeakReference<>(layout);
    }

    @Override
    public void onScrolled(RecyclerView v, int dx, int dy) {
        super.onScrolled(v, dx, dy);
        enableRefresh();
    }

    @Override
    public void onScrolledUp() {
        super.onScrolledUp();
        disableRefresh();
    }


    @Override
    public void onScrolledDown() {
        super.onScrolledDown();
        disableRefresh();
    }

    @Override
    public void onScrolledToTop() {
        super.onScrolledToTop();
        enableRefresh();
    }

    @Override
    public void onScrolledToBottom() {
        super.onScrolledToBottom();
        disableRefresh();
    }

    @Override
    public void onNothingToScroll() {
        super.onNothingToScroll();
        enableRefresh();
    }

    private void disableRefresh() {
        if (enabled && !released) {
            enabled = false;
            SwipeRefreshLayout layout = layoutRef.get();
            if (layout != null) {
                if (layout.isEnabled()) {
                    layout.setEnabled(false);
                }
            } else {
                // A collected layout ends all further toggling, not just this call.
                released = true;
            }
        }
    }

    private void enableRefresh() {
        if (!enabled && !released) {
            enabled = true;
            SwipeRefreshLayout layout = layoutRef.get();
            if (layout != null) {
                if (!layout.isEnabled()) {
                    layout.setEnabled(true);
                }
            } else {
                released = true;
            }
        }
    }

    /**
     * ScrollSwipeController calls this on detach and on release.
     */
    void releaseRefs() {
        released = true;
        layoutRef.clear();
    }
}
