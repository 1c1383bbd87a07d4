/*
 * Runs the sign-in flow in one fragment container, picking the first screen from two persisted
 * flags and swapping fragments as the hosted fragments report back through the callback
 * interfaces. Terms acceptance leads to the intro screen, a login request opens the web view,
 * success returns to the intro and failure to the authentication screen. An auth error clears the
 * "is_authenticated_before" flag, returns to the intro and then shows a snackbar or an update
 * dialog. onAuthenticated sets that flag and opens the main screen. A back press on the
 * authentication or web-view screen is checked against a two-second Throttle before it cancels
 * authorization.
 */
package com.norveza.asklikeplus.activities.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmelor.asklikesdk.flow.results.AuthErrorCode;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.auth.fragments.AuthenticationFragment;
import com.norveza.asklikeplus.activities.auth.fragments.LaunchFragment;
import com.norveza.asklikeplus.activities.auth.fragments.LoginCallback;
import com.norveza.asklikeplus.activities.auth.fragments.TermsOfServiceFragment;
import com.norveza.asklikeplus.activities.auth.fragments.HelpCallback;
import com.norveza.asklikeplus.activities.auth.fragments.AuthCallback;
import com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.AuthResultListener;
import com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.WebViewFragment;
import com.norveza.asklikeplus.base.Navigator;
import com.norveza.asklikeplus.ui.AppEventBus;

import app.prefs.AppFlagsPrefs;

import java.util.concurrent.TimeUnit;

import utils.DeveloperGate;
import utils.FontUtils;
import utils.Throttle;

public class LaunchActivity extends AuthActivity implements AuthCallback, LoginCallback, HelpCallback, AuthResultListener {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    /**
     * Two-second window (2000 ms) that onBackPressed consults to decide between cancelling
     * authorization and only showing the hint to press again.
     */
    private final Throttle exitGuard = new Throttle(TimeUnit.SECONDS.toMillis(2));

    /**
     * Persisted flags read by routeToStart and rewritten by the callbacks; the keys used are
     * "terms_of_service_accepted_v2" and "is_authenticated_before".
     */
    private AppFlagsPrefs settings = AppFlagsPrefs.getInstance();

    private AuthNavigator navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Close a duplicate instance started on top of an already running task.
        if(!isTaskRoot()){
            if(DeveloperGate.isEnabled())AppEventBus.log("mega-hack -> isTaskRoot()");
            finish();
        } else if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            if(DeveloperGate.isEnabled())AppEventBus.log("mega-hack -> FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            finish();
        } else {
            // Layout, binding and routing happen only when the instance is kept; ButterKnife.bind
            // must run before setCoordinatorLayout, since the field is null until bound.
            setContentView(R.layout.activity_web_view_auth);
            ButterKnife.bind(this);
            setCoordinatorLayout(coordinatorLayout);
            setStatusBarColorV1(R.color.teal_800, R.color.teal_800);
            routeToStart();
        }

    }

    public void setNavigator(AuthNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Terms not accepted shows TermsOfServiceFragment; terms accepted and signed in before shows
     * AuthenticationFragment; terms accepted only shows LaunchFragment.
     */
    private void routeToStart(){
        if(settings.getFlag("terms_of_service_accepted_v2")){
            if(settings.getFlag("is_authenticated_before"))
                showAuthFragment();
            else showIntroFragment();
        }
        else replaceFragment(TermsOfServiceFragment.class, TermsOfServiceFragment.class.getName());
    }

    /**
     * LaunchState lives only in memory, so the first call in a process passes false and every
     * later call passes true.
     */
    private void showIntroFragment(){
        Bundle args  = new Bundle();
        args.putBoolean("is_showed_before", LaunchState.INSTANCE.showedBefore);
        replaceFragment(LaunchFragment.class, LaunchFragment.class.getName(), args);
        LaunchState.INSTANCE.showedBefore = true;
    }

    private void showWebViewFragment(){
        replaceFragment(WebViewFragment.class, WebViewFragment.class.getName());
    }

    private void showAuthFragment(){
        replaceFragment(AuthenticationFragment.class, AuthenticationFragment.class.getName());
    }

    @Override
    public void onLoginRequested() {
        showWebViewFragment();
    }

    @Override
    public void onAuthSucceeded() {
        showIntroFragment();
    }

    @Override
    public void onAuthFailed() {
        showAuthFragment();
    }


    /**
     * The old flag value is read before it is cleared so that the NOT_AUTHENTICATED branch below
     * can tell a returning user from a new one; the intro screen is shown before any message.
     */
    @Override
    public void onAuthError(AuthErrorCode code) {
        boolean isAuthenticatedBefore = settings.getFlag("is_authenticated_before");
        settings.setFlag("is_authenticated_before", false);
        showIntroFragment();
        switch (code){
            case PARSE_EXCEPTION:
                showErrorSnackbar(getString(R.string.parseErrorMsg));
                break;
            case CAPTCHA_EXCEPTION:
                showErrorSnackbar(getString(R.string.somethingWentWrongMsg) + " " + code.name());
                break;
            case IO_EXCEPTION:
                showErrorSnackbar(getString(R.string.connectionErrorMsg));
                break;
            case INVALID_DEVICE_ID:
            case N_A:
            case WRONG_LOGIN_DATA:
                showErrorSnackbar(getString(R.string.somethingWentWrongMsg) + " " + code.name());
                break;
            case BACKEND_EXCEPTION:
                showErrorSnackbar(getString(R.string.backendIsUnavailableMsg));
                break;
            case NEED_TO_REGISTER_ACCOUNT:
            case NOT_AUTHENTICATED:
                // A user who had signed in before gets the intro screen with no snackbar; only a
                // first-time user sees the explanation.
                if(isAuthenticatedBefore) break;
                String msg = getString(R.string.youAreNotAuthenticatedMsg);
                // The message string must contain the "[icon]" placeholder, because the image
                // span's range is taken from its position; for example, "Tap [icon]" gives the
                // range 4 to 10.
                Bitmap bt = BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_24dp);
                String stub = "[icon]";
                int findIndex = msg.indexOf(stub);
                int endIndex = findIndex + stub.length();
                SpannableString spannableString = new SpannableString(msg);
                spannableString.setSpan(new ImageSpan(this, bt), findIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                showErrorSnackbar(spannableString);
                break;
            case NEED_TO_CONFIRM_LOGIN_VK:
            case NEED_TO_CONFIRM_LOGIN_FACEBOOK:
            case OTHER_ERROR:
                showErrorSnackbar(getString(R.string.somethingWentWrongMsg) + " " + code.name());
                break;
            case OLD_APP_VERSION:
                showOldAppDialog();
                break;
            // OK shows nothing, so the user is left on the intro screen.
            case OK:
                break;
            // Reached only for a code constant not listed above.
            default:
                throw new IllegalStateException();
        }

    }

    /**
     * Not cancelable, and its only button leads to the store rating page through
     * UpdateClickListener.
     */
    private void showOldAppDialog(){
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.oldAppAttentionDialogTitle)
                .setMessage(R.string.oldAppAttentionDialogMessage)
                .setCancelable(false)
                .setPositiveButton(R.string.updateTxt, new UpdateClickListener(this))
                .create();
        dialog.show();
        // Fonts are applied after show(), because the dialog's title, message and button views are
        // looked up from its inflated layout.
        applyDialogFonts(dialog);
    }

    private void applyDialogFonts(AlertDialog dialog){
        View title = dialog.findViewById(R.id.alertTitle);
        View msg = dialog.findViewById(android.R.id.message);
        Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        Button btnNeutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        FontUtils.applyFontToViews(R.string.font_roboto_medium, title);
        FontUtils.applyFontToViews(R.string.font_roboto_light, msg);
        FontUtils.applyFontToViews(R.string.font_roboto_regular, btnPositive, btnNegative, btnNeutral);
    }

    @Override
    public void onAuthenticated() {
        // With this flag set, the next launch routes straight to AuthenticationFragment.
        settings.setFlag("is_authenticated_before", true);
        Navigator.getInstance().openMain(this);
    }


    @Override
    public void onBackPressed() {

        // Only the authentication and web-view screens ask for confirmation; any other fragment
        // finishes the activity, and an empty container falls back to the default behaviour.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if(fragment != null){
            Class myClazz = fragment.getClass();
            if(myClazz == AuthenticationFragment.class || myClazz == WebViewFragment.class){
                if(exitGuard.isWithinTimeout()){
                    // Clearing the flag makes the next routeToStart show the intro instead of the
                    // authentication screen.
                    settings.setFlag("is_authenticated_before", false);
                    showIntroFragment();
                }else AppEventBus.showMessage(R.string.toInterruptAuthorizationPleaseClickOneMoreTime);
            } else finish();
        } else super.onBackPressed();


    }

    private void showErrorSnackbar(CharSequence msg){
        // Error snackbars stay visible for 7000 ms.
        showSnackbar(msg, 7000);
    }

    @Override
    public void onHelpRequested() {
        // Recording acceptance here makes routeToStart skip TermsOfServiceFragment on later
        // launches.
        settings.setFlag("terms_of_service_accepted_v2", true);
        showIntroFragment();
    }
}
