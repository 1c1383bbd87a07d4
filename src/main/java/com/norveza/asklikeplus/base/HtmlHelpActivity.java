/*
 * Shows a help page in a WebView, loading the URL the starting intent carries under "help_url", as
 * put there by withHelpUrl. onCreate sets up the toolbar, finds the WebView inside a ViewAnimator,
 * and wraps both in a LayoutSwapHelper that first shows the progress layout while the page starts
 * loading. The first onResume then switches the helper to the web view; later resumes leave it
 * alone. onDestroy tears the WebView down, and the toolbar's up arrow is handled as Back.
 */
package com.norveza.asklikeplus.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import com.norveza.asklikeplus.R;

import java.util.concurrent.TimeUnit;

import utils.FontUtils;
import utils.LayoutSwapHelper;

public class HtmlHelpActivity extends KeyboardAwareActivity{

    private LayoutSwapHelper pageLoader;

    private WebView helpWebView;

    /**
     * Makes onResume swap to the content layout only once per activity instance; a recreated
     * activity starts false again.
     */
    private boolean loadRequested = false;

    /**
     * Returns the same intent it was given, so the call can be chained while building the intent.
     */
    public static Intent withHelpUrl(String url, Intent i){
        i.putExtra("help_url", url);
        return i;
    }

    /**
     * Called from setupWebView during onCreate, so an intent without the extra makes creation fail
     * with UnsupportedOperationException.
     */
    protected String getHelpUrl() {
        String extra = getIntent().getExtras().getString("help_url");
        if (extra == null){
            throw new UnsupportedOperationException();
        }
        return extra;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_help);
        setStatusBarColorV1(R.color.teal_700, R.color.teal_800);

        setupToolbar();
        
        ViewAnimator layoutSwapper = (ViewAnimator)findViewById(R.id.viewAnimator);

        if (layoutSwapper != null) {
            helpWebView = (WebView)layoutSwapper.findViewById(R.id.webView);
        }

        // Swaps the ViewAnimator between the web view and the progress layout, given a two-second
        // time value.
        pageLoader = new LayoutSwapHelper(layoutSwapper,
                R.id.webView
                , R.id.progressLayout
                , TimeUnit.SECONDS.toMillis(2));
        // Starts on the progress layout; onResume later switches to the web view.
        pageLoader.showLoadingContentLayout2();
        setupWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        helpWebView.setWebChromeClient(new WebChromeClient());
        helpWebView.setWebViewClient(new HelpWebViewClient(HtmlHelpActivity.this));
        // Together with LOAD_NO_CACHE below, each opening fetches the page from the network rather
        // than from stored copies.
        helpWebView.clearCache(true);
        helpWebView.clearHistory();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            helpWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }else{
            helpWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        WebSettings webSettings = helpWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Loading starts while the progress layout is still showing.
        helpWebView.loadUrl(getHelpUrl());
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(R.string.help_txt);
        }
        FontUtils.applyFontToViews(R.string.font_roboto_medium, new View[]{toolbar});

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null ){
            actionBar.setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_white_24dp);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowCustomEnabled (true);
            actionBar.setDisplayHomeAsUpEnabled(true);

            // The theme-aware getColor overload exists from API 23; older versions use the one
            // without a theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.generalDark, getTheme())));
            } else {
                actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.generalDark)));
            }
        }
    }

    /**
     * The up arrow arrives as android.R.id.home and is routed to onBackPressed; any other item
     * goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean didHandle = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                didHandle = true;
                break;
            default:
                didHandle = super.onOptionsItemSelected(item);
                break;
        }
        return didHandle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending load, detaches and destroys the view, and drops the reference so the
        // view is not kept after destruction.
        helpWebView.stopLoading();
        ((ViewGroup) helpWebView.getParent()).removeView(helpWebView);
        helpWebView.destroy();
        helpWebView = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, so the content layout is shown right after loading
        // has been started.
        if (!loadRequested){
            loadRequested = true;
            pageLoader.showContentLayout();
        }
    }
}
