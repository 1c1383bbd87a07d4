/*
 * Butter Knife binding for the like-points page: the constructor fills recyclerView and
 * contentLinearLayout on the fragment from the given source, and unbind clears both fields again.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.likePoints;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

/**
 * Binds the list and its container of a like-points purchases page.
 */
public class AbsLikePointsPurchasesFragment_ViewBinding<T extends AbsLikePointsPurchasesFragment> implements Unbinder {
    protected T target;

    public AbsLikePointsPurchasesFragment_ViewBinding(T target, Finder finder, Object source) {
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
