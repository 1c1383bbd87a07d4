/*
 * Hosts the web-view sign-in screen and implements WebViewView for a WebViewAuthPresenter.
 * onViewCreated builds the presenter from a WebViewAuthenticator around the web view and from the
 * activity, which onAttach casts to AuthResultListener. Through showState, setProgress,
 * showUrlTitle and the done/reset toggles the presenter drives the UI. Each toggle stores a flag
 * and invalidates the options menu, and onCreateOptionsMenu applies those flags to the freshly
 * inflated items. Each menu build also checks whether to post a showcase pass, guarded by
 * showcaseShown and a stored flag. onDestroyView detaches the view wrapper and cancels loading.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.immersion.content.b_2;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.auth.fragments.BaseAuthFragment;
import com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.flow.WebViewAuthenticator;
import app.prefs.AppFlagsPrefs;
import utils.async.MainThreadExecutor;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WebViewFragment extends BaseAuthFragment implements WebViewView {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.messageTextView)
    TextView messageTextView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbarContainer)
    LinearLayout toolbarContainer;

    /**
     * The toolbar's internal title and subtitle TextViews, set by captureToolbarTextViews.
     * initViews resizes them right after capture, so the capture has to succeed first.
     */
    private TextView titleView;
    private TextView subtitleView;
    /**
     * These hold the wanted visibility of the done and reset items. They are read only when the
     * menu is built, so changing them has no effect until invalidateOptionsMenu runs.
     */
    private boolean doneVisible = false;
    private boolean resetVisible = false;

    WebViewAuthView presenter;
    AuthResultListener listener;

    /**
     * Wrapper around this fragment that is handed to the presenter; onDestroyView detaches it and
     * nulls it before cancelling the presenter's load.
     */
    private DetachableView host;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This throws ClassCastException if the hosting activity does not implement
        // AuthResultListener. The value is captured here so that onViewCreated can pass it to the
        // presenter.
        listener = (AuthResultListener) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called, so neither the menu items nor the
        // showcase appear.
        setHasOptionsMenu(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view_auth;
    }

    @Override
    protected boolean isInitButterKnife() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        host = new DetachableView(this);
        // The presenter gets the wrapper, an authenticator bound to the web view and the listener
        // from onAttach, and load() is called at once.
        presenter = new WebViewAuthPresenter(getBaseActivity(), host,
                new WebViewAuthenticator(webView), listener);
        presenter.load();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        captureToolbarTextViews();
        titleView.setTextSize(14);
        subtitleView.setTextSize(12);
        setupToolbar();
        // The initial title goes through showUrlTitle, so it is split into coloured protocol, host
        // and path parts like any later title.
        showUrlTitle("https://server");
    }

    // Sets a temporary title and subtitle so the toolbar creates its text views,
    // reads them through reflection and then restores the original texts.
    private void captureToolbarTextViews() {
        CharSequence title = toolbar.getTitle();
        CharSequence subtitle = toolbar.getSubtitle();
        // The toolbar creates its title and subtitle TextViews only once non-empty text is set, so
        // these placeholders make both exist before the fields are read.
        toolbar.setTitle("title");
        toolbar.setSubtitle("subtitle");
        try {
            // getDeclaredField looks only at the runtime class, not its superclasses; a missing
            // field ends in the printed NoSuchFieldException and leaves both views unset.
            Field titleView = toolbar.getClass().getDeclaredField("mTitleTextView");
            Field subtitleView = toolbar.getClass().getDeclaredField("mSubtitleTextView");
            titleView.setAccessible(true);
            subtitleView.setAccessible(true);
            Object titleObj = titleView.get(toolbar);
            Object subtitleObj = subtitleView.get(toolbar);
            if (titleObj != null) {
                this.titleView = (TextView) titleObj;
            } else {
                b_2.c(getClass().getSimpleName(), "titleObj null!");
            }

            if (subtitleObj != null) {
                this.subtitleView = (TextView) subtitleObj;
            } else {
                b_2.c(getClass().getSimpleName(), "subtitleObj null!");
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The original texts are restored even when reflection fails, because both catch blocks
        // fall through to here.
        toolbar.setTitle(title);
        toolbar.setSubtitle(subtitle);
    }


    private void setupToolbar() {
        getBaseActivity().setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getColorFromRes(R.color.grey_200));
        toolbar.setNavigationIcon(R.drawable.ic_highlight_off_black_24dp);
        toolbar.setNavigationContentDescription("description");
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.toolbar_web_view_auth, menu);
        // The menu is inflated again on each invalidation, so visibility is reapplied from the
        // stored flags every time.
        menu.findItem(R.id.action_done).setVisible(doneVisible);
        menu.findItem(R.id.action_reset).setVisible(resetVisible);
        // This runs on every menu build; maybeShowShowcase itself limits how often a
        // ShowcaseRunnable is posted.
        maybeShowShowcase();
    }

    /**
     * True while a showcase pass is pending or has run in this fragment instance. ShowcaseRunnable
     * resets it to false when the target item is missing, so a later menu build retries.
     */
    boolean showcaseShown = false;

    private void maybeShowShowcase() {
        final String FLAG_WV_SHOWCASE = "auth_wv_showcase_v3";
        // The stored flag is read with true as the default, and ShowcaseRunnable later stores
        // false under the same key.
        if (!showcaseShown
                && AppFlagsPrefs.getInstance().getFlagWithDefault(FLAG_WV_SHOWCASE, true)) {
            showcaseShown = true;
            MainThreadExecutor.getInstance()
                    .postDelayed(new ShowcaseRunnable(this),
                            TimeUnit.SECONDS.toMillis(1));
        }
    }

    /**
     * The l is held only weakly, so the pending task does not keep it alive; DismissRunnable skips
     * it if it has been collected by then.
     */
    static void scheduleShowcaseDismiss(long delay, i.a.a.a.l showcaseView) {
        WeakReference<i.a.a.a.l> reference = new WeakReference<>(showcaseView);
        MainThreadExecutor.getInstance().postDelayed(new DismissRunnable(reference), delay);
    }


    // The done action is expected to be the fourth leaf view of the toolbar.
    final ActionMenuItemView findOverflowItem() {

        List<View> leafViews = collectLeafViews(toolbar);
        // With fewer than four leaves, or a fourth leaf of another type, this returns null, and
        // ShowcaseRunnable then clears showcaseShown.
        if (leafViews.size() >= 4) {
            final View expectedView = leafViews.get(3);
            if (expectedView instanceof ActionMenuItemView) {
                return (ActionMenuItemView) expectedView;
            }
        }
        return null;
    }

    /**
     * Collects leaves depth-first in child-index order and never includes ViewGroups themselves,
     * so an empty ViewGroup adds nothing. For example, a root with children [A, G(B, C)] gives [A,
     * B, C].
     */
    private List<View> collectLeafViews(View rootView) {
        List<View> allChildren = new ArrayList<>();
        if (rootView instanceof ViewGroup) {
            int childCount = ((ViewGroup) rootView).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = ((ViewGroup) rootView).getChildAt(i);
                allChildren.addAll(collectLeafViews(childAt));
            }
        } else {
            allChildren.add(rootView);
        }

        return allChildren;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // Before onViewCreated the presenter is null, so every item, including done and reset,
        // goes to the default handling.
        if (presenter == null) {
            handled = super.onOptionsItemSelected(item);
        } else {
            switch (item.getItemId()) {
                case R.id.action_reset:
                    presenter.onClose();
                    break;
                case R.id.action_done:
                    presenter.onLoadFailed();
                    break;
                default:
                    handled = super.onOptionsItemSelected(item);
                    break;
            }
        }
        return handled;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This relies on onViewCreated having run, since host and presenter are used without null
        // checks; host is detached before the load is cancelled.
        host.detach();
        host = null;
        presenter.cancelLoad();
    }


    @Override
    public void showState(ContentState state) {
        // A null state fails with NullPointerException at the switch; DEFAULT leaves visibility
        // untouched.
        switch (state) {
            case DEFAULT:
                break;
            case MESSAGE:
                showMessageState();
                break;
            case WEB_VIEW:
                showWebViewState();
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    private void showWebViewState() {
        webView.setVisibility(View.VISIBLE);
        // The progress bar stays visible next to the page so setProgress updates show, while the
        // message state uses INVISIBLE, which keeps its layout space.
        progressBar.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.GONE);
    }

    private void showMessageState() {
        webView.setVisibility(View.GONE);
        progressBar.setVisibility(View.INVISIBLE);
        messageTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessageText(int id) {
        messageTextView.setText(id);
    }

    @Override
    public void enableDoneAction() {
        doneVisible = true;
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, which reads the flag and also
        // re-enters maybeShowShowcase.
        getBaseActivity().invalidateOptionsMenu();
    }

    @Override
    public void enableResetAction() {
        resetVisible = true;
        getBaseActivity().invalidateOptionsMenu();
    }

    @Override
    public void disableDoneAction() {
        doneVisible = false;
        getBaseActivity().invalidateOptionsMenu();
    }

    @Override
    public void disableResetAction() {
        resetVisible = false;
        getBaseActivity().invalidateOptionsMenu();
    }

    @Override
    public void showUrlTitle(String title) {
        // The toolbar is null after WebViewFragmentUnbinder clears the bindings, so later calls
        // are ignored.
        if (toolbar != null) {
            try {
                toolbar.setTitle(buildUrlTitle(new URL(title)));
            } catch (MalformedURLException e) {
                e.printStackTrace();
                toolbar.setTitle(title);
            }
        }
    }

    /**
     * @param url URL of web page
     * @return url title, or null if url is null or building the title fails
     */
    public CharSequence buildUrlTitle(URL url) {
        CharSequence title = null;
        if (url != null) {
            try {
                String protocol = url.getProtocol();
                String host = url.getHost();
                String path = url.getPath();

                title = TextUtils.concat(protocolSpan(protocol), hostSpan(host), pathSpan(path));

            } catch (Exception e) {
                // Any failure while building the spans is printed, and the method returns null.
                e.printStackTrace();
            }
        }
        return title;

    }


    private Spannable protocolSpan(String protocol) {
        // The "://" separator is appended here, so the green span covers both the protocol and the
        // separator.
        Spannable span = new SpannableString(protocol + "://");
        // The colour covers the whole string; SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading
        // over text inserted at either end.
        span.setSpan(new ForegroundColorSpan(getColorFromRes(R.color.green_700)),
                0,
                span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;

    }

    private Spannable hostSpan(String host) {
        Spannable span = new SpannableString(host);
        span.setSpan(new ForegroundColorSpan(getColorFromRes(R.color.grey_700)),
                0,
                span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    private Spannable pathSpan(String path) {
        Spannable span = new SpannableString(path);

        span.setSpan(new ForegroundColorSpan(getColorFromRes(R.color.grey_600)),
                0,
                span.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }


    @Override
    public void setProgress(int newProgress) {
        // The value is passed on as is; how it displays depends on the progress bar's max.
        progressBar.setProgress(newProgress);
    }
}
