/*
 * Shows a daily tip while a background load runs, then reports that load's outcome to the hosting
 * activity. Attaching sets this fragment as the launch activity's navigator, and detaching clears
 * it. onStart starts a LoadDailyTipTask and onStop cancels it, so the task runs only while the
 * fragment is started. The task's result comes back through handleLoadResult. The tip text is
 * first read from saved preferences and is replaced, and saved, when a DailyTip event arrives.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanmelor.asklikesdk.backend.workers.common.data.DailyTip;
import com.lanmelor.asklikesdk.backend.workers.common.results.BackendResult;
import com.lanmelor.asklikesdk.flow.results.AuthErrorCode;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.auth.AuthNavigator;
import com.norveza.asklikeplus.activities.auth.LaunchActivity;
import com.norveza.asklikeplus.client.auth.LoadResult;
import com.norveza.asklikeplus.client.auth.webview.WebViewAuthTask;

import app.prefs.DailyTipPrefs;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.FontUtils;

public class AuthenticationFragment extends BaseAuthFragment implements AuthNavigator {

    /**
     * Assigned by AuthenticationFragmentUnbinder from the layout and set back to null on unbind.
     */
    @BindView(R.id.dailyTipTextView)
    TextView dailyTipTextView;
    /**
     * The running tip task, or null when none has started or after cancelTipLoad.
     */
    private WebViewAuthTask loadTipTask;

    @Override
    protected boolean isInitButterKnife() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_authentication;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((LaunchActivity) getActivity()).setNavigator(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((LaunchActivity) getActivity()).setNavigator(null);
    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        // Lets links inside the HTML tip text be tapped.
        dailyTipTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Shows the last saved tip straight away, before the load delivers a fresh one.
        showDailyTip(DailyTipPrefs.getDailyTip(getApplicationContext()));
        FontUtils.applyFontToViews(R.string.font_roboto_light, dailyTipTextView);
    }

    @Override
    public void onStart() {
        super.onStart();
        startTipLoad();
    }

    private void startTipLoad() {
        loadTipTask = (WebViewAuthTask) new LoadDailyTipTask(this).execute();
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelTipLoad();
    }

    /**
     * Called from LoadDailyTipTask.onResult. OK and AUTHENTICATION_ERROR go straight to the
     * activity. LOAD_CONSTANTS_ERROR is mapped by its backend result to an AuthErrorCode that
     * carries that result, except for OK, which reports nothing. Any other value throws
     * IllegalStateException.
     */
    void handleLoadResult(LoadResult loadResult) {
        switch (loadResult) {
            case OK:
                getAuthCallback().onAuthenticated();
                break;
            case AUTHENTICATION_ERROR:
                getAuthCallback().onAuthError(loadResult.getAuthErrorCode());
                break;
            case LOAD_CONSTANTS_ERROR:
                BackendResult backendResult = loadResult.getBackendResult();
                switch (backendResult) {
                    case OK:
                        break;
                    case IO_EXCEPTION:
                        getAuthCallback()
                                .onAuthError(AuthErrorCode.IO_EXCEPTION
                                        .withDetails(backendResult));
                        break;
                    case BACKEND_EXCEPTION:
                        getAuthCallback()
                                .onAuthError(AuthErrorCode.BACKEND_EXCEPTION
                                        .withDetails(backendResult));
                        break;
                    default:
                        throw new IllegalStateException(loadResult.toString());
                }
                break;
            default:
                throw new IllegalStateException(loadResult.toString());
        }
    }

    public void cancelTipLoad() {
        if (loadTipTask != null) {
            // Interrupts the task if it is running. Clearing the field lets the next onStart start
            // a fresh task.
            loadTipTask.cancel(true);
            loadTipTask = null;
        }
    }

    /**
     * Runs on the main thread because it updates the view. Saving the tip lets the next initViews
     * show it at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DailyTip tip) {
        String tipString = tip.getText();
        DailyTipPrefs.saveDailyTip(getApplicationContext(), tipString);
        showDailyTip(tipString);
    }

    private void showDailyTip(String tipString) {
        // Hides the view for null, for the word empty in any letter case, or for text containing
        // the progress-message marker. Any other text is rendered as HTML.
        if (tipString == null
                || tipString.equalsIgnoreCase("empty")
                || tipString.contains("!ForProgressMessage")) {
            dailyTipTextView.setVisibility(View.GONE);
        } else {
            dailyTipTextView.setText(Html.fromHtml(tipString));
            dailyTipTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The hosting activity must implement AuthCallback, or the cast throws ClassCastException.
     */
    private AuthCallback getAuthCallback() {
        return (AuthCallback) getActivity();
    }
}
