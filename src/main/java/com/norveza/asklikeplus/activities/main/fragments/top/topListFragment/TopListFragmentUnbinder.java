/*
 * Binds and clears TopListFragment's three views. The constructor looks up each required view by
 * id and type and stores it in the matching fragment field. unbind sets those fields and its own
 * target to null, and a second call throws.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;
import views.EmptyContentContract;

public class TopListFragmentUnbinder<T extends TopListFragment> implements Unbinder {
  protected T target;

  public TopListFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, so all
    // three views must be present in the layout.
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyContentView = finder.findRequiredViewAsType(source, R.id.emptyContentView, "field 'emptyContentView'", EmptyContentContract.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.topUsersRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target at the end makes a repeated unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.emptyContentView = null;
    target.recyclerView = null;

    this.target = null;
  }
}
