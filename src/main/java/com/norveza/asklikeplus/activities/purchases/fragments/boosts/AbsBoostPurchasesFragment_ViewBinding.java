/*
 * Butter Knife binding for the boosts page: the constructor fills recyclerView and
 * contentLinearLayout on the fragment from the given source, and unbind clears both fields again.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.boosts;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

/**
 * Binds the list and its container of a boosts purchases page.
 */
public class AbsBoostPurchasesFragment_ViewBinding<T extends AbsBoostPurchasesFragment> implements Unbinder {
    protected T target;

    public AbsBoostPurchasesFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // findRequiredViewAsType throws when the view is missing or has another type, naming the
        // field in the message.
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.contentLinearLayout = finder.findRequiredViewAsType(source, R.id.contentLinearLayout, "field 'contentLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerView = null;
        target.contentLinearLayout = null;
        target = null;
    }
}
