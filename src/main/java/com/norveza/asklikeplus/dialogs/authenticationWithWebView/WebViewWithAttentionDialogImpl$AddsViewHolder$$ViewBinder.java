/*
 * Binds a WebViewWithAttentionDialogImpl$AddsViewHolder's two image buttons and its switch by
 * looking up each id as a required view and casting it to the field's type. The binder sets all
 * three fields to null on unbind.
 */
package com.norveza.asklikeplus.dialogs.authenticationWithWebView;

import android.view.View;

import butterknife.ButterKnife;

import com.norveza.asklikeplus.R;

public class WebViewWithAttentionDialogImpl$AddsViewHolder$$ViewBinder<T extends WebViewWithAttentionDialogImpl$AddsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.webAuthWayImageButton = finder.castView((View) finder.findRequiredView(source, R.id.webAuthWayImageButton, "field 'webAuthWayImageButton'"), R.id.webAuthWayImageButton, "field 'webAuthWayImageButton'");
        target.mobAuthWayImageButton = finder.castView((View) finder.findRequiredView(source, R.id.mobAuthWayImageButton, "field 'mobAuthWayImageButton'"), R.id.mobAuthWayImageButton, "field 'mobAuthWayImageButton'");
        target.autoAuthenticationSwitch = finder.castView((View) finder.findRequiredView(source, R.id.autoAuthenticationSwitch, "field 'autoAuthenticationSwitch'"), R.id.autoAuthenticationSwitch, "field 'autoAuthenticationSwitch'");
    }

    /**
     * Drops the holder's references to the three views, so the holder cannot be used with those
     * views after this call.
     */
    @Override public void unbind(T target) {
        target.webAuthWayImageButton = null;
        target.mobAuthWayImageButton = null;
        target.autoAuthenticationSwitch = null;
    }
}
