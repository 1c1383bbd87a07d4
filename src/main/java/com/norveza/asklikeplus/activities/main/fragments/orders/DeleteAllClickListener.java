/*
 * Click handler that forwards each click to the fragment's presenter to delete all completed
 * orders, so the presenter must already exist.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders;

import android.view.View;

class DeleteAllClickListener implements View.OnClickListener {
    final LikeOrdersFragment fragment;

    DeleteAllClickListener(final LikeOrdersFragment fragment) {this.fragment = fragment;}

    @Override
    public void onClick(final View v) {
        fragment.presenter.deleteAllCompleted();
    }
}
