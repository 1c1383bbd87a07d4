/*
 * Assigns the three view fields of QuestionsFragment when constructed and sets them back to null
 * on unbind. Between those points the fields hold views, so methods like hideRefreshing, which may
 * run later, must check them for null.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

import views.EmptyContentContract;

public class QuestionsFragmentUnbinder<T extends QuestionsFragment> implements Unbinder {
    protected T target;

    public QuestionsFragmentUnbinder(T target, Finder finder, Object obj) {
        this.target = target;
        // Each lookup is required, so a layout missing the id, or holding another view type there,
        // fails at bind time rather than leaving a null field.
        target.emptyContentView = finder.findRequiredViewAsType(obj, R.id.emptyContentView, "field 'emptyContentView'", EmptyContentContract.class);
        target.swipeRefreshLayout = finder.findRequiredViewAsType(obj, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.questionsListView = finder.findRequiredViewAsType(obj, R.id.questionsListView, "field 'questionsListView'", ListView.class);
    }

    @Override
    public void unbind() {
        T local = this.target;
        // Target is cleared on the first unbind, so a second call throws.
        if (local == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        local.emptyContentView = null;
        local.swipeRefreshLayout = null;
        local.questionsListView = null;
        this.target = null;
    }
}
