/*
 * ButterKnife binding that looks up the fragment's four views in the source by id and assigns them
 * to its fields, then clears them again on unbind.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

public class LikeOrdersFragmentBinding<T extends LikeOrdersFragment> implements Unbinder {
  protected T target;

  public LikeOrdersFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.ordersListView = finder.findRequiredViewAsType(source, R.id.ordersListView, "field 'ordersListView'", ListView.class);
    target.deleteAllCompleteOrdersImageButton = finder.findRequiredViewAsType(source, R.id.deleteAllCompleteOrdersImageButton, "field 'deleteAllCompleteOrdersImageButton'", ImageButton.class);
    target.emptyContentView = finder.findRequiredViewAsType(source, R.id.emptyContentView, "field 'emptyContentView'", EmptyOrdersView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ordersListView = null;
    target.deleteAllCompleteOrdersImageButton = null;
    target.emptyContentView = null;
    target.swipeRefreshLayout = null;

    this.target = null;
  }
}
