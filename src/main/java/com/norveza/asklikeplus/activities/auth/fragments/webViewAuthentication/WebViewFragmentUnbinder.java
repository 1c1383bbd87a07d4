/*
 * Fills the fragment's five bound view fields from the given source when constructed, each through
 * findRequiredViewAsType with its view id and a field label for error messages. unbind nulls them
 * again. The target reference marks whether the bindings are still live.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

public class WebViewFragmentUnbinder<T extends WebViewFragment> implements Unbinder {
    protected T target;

    public WebViewFragmentUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.messageTextView = finder.findRequiredViewAsType(source, R.id.messageTextView, "field 'messageTextView'", TextView.class);
        target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.toolbarContainer = finder.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because target is cleared at the end of the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }


        target.progressBar = null;
        target.toolbar = null;
        target.messageTextView = null;
        target.webView = null;
        target.toolbarContainer = null;

        this.target = null;
    }
}
