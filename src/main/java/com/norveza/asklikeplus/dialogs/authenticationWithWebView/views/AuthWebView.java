/*
 * A WebView that every constructor routes through the same setupView step. Outside edit mode that
 * step makes the view focusable, including in touch mode, and gives it a transparent background so
 * whatever is behind it shows through. When EditModeChecker reports edit mode, the view keeps
 * WebView's default focus and background.
 */
package com.norveza.asklikeplus.dialogs.authenticationWithWebView.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import utils.EditModeChecker;

public class AuthWebView extends WebView {

    private final EditModeChecker editModeChecker = new EditModeChecker();

    public AuthWebView(Context context) {
        super(context);
        setupView();
    }

    public AuthWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public AuthWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    /**
     * This constructor requires API 21 or later, so code running on older versions must use one of
     * the other constructors.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AuthWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupView();
    }

    public AuthWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        setupView();
    }

    private void setupView() {
        if (!editModeChecker.isEditMode()) {
            setFocusable(true);
            setFocusableInTouchMode(true);
            setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
