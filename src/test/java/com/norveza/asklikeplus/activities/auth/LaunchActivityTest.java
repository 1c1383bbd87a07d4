/*
 * Runs LaunchActivity under Robolectric, with site and backend replacements, and checks which
 * screen the launch flow shows. The paths lead from the terms of service through the intro, web
 * view login and authentication to MainActivity. Two stored flags, terms accepted and
 * authenticated before, are reset before each test and then set per case to choose the path. Web
 * view login is simulated by calling the shadow's WebViewClient and WebChromeClient callbacks by
 * hand. Background work is awaited by polling while the main looper is idled. The error cases are
 * an expired site session, a backend that is down and a backend with a stricter minimum app
 * version.
 */
package com.norveza.asklikeplus.activities.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.auth.fragments.AuthenticationFragment;
import com.norveza.asklikeplus.activities.auth.fragments.LaunchFragment;
import com.norveza.asklikeplus.activities.auth.fragments.TermsOfServiceFragment;
import com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.WebViewFragment;
import com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.cookies.WebViewCookieManager;
import com.norveza.asklikeplus.activities.main.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import app.prefs.AppFlagsPrefs;
import backend.BackendServer;
import site.SiteServer;
import testsupport.LoggedIn;
import testsupport.Replacements;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Rule
    public Replacements servers = new Replacements();

    /**
     * The same instance serves every test, which is why newUser resets both flags first.
     */
    private final AppFlagsPrefs flags = AppFlagsPrefs.getInstance();

    @Before
    public void newUser() {
        flags.setFlag("terms_of_service_accepted_v2", false);
        flags.setFlag("is_authenticated_before", false);
    }

    @Test
    public void firstStartShowsTheTermsAndAcceptingThemIsRemembered() {
        // Static state shared across tests; cleared so this test does not depend on an earlier
        // launch.
        LaunchState.INSTANCE.showedBefore = false;
        LaunchActivity activity = start();
        assertTrue(shown(activity) instanceof TermsOfServiceFragment);

        // Accepting replaces the terms with the intro, and a new activity starts straight at the
        // intro, which shows that the acceptance was stored.
        activity.findViewById(R.id.acceptButton).performClick();

        assertTrue(shown(activity) instanceof LaunchFragment);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.iconImageView).isShown());
        assertTrue(shown(start()) instanceof LaunchFragment);
    }

    @Test
    public void theIntroLogsInThroughTheSiteLoginPageAndOpensTheMainScreen() throws Exception {
        flags.setFlag("terms_of_service_accepted_v2", true);
        LaunchActivity activity = start();

        WebView webView = openWebLogin(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String page = servers.site.getBaseUrl() + "login?step=2";
        // Step 2 of the login page may load in the web view; signup is blocked (true is returned)
        // and the last allowed page is loaded again.
        assertFalse(client.shouldOverrideUrlLoading(webView, page));
        assertTrue("a blocked page is not loaded", client.shouldOverrideUrlLoading(webView, servers.site.getBaseUrl() + "signup"));
        assertEquals("the last page loads again", page, shadowOf(webView).getLastLoadedUrl());
        // Returns the login whose session the site now holds; MainActivity must later show it.
        String login = LoggedIn.siteSession(servers.site);
        finishWebLogin(activity, webView);

        AuthenticationFragment auth = (AuthenticationFragment) shown(activity);
        // Waits until MainActivity is started; meanwhile the authentication screen shows the daily
        // tip.
        Intent main = awaitStarted(activity);
        assertEquals(View.VISIBLE, auth.getView().findViewById(R.id.dailyTipTextView).getVisibility());
        assertTrue(flags.getFlag("is_authenticated_before"));
        assertOwnerShown(main, login);
    }

    @Test
    public void aLaterStartGoesThroughAuthenticationStraightToTheMainScreen() throws Exception {
        String login = LoggedIn.siteSession(servers.site);
        flags.setFlag("terms_of_service_accepted_v2", true);
        flags.setFlag("is_authenticated_before", true);

        // Only create has run, so the authentication fragment is already chosen before the rest of
        // the lifecycle.
        ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).create();
        assertTrue(shown(launch.get()) instanceof AuthenticationFragment);
        launch.start().postCreate(null).resume().visible();

        assertOwnerShown(awaitStarted(launch.get()), login);
    }

    @Test
    public void aWrongOrExpiredSiteSessionGoesBackToTheIntroWithTheLoginHintForNewUsersOnly() throws Exception {
        flags.setFlag("terms_of_service_accepted_v2", true);
        LaunchActivity activity = start();
        WebView webView = openWebLogin(activity);
        // A session cookie the site rejects, placed in the web view's cookies before login
        // finishes.
        WebViewCookieManager.getInstance().getWebViewCookieManager()
                .setCookie(servers.site.getBaseUrl(), SiteServer.SESSION_COOKIE + "=expired; Path=/");
        finishWebLogin(activity, webView);

        await(() -> shown(activity) instanceof LaunchFragment && snackbar(activity) != null);
        assertEquals(activity.getString(R.string.youAreNotAuthenticatedMsg), snackbar(activity));

        // For a returning user the same failure leads to the intro with no snackbar, and the flag
        // is cleared so the next start counts as a new user.
        flags.setFlag("is_authenticated_before", true);
        LaunchActivity later = start();
        await(() -> shown(later) instanceof LaunchFragment);
        assertNull(snackbar(later));
        assertFalse(flags.getFlag("is_authenticated_before"));
    }

    @Test
    public void aBackendThatIsDownShowsTheConnectionError() throws Exception {
        flags.setFlag("terms_of_service_accepted_v2", true);
        LaunchActivity activity = start();
        // Stopped after the intro shows, so the login's first backend call fails.
        servers.backend.stop();

        activity.findViewById(R.id.loginButton).performClick();
        TextView message = shown(activity).getView().findViewById(R.id.messageTextView);
        await(() -> activity.getString(R.string.connectionErrorMsg).equals(message.getText().toString()));

        // A returning user sees the same error as a snackbar on the intro instead.
        flags.setFlag("is_authenticated_before", true);
        LaunchActivity later = start();
        await(() -> activity.getString(R.string.connectionErrorMsg).equals(snackbar(later)));
        assertTrue(shown(later) instanceof LaunchFragment);
    }

    @Test
    public void anOldAppVersionAsksForTheUpdate() throws Exception {
        // A second backend started with this property replaces the rule's backend for this test;
        // the finally block removes both.
        System.setProperty("asklike.backend.minAppVersion", "224");
        BackendServer strict = new BackendServer(0, servers.site.getBaseUrl());
        strict.start();
        System.setProperty("asklike.backend.domain", strict.getBaseUrl());
        try {
            LoggedIn.siteSession(servers.site);
            flags.setFlag("terms_of_service_accepted_v2", true);
            flags.setFlag("is_authenticated_before", true);
            LaunchActivity activity = start();

            await(() -> !ShadowDialog.getShownDialogs().isEmpty());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
            assertEquals(activity.getString(R.string.oldAppAttentionDialogMessage),
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // The positive button opens the store page for the app's own package.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("market://details?id=" + activity.getPackageName(),
                    shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            System.clearProperty("asklike.backend.minAppVersion");
            strict.stop();
        }
    }

    private static LaunchActivity start() {
        // setup runs the lifecycle through to a visible activity.
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    private static Fragment shown(LaunchActivity activity) {
        // Idling the main looper commits pending fragment transactions before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static String snackbar(LaunchActivity activity) {
        TextView text = activity.findViewById(R.id.snackbar_text);
        // Null when no snackbar is showing.
        return text == null ? null : text.getText().toString();
    }

    /** The intro's login button; returns the web view once it has loaded the site's login page. */
    private WebView openWebLogin(LaunchActivity activity) throws InterruptedException {
        activity.findViewById(R.id.loginButton).performClick();
        WebView webView = ((WebViewFragment) shown(activity)).getView().findViewById(R.id.webView);
        await(() -> (servers.site.getBaseUrl() + "login").equals(shadowOf(webView).getLastLoadedUrl()));
        return webView;
    }

    /** The web view's part once the user has logged in on the site: the finish URL loads; then done. */
    private void finishWebLogin(LaunchActivity activity, WebView webView) {
        String finish = servers.site.getBaseUrl() + "account/wall";
        // Mimics a full page load of the finish URL (override check, start, progress 100, finish);
        // the done menu item then submits.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, finish);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, finish, null);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, finish);
        shadowOf(activity).clickMenuItem(R.id.action_done);
    }

    private static Intent awaitStarted(LaunchActivity activity) throws InterruptedException {
        // A one-element array lets the lambda hand back the intent it caught.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void assertOwnerShown(Intent main, String login) {
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, main).setup();
        assertFalse(screen.get().isFinishing());
        assertEquals("@" + login, ((TextView) screen.get().findViewById(R.id.userShortLinkTextView)).getText().toString());
        screen.pause().stop().destroy();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds, idling the main looper each round so posted
        // results run; on timeout it throws AssertionError.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
