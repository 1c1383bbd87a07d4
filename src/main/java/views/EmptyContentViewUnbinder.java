/*
 * The constructor fills the target's two package-private fields through the Finder; each lookup is
 * optional, so a missing id leaves null. unbind nulls them again and drops the target.
 */
package views;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.norveza.asklikeplus.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * ButterKnife binding of the EmptyContentView children; subclasses' bindings extend it.
 */
public class EmptyContentViewUnbinder<T extends EmptyContentView> implements Unbinder {

    protected T target;

    public EmptyContentViewUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.swipeRefreshLayout = finder.findOptionalViewAsType(source, R.id.emptySwipeRefreshLayout,
                "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.messageTextView = finder.findOptionalViewAsType(source, R.id.emptyMessageTextView,
                "field 'messageTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so each binding can be released only once;
        // EmptyContentView.release avoids this by nulling its unbinder.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.swipeRefreshLayout = null;
        target.messageTextView = null;
        this.target = null;
    }
}
