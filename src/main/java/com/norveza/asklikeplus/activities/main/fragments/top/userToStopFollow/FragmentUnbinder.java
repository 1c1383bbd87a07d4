/*
 * Fills the fragment's list, empty-state view and refresh layout from the inflated source through
 * ButterKnife's Finder, and unbind clears those three fields again.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

import views.EmptyContentView;

public class FragmentUnbinder<T extends UsersToStopFollowFragment> implements Unbinder {
    protected T target;

    public FragmentUnbinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup is required, so a missing id or a wrong view type makes the Finder throw
        // with the field named in the message.
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.emptyContentView = finder.findRequiredViewAsType(source, R.id.emptyContentView, "field 'emptyContentView'", EmptyContentView.class);
        target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        UsersToStopFollowFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerView = null;
        target.emptyContentView = null;
        target.swipeRefreshLayout = null;
        this.target = null;
    }
}
