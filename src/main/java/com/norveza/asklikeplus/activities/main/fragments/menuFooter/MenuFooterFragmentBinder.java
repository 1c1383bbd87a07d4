/*
 * Binds the menu footer fragment's text views and its NewsCountersView to the fragment's fields by
 * resource id, and clears them again on unbind. The constructor looks up all eleven views from the
 * given source through the Finder in one pass, so the layout must already hold every one of them.
 * unbind then nulls those same eleven fields and drops the target, after which the binder cannot
 * be used again.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters.NewsCountersView;

public class MenuFooterFragmentBinder<T extends MenuFooterFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind and is null afterwards, which is how a second unbind
     * is detected.
     */
    protected T target;

    public MenuFooterFragmentBinder(final T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup casts the found view to the given class, and the quoted field label names
        // the field in the error raised when a view is missing or of the wrong type.
        target.followersCounterTextView = finder.findRequiredViewAsType(source, R.id.followersTextView, "field 'followersCounterTextView'", TextView.class);
        target.giftsCounterTextView = finder.findRequiredViewAsType(source, R.id.giftsTextView, "field 'giftsCounterTextView'", TextView.class);
        target.dailyTipTextView = finder.findRequiredViewAsType(source, R.id.dailyTipTextView, "field 'dailyTipTextView'", TextView.class);
        target.questionsCounterTextView = finder.findRequiredViewAsType(source, R.id.questionsTextView, "field 'questionsCounterTextView'", TextView.class);
        target.newsCountersTitleTextView = finder.findRequiredViewAsType(source, R.id.newsCountersTitleTextView, "field 'newsCountersTitleTextView'", TextView.class);
        target.newLikesCountTextDrawable = finder.findRequiredViewAsType(source, R.id.newLikesCountTextView, "field 'newLikesCountTextDrawable'", TextView.class);
        target.termsOfServiceTextView = finder.findRequiredViewAsType(source, R.id.termsOfServiceTextView, "field 'termsOfServiceTextView'", TextView.class);
        target.likesCounterTextView = finder.findRequiredViewAsType(source, R.id.likesTextView, "field 'likesCounterTextView'", TextView.class);
        target.newsCountersFooterTextView = finder.findRequiredViewAsType(source, R.id.newsCountersFooterTextView, "field 'newsCountersFooterTextView'", TextView.class);
        target.newsCountersView = finder.findRequiredViewAsType(source, R.id.newsCountersView, "field 'newsCountersView'", NewsCountersView.class);
        target.dailyTipTitleTextView = finder.findRequiredViewAsType(source, R.id.dailyTipTitleTextView, "field 'dailyTipTitleTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.followersCounterTextView = null;
        target.giftsCounterTextView = null;
        target.dailyTipTextView = null;
        target.questionsCounterTextView = null;
        target.newsCountersTitleTextView = null;
        target.newLikesCountTextDrawable = null;
        target.termsOfServiceTextView = null;
        target.likesCounterTextView = null;
        target.newsCountersFooterTextView = null;
        target.newsCountersView = null;
        target.dailyTipTitleTextView = null;

        this.target = null;
    }
}
