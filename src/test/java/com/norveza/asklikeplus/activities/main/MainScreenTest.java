/*
 * Checks the logged-in main screen end to end: the points label, the navigation drawer with its
 * header and news footer, the daily bonus, the settings screen, the rate-me dialog and the help
 * page. Each test calls start() to build a visible MainActivity against the Replacements servers,
 * and leave() takes that activity down afterwards. Clicks that start background jobs go through
 * click(), which waits on JobManager2's job flags, while other waits poll through waitFor, which
 * also moves the main looper's clock. Intents the activity fires are not launched but read back
 * from the shadow activity with started().
 */
package com.norveza.asklikeplus.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.lanmelor.asklikesdk.ask.data.OwnerData;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.auth.LaunchActivity;
import com.norveza.asklikeplus.activities.help.HTMLHelpActivity;
import com.norveza.asklikeplus.activities.main.fragments.likes.LikesFragment;
import com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters.CounterSource;
import com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters.DefaultCountersManager;
import com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters.NewsCountersView;
import com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters.PreferencesCounterStorage;
import com.norveza.asklikeplus.activities.main.fragments.orders.LikeOrdersFragment;
import com.norveza.asklikeplus.activities.main.fragments.settings.AvatarSettings;
import com.norveza.asklikeplus.activities.main.fragments.settings.SettingsFragment;
import com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.SpecialOpportunitiesContainerFragment;
import com.norveza.asklikeplus.activities.main.fragments.top.TopFragment;
import com.norveza.asklikeplus.activities.purchases.PurchasesActivity;
import com.norveza.asklikeplus.client.manager.JobManager2;
import com.norveza.asklikeplus.client.state.ClientData;
import com.norveza.asklikeplus.dailybonus.BonusDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.prefs.AppFlagsPrefs;
import testsupport.LoggedIn;
import testsupport.Replacements;

/** The main screen, its drawer with header and footer, the daily bonus, settings, rate-me and help. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Provides the backend and site the app connects to; tests stop the backend, post news to it,
     * pass its time or add site answers.
     */
    @Rule
    public Replacements servers = new Replacements();

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    private void start() throws Exception {
        // visible() attaches the window, so views get real sizes and screen positions, which the
        // drawer layout and star-tap checks depend on.
        controller = Robolectric.buildActivity(MainActivity.class, LoggedIn.user(servers)).setup().visible();
        main = controller.get();
    }

    @After
    public void leave() {
        // Skipped when start() never got to build an activity.
        if (controller != null) controller.pause().stop().destroy();
    }

    /** Runs the main looper (its clock too, so animations end) until the condition holds, 5 s at most. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 100 rounds of 20 ms looper time plus 30 ms real sleep for background threads;
        // the final assertTrue turns a timeout into a failure.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(30);
        }
        assertTrue(condition.call());
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void click(int id) throws Exception {
        main.findViewById(id).performClick();
        // Waits until none of the four JobManager2 jobs is active, so the values read next come
        // from a finished refresh or claim.
        waitFor(() -> !JobManager2.INSTANCE.isDailyBonusJobActive() && !JobManager2.INSTANCE.isTimeToNextBonusJobActive()
                && !JobManager2.INSTANCE.isOwnerDataJobActive() && !JobManager2.INSTANCE.isRefreshNewsCountersJobActive());
    }

    private String snackbar() {
        TextView text = main.findViewById(android.support.design.R.id.snackbar_text);
        // null when no snackbar is on screen.
        return text == null ? null : text.getText().toString();
    }

    private View footer() {
        return main.getSupportFragmentManager().findFragmentById(R.id.menuFooterFragment).getView();
    }

    private Intent started() {
        // Removes and returns the oldest recorded intent, so each call consumes one; null means
        // nothing was started.
        return shadowOf(main).getNextStartedActivity();
    }

    private Intent openedFromDrawer(long identifier) {
        // The second argument true makes the drawer run its click handling as if the item were
        // tapped.
        main.drawer.setSelection(identifier, true);
        shadowOf(Looper.getMainLooper()).idle();
        return started();
    }

    /**
     * The fixed 360x640 dp xhdpi screen makes the pixel width and placement checks below
     * deterministic.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void mainScreenShowsThePointsOpensEveryDrawerScreenAndLeavesOnTheSecondBackWithinThreeSeconds() throws Exception {
        start();
        assertEquals("20", text(R.id.likePointsTextView));

        main.drawer.openDrawer();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View slider = main.drawer.getSlider();
        // The slider must be 300 dp wide, which at xhdpi density 2.0 is 600 px.
        assertEquals(Math.round(300 * main.getResources().getDisplayMetrics().density), slider.getWidth());
        // The fifth news source of the footer, whose second child is its icon; it must keep its
        // drawable's natural width and sit wholly inside the drawer.
        ImageView lastNews = (ImageView) ((ViewGroup) ((ViewGroup) footer().findViewById(R.id.newsCountersView)).getChildAt(4)).getChildAt(1);
        assertEquals(lastNews.getDrawable().getIntrinsicWidth(), lastNews.getWidth());
        int[] drawerAt = new int[2], newsAt = new int[2];
        slider.getLocationOnScreen(drawerAt);
        lastNews.getLocationOnScreen(newsAt);
        assertTrue(newsAt[0] >= drawerAt[0] && newsAt[0] + lastNews.getWidth() <= drawerAt[0] + slider.getWidth());

        // Drawer identifiers paired by index with the fragment each shows; none of them starts an
        // activity, so started() must be null.
        long[] items = {1, 2, 5, 0};
        Class<?>[] screens = {LikeOrdersFragment.class, TopFragment.class, SpecialOpportunitiesContainerFragment.class, LikesFragment.class};
        for (int i = 0; i < items.length; i++) {
            main.drawer.openDrawer();
            assertNull(openedFromDrawer(items[i]));
            assertEquals(screens[i], main.getCurrentFragment().getClass());
        }
        // Identifiers 4, 6 and 7 start activities instead: purchases, help, and a chooser whose
        // wrapped intent holds the contact mail address.
        assertEquals(PurchasesActivity.class.getName(), openedFromDrawer(4).getComponent().getClassName());
        assertEquals(HTMLHelpActivity.class.getName(), openedFromDrawer(6).getComponent().getClassName());
        Intent email = openedFromDrawer(7).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:contact@mail.example", email.getDataString());

        // The first back press only warns; three seconds of looper time let the warning lapse, so
        // the next press warns again and starts nothing.
        main.onBackPressed();
        assertEquals(main.getString(R.string.press_again_to_log_out_txt), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertNull(started());
        // Within three seconds of the previous press this one logs out: the launch screen starts
        // and the authenticated flag is cleared.
        main.onBackPressed();
        assertEquals(LaunchActivity.class.getName(), started().getComponent().getClassName());
        assertFalse(AppFlagsPrefs.getInstance().getFlag("is_authenticated_before"));
    }

    @Test
    public void menuHeaderShowsTheOwnerRefreshReloadsItAndBoostOpensTheBoosts() throws Exception {
        start();
        // The header shows the owner that ClientData holds after login.
        OwnerData owner = ClientData.getInstance().getOwnerData();
        assertEquals(owner.getName(), text(R.id.userNameTextView));
        assertEquals("@" + owner.getShortLink(), text(R.id.userShortLinkTextView));
        // The avatar loads through Glide off the main thread, so the test polls until its drawable
        // is set.
        waitFor(() -> ((ImageView) main.findViewById(R.id.avatarImageView)).getDrawable() instanceof GlideDrawable);
        main.findViewById(R.id.topIconImageView).performClick();
        // The top icon must be gone once clicked.
        waitFor(() -> main.findViewById(R.id.topIconImageView).getVisibility() == View.GONE);

        // An answer added on the site after login appears only after a refresh, which must raise
        // the footer's questions count to 1 and return the update label to its idle text.
        servers.site.addAnswer(owner.getShortLink(), "bob", "Why?", "Because.");
        click(R.id.updateTextView);
        waitFor(() -> ((TextView) footer().findViewById(R.id.questionsTextView)).getText().toString().equals("1")
                && text(R.id.updateTextView).equals(main.getString(R.string.updateTxt)));

        main.findViewById(R.id.boostImageView).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The boost button opens the purchases screen with 1 in its purchases_screen extra.
        assertEquals(1, started().getIntExtra("purchases_screen", -1));
    }

    @Test
    public void aRefreshWithTheBackendDownTellsOfTheConnectionAndEnds() throws Exception {
        start();
        // With the backend down the refresh fails: the label returns to idle, the bonus label
        // keeps its default text and the points stay 20.
        servers.backend.stop();
        click(R.id.updateTextView);
        waitFor(() -> text(R.id.updateTextView).equals(main.getString(R.string.updateTxt)));
        assertEquals(main.getString(R.string.connectionErrorMsg), ShadowToast.getTextOfLatestToast());
        assertEquals(main.getString(R.string.label_daily_bonus), text(R.id.bonusTextView));
        assertEquals("20", text(R.id.likePointsTextView));
    }

    @Test
    public void theDailyBonusIsClaimedOnceADayWithItsDialog() throws Exception {
        start();
        assertEquals(main.getString(R.string.label_daily_bonus), text(R.id.bonusTextView));

        // The claim gives 5 points, 20 to 25, and starts a 24-hour countdown on the bonus label.
        click(R.id.giftImageView);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BonusDialog);
        Dialog bonus = ShadowDialog.getLatestDialog();
        assertEquals("5 LP", ((TextView) bonus.findViewById(R.id.bonusValueTextView)).getText().toString());
        assertEquals("25", text(R.id.likePointsTextView));
        assertEquals("24:00", text(R.id.bonusTextView));
        assertEquals(main.getString(R.string.updateTxt), text(R.id.updateTextView));
        bonus.findViewById(R.id.imageView).performClick();

        JobManager2.INSTANCE.getDailyBonus();
        // A second claim the same day shows no new dialog, since the latest one is still closed,
        // credits nothing and finds the countdown below 24 hours.
        click(R.id.giftImageView);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("25", text(R.id.likePointsTextView));
        assertTrue(text(R.id.bonusTextView).startsWith("23:"));

        // Moving the backend clock on by one day (86400 s) makes the bonus claimable again: a new
        // dialog appears and 25 + 5 = 30.
        servers.backend.passTime(TimeUnit.DAYS.toSeconds(1));
        click(R.id.giftImageView);
        waitFor(() -> ShadowDialog.getLatestDialog() != bonus);
        assertEquals("30", text(R.id.likePointsTextView));
    }

    @Test
    public void menuFooterShowsTheNewsOfTheBackendOpensItsLinksAndTheTerms() throws Exception {
        start();
        View footer = footer();
        // Child 2 of the counters view is one news source: child 0 its count badge, child 1 its
        // icon; the badge is hidden while there is no news.
        ViewGroup vk = (ViewGroup) ((ViewGroup) footer.findViewById(R.id.newsCountersView)).getChildAt(2);
        assertEquals(View.INVISIBLE, vk.getChildAt(0).getVisibility());
        servers.backend.postNews("vk");
        servers.backend.postNews("vk");
        // Two posts on the backend read as 2 after a refresh.
        click(R.id.updateTextView);
        assertEquals("2", ((TextView) vk.getChildAt(0)).getText().toString());
        NewsCountersView counters = footer.findViewById(R.id.newsCountersView);
        // The source reports 5 for every id; installing the manager redraws the counts at once,
        // without any refresh.
        counters.setCountersManager(new DefaultCountersManager(new PreferencesCounterStorage(main), new CounterSource() {
            public int getCount(String id) {
                return 5;
            }

            public boolean isVisible(String id) {
                return true;
            }

            public boolean isEnabled() {
                return false;
            }
        }));
        assertEquals("a new manager's counts are drawn", "5", ((TextView) vk.getChildAt(0)).getText().toString());

        // Tapping the icon opens the source's link and hides the badge again.
        vk.getChildAt(1).performClick();
        assertEquals("http://vk.com/example", started().getDataString());
        assertEquals(View.INVISIBLE, vk.getChildAt(0).getVisibility());

        // Neutral in the terms dialog brings up another dialog whose positive button leaves the
        // accepted flag false and starts the launch screen.
        terms(footer, AlertDialog.BUTTON_NEUTRAL);
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertFalse(AppFlagsPrefs.getInstance().getFlag("terms_of_service_accepted_v2"));
        assertEquals(LaunchActivity.class.getName(), started().getComponent().getClassName());
        // Opening the terms again and pressing positive sets the accepted flag.
        terms(footer, AlertDialog.BUTTON_POSITIVE);
        assertTrue(AppFlagsPrefs.getInstance().getFlag("terms_of_service_accepted_v2"));
    }

    /** Opens the terms from the footer and presses one of its buttons. */
    private static void terms(View footer, int button) {
        footer.findViewById(R.id.termsOfServiceTextView).performClick();
        pressDialogButton(button);
    }

    private static void pressDialogButton(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling lets the button handler run, and shows any dialog it opens, before the next
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsSwitchTheAvatarsShowAnInterstitialAndRateMeAndHelpOpens() throws Exception {
        start();
        // Menu identifier 9 shows the settings fragment, reached here without opening the drawer.
        main.handleMenuIdentifier(9);
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment settings = (SettingsFragment) main.getCurrentFragment();

        // Loading avatars in the top list starts on, and one click on its preference turns it off.
        assertTrue(AvatarSettings.getInstance().isLoadAvatarsInTop());
        settings.findPreference("isShouldLoadAvatarsInTop").performClick();
        assertFalse(AvatarSettings.getInstance().isLoadAvatarsInTop());

        // Clicked up to five times, stopping as soon as the snackbar reads "true"; the assertion
        // after the loop fails if no click produced it.
        for (int i = 0; i < 5 && !"true".equals(snackbar()); i++) {
            settings.findPreference("showInterstitial").performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("true", snackbar());

        // A three-star tap closes the dialog and starts nothing, while a five-star tap opens the
        // app's store page.
        settings.findPreference("showRateMeDialog").performClick();
        tapStar(R.id.star3ImageButton);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(started());
        settings.findPreference("showRateMeDialog").performClick();
        tapStar(R.id.star5ImageButton);
        assertEquals("market://details?id=com.norveza.asklikeplus", started().getDataString());

        Intent helpIntent = openedFromDrawer(6);
        // The help intent from the drawer is only recorded, so the activity is built from it by
        // hand.
        HTMLHelpActivity help = Robolectric.buildActivity(HTMLHelpActivity.class, helpIntent).setup().get();
        assertEquals("file:///android_asset/help/en/help_main.html", shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl());
        // The loaded URL points into the assets, so the file is opened to show that it exists and
        // starts with a nonzero byte.
        try (InputStream page = help.getAssets().open("help/en/help_main.html")) {
            assertTrue(page.read() > 0);
        }
    }

    @Test
    public void rateMeComesAtMostEveryThreeDaysUntilAStarTurnsItOff() throws Exception {
        start();
        // The task runs directly on the test thread; its first two runs show no rate-me dialog.
        ProfileSyncTask task = new ProfileSyncTask(main);
        task.run();
        task.run();
        assertNull(ShadowDialog.getLatestDialog());
        // Moving the stored last-show time three days back makes the next run show the dialog.
        main.getSharedPreferences("rate_me_dialog_flags", 0).edit()
                .putLong("lost_show_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)).commit();
        task.run();
        Dialog rateMe = ShadowDialog.getLatestDialog();
        assertTrue(rateMe.isShowing());
        // A one-star tap closes the dialog and starts nothing.
        tapStar(R.id.star1ImageButton);
        assertFalse(rateMe.isShowing());
        assertNull(started());
        // Even with the time moved back again, the latest dialog is still the closed one, so the
        // star tap has turned the prompt off.
        main.getSharedPreferences("rate_me_dialog_flags", 0).edit()
                .putLong("lost_show_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(3)).commit();
        task.run();
        assertEquals(rateMe, ShadowDialog.getLatestDialog());
    }

    /** A finger down and up in the middle of a star of the rate-me dialog. */
    private static void tapStar(int id) {
        // Idling first lets the dialog finish showing and laying out before its star is located.
        shadowOf(Looper.getMainLooper()).idle();
        View star = ShadowDialog.getLatestDialog().findViewById(id);
        int[] at = new int[2];
        star.getLocationOnScreen(at);
        // The star's centre in screen coordinates; both events share one timestamp, so they arrive
        // as a tap rather than a long press.
        float x = at[0] + star.getWidth() / 2f, y = at[1] + star.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        star.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        star.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
