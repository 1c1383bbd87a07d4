/*
 * Click handler for the empty view's create-order button; each click calls back into that view's
 * inflateLayout.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders;

import android.view.View;

class CreateOrderClickListener implements View.OnClickListener {
    final EmptyOrdersView view;

    CreateOrderClickListener(final EmptyOrdersView view) {this.view = view;}

    @Override
    public void onClick(final View is) {
        view.inflateLayout();
    }
}
