/*
 * Wraps an item's click listener so that, after it runs, the row position is reported to an
 * ItemClickListener.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters;

import android.view.View;

class PositionClickWrapper implements View.OnClickListener {
    private final View.OnClickListener delegate;
    private final ItemClickListener callback;
    private final int position;

    public PositionClickWrapper(View.OnClickListener delegate, ItemClickListener callback, int position) {
        this.delegate = delegate;
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The delegate must not be null, and it runs before the position callback.
        delegate.onClick(v);

        callback.onItemClicked(position);
    }
}
