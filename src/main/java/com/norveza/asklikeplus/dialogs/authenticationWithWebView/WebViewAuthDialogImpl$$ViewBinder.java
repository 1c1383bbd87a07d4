/*
 * Binds the six view fields of a WebViewAuthDialogImpl by looking up each id in the source as a
 * required view and casting it to the field's declared type, and sets the same fields back to null
 * on unbind. Bind has to run before the dialog reads any of these fields.
 */
package com.norveza.asklikeplus.dialogs.authenticationWithWebView;

import android.view.View;

import butterknife.ButterKnife;

import com.norveza.asklikeplus.R;

public class WebViewAuthDialogImpl$$ViewBinder<T extends WebViewAuthDialogImpl> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.webView = finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        target.messageTextView = finder.castView((View) finder.findRequiredView(source, R.id.messageTextView, "field 'messageTextView'"), R.id.messageTextView, "field 'messageTextView'");
        // The urlTextView field is filled from R.id.titleTextView, not from an id named after the
        // field, so the layout's view with that id must be a URLTextView for the cast to succeed.
        target.urlTextView = finder.castView((View) finder.findRequiredView(source, R.id.titleTextView, "field 'urlTextView'"), R.id.titleTextView, "field 'urlTextView'");
        target.progressBar = finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
        target.fuckEditText = finder.castView((View) finder.findRequiredView(source, R.id.fuckEditText, "field 'fuckEditText'"), R.id.fuckEditText, "field 'fuckEditText'");
        target.closeButton = finder.castView((View) finder.findRequiredView(source, R.id.closeImageButton, "field 'closeButton'"), R.id.closeImageButton, "field 'closeButton'");
    }

    /**
     * After this every bound field is null, so any dialog code that runs later must not touch the
     * views.
     */
    @Override public void unbind(T target) {
        target.webView = null;
        target.messageTextView = null;
        target.urlTextView = null;
        target.progressBar = null;
        target.fuckEditText = null;
        target.closeButton = null;
    }
}
