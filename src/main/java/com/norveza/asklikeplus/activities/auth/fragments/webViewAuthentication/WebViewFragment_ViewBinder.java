/*
 * Binds WebViewFragment's views: bind delegates to bindFragment, which returns a
 * WebViewFragmentUnbinder whose constructor does the lookups and whose unbind clears them.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebViewFragment_ViewBinder implements ViewBinder<WebViewFragment> {

    @Override
    public Unbinder bind(Finder finder, final WebViewFragment target, Object source) {
        return bindFragment(finder, target, source);
    }

    public Unbinder bindFragment(Finder finder, final WebViewFragment target, Object source) {
        return new WebViewFragmentUnbinder<>(target, finder, source);
    }

}
