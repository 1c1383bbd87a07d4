/*
 * Drives the likes screen's extra-points tab, the offers list and the promo code dialog of a
 * MainActivity built afresh for each test, and checks the points label, snackbars, toasts and
 * dialogs they produce. The Replacements rule provides the servers the app talks to, and tests
 * stop or inspect its backend and site directly. Requests finish on real background threads, so
 * each step either drains the main looper with idle() or polls with waitFor until the UI shows the
 * expected state, failing after five seconds.
 */
package com.norveza.asklikeplus.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.likes.LikesFragment;
import com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers.AppsOffersFragment;
import com.pollfish.main.PollFish;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import testsupport.LoggedIn;
import testsupport.Replacements;

/**
 * The extra-points tab, the offers tab and the promo codes tab, each from a freshly logged-in user
 * (20 points on the backend) against the replacements and the ad/survey stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtraPointsOffersPromoCodesTest {

    /**
     * Runs around each test, so the server replacements exist before logIn builds the activity
     * against them.
     */
    @Rule
    public Replacements servers = new Replacements();

    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        // setup() drives the activity through create, start and resume, so its fragments and first
        // looper tasks exist before any test reads them.
        main = Robolectric.buildActivity(MainActivity.class, LoggedIn.user(servers)).setup().get();
    }

    @Test
    public void extraPointsTabPlaysVideoRunsSurveyAndShowsHelp() throws Exception {
        // Right after login fragmentContainer holds the likes screen; the cast fails if another
        // screen is shown first.
        LikesFragment likes = (LikesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        likes.showExtraPointsTab();
        idle();
        // Showing the tab is enough to bring up the survey indicator.
        assertTrue("the survey indicator comes with the tab", PollFish.isShown());

        System.gc(); // earlier tests' screens left reward listeners with the stand-in, held weakly
        main.findViewById(R.id.watchVideoButton).performClick();
        idle();
        // The starting 20 points plus the 10 for the video give 30.
        assertEquals("30", text(main, R.id.likePointsTextView));
        assertEquals("You have got 10 LP for the video.", text(main, R.id.snackbar_text));

        main.findViewById(R.id.helpImageButton).performClick();
        idle();
        // The help dialog is read through its decor view, since text() accepts any View as root.
        assertEquals(main.getString(R.string.extra_points_description),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));

        // the backend credits a survey: after its message the app reloads the points (still 20 there)
        assertTrue(PollFish.surveyCompleted(false, 3));
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("You have got "));
        // Polled rather than checked at once, because the reload answers on a background thread;
        // the label drops from 30 back to the backend's 20.
        waitFor(() -> "20".equals(text(main, R.id.likePointsTextView)));

        ((ViewPager) likes.getView().findViewById(R.id.viewPager)).setCurrentItem(0);
        idle();
        // Moving the pager to its first page hides the indicator; the tab is then shown again so
        // that the drawer switch below is what hides it.
        assertFalse(PollFish.isShown());
        likes.showExtraPointsTab();
        idle();
        // Drawer item 5 replaces the likes screen with another one.
        main.drawer.setSelection(5L, true);
        idle();
        assertFalse("leaving the likes screen stops the survey indicator", PollFish.isShown());
    }

    @Test
    public void offersTabConfirmsReviewOnceAndCopiesLink() throws Exception {
        // An installed package named after the first offer is registered before the list loads;
        // with it, that offer reads "Get 3 LP".
        PackageInfo reviewed = new PackageInfo();
        reviewed.packageName = "offer_video";
        shadowOf(main.getPackageManager()).installPackage(reviewed);
        main.drawer.setSelection(5L, true);
        idle();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerView);
        // The list fills from a background request, so the test polls until both offers are bound.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The list is not laid out on its own here; measuring and laying it out by hand creates
        // the child views that getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        TextView confirm = (TextView) list.getChildAt(0).findViewById(R.id.actionButton);
        assertEquals("Get 3 LP", confirm.getText().toString());

        confirm.performClick();
        // 20 + 3 = 23 once the confirmation reaches the backend.
        waitFor(() -> "23".equals(text(main, R.id.likePointsTextView)));
        assertEquals("You have got 3 LP", text(main, R.id.snackbar_text));
        assertEquals("Open", confirm.getText().toString());

        // a second confirmation: the backend answers ALREADY_CONFIRMED, the offer stays confirmed
        main.tryCancelSnackbar();
        AppsOffersFragment offers = (AppsOffersFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer).getChildFragmentManager().getFragments().get(0);
        // Goes through the presenter because the button now opens the offer instead of confirming
        // it.
        offers.presenter.confirm(1);
        // The button is disabled while the request runs and enabled again once the answer arrives,
        // with the points still 23.
        assertFalse(confirm.isEnabled());
        waitFor(confirm::isEnabled);
        assertEquals("Open", confirm.getText().toString());
        assertEquals("23", text(main, R.id.likePointsTextView));
        assertEquals(null, text(main, R.id.snackbar_text));

        // no browser here: the offer's link is copied instead
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        list.getChildAt(1).findViewById(R.id.actionButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The second offer's link is built from the site replacement's base URL.
        assertEquals(servers.site.getBaseUrl() + "offers/2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link copied.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promoCodesTabRedeemsCodesAndTellsWhyNot() throws Exception {
        main.drawer.setSelection(5L, true);
        idle();
        // Each row pairs a code with the expected dialog message; order matters, since the second
        // WELCOME10 row relies on the first having redeemed it.
        String[][] cases = {
                {"WELCOME10", "You have got 10 LP"},
                {"WELCOME10", main.getString(R.string.promoCodeAlreadyUsedMsg)},
                {"USEDUP", main.getString(R.string.promoCodeNoFreeSlotsMsg)},
                {"OLDCODE", main.getString(R.string.promoCodeIsNotActiveMsg)},
                {"NOSUCHCODE", main.getString(R.string.noSuchPromoCodeMsg)},
                {"", main.getString(R.string.noSuchPromoCodeMsg)}};
        for (String[] c : cases) {
            assertEquals(c[0], c[1], applyPromoCode(c[0]));
        }
        // Only the first redemption credits points: 20 + 10 = 30.
        assertEquals("30", text(main, R.id.likePointsTextView));
    }

    @Test
    public void promoCodeWithoutBackendTellsConnectionError() throws Exception {
        main.drawer.setSelection(5L, true);
        idle();
        // Stopped after the screen is open, so only the redemption request itself fails.
        servers.backend.stop();
        assertEquals(main.getString(R.string.connectionErrorMsg), applyPromoCode("WELCOME10"));
    }

    /** Enters the code, applies it and returns the message of the dialog that redeems it. */
    private String applyPromoCode(String code) throws Exception {
        ((EditText) main.findViewById(R.id.promoCodeEditText)).setText(code);
        main.findViewById(R.id.applyPromoCodeButton).performClick();
        idle();
        // Looked up by tag after idle() has let the fragment transaction run.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("check_promo_code_dialog");
        TextView message = (TextView) dialog.getDialog().findViewById(R.id.messageTextView);
        // The message view stays hidden until the answer of the background request arrives.
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        // Dismissed and idled so that the next call's tag lookup finds a new dialog rather than
        // this one.
        dialog.dismiss();
        idle();
        return message.getText().toString();
    }

    /**
     * Accepts a View or a MainActivity as root; returns null when no view has the id, which lets
     * tests assert that no snackbar is shown.
     */
    private static String text(Object root, int id) {
        View view = root instanceof View ? ((View) root).findViewById(id) : ((MainActivity) root).findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; background work runs on real threads. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 5 s of wall time; each round moves the looper clock 500 ms so delayed posts run,
        // then sleeps 20 ms to give background threads time.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            if (condition.call()) return;
        }
        // Reaching the deadline fails the test instead of returning.
        throw new AssertionError("timed out");
    }
}
