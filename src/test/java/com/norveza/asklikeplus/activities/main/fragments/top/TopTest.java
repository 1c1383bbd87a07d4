/*
 * Tests the top screen of the main activity against the replacement servers. Other users get an
 * hour in the top through their own backend clients, the app's user logs in through LoggedIn, and
 * the top screen is opened by clicking its item in the drawer. The tests follow top users, buy
 * places with points from a promo code and stop a follow. They check the point counter in
 * ClientData, toasts, dialog messages and what SubscriptionStorage2 stores. Results arrive
 * asynchronously, so waitFor runs the main looper and polls, while page and row find views by
 * pager position and link text.
 */
package com.norveza.asklikeplus.activities.main.fragments.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jirbo.adcolony.u;
import com.lanmelor.asklikesdk.ask.data.CountersData;
import com.lanmelor.asklikesdk.backend.BackendClient;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserStats;
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.PromoCode;
import com.lanmelor.asklikesdk.backend.workers.top.data.BuyPlaceInTopParam;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUserSettings;
import com.norveza.asklikeplus.AppConstants;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.SdkVersion;
import com.norveza.asklikeplus.activities.main.MainActivity;
import com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop.dialog.ConfirmChoiceDialogFragment;
import com.norveza.asklikeplus.activities.main.fragments.top.topListFragment.TopListFragment;
import com.norveza.asklikeplus.client.RxClient;
import com.norveza.asklikeplus.client.state.ClientData;
import com.norveza.asklikeplus.data.subscriptions.SubscriptionStorage2;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import testsupport.LoggedIn;
import testsupport.Replacements;

@RunWith(RobolectricTestRunner.class)
public class TopTest {

    /**
     * Supplies the replacement site and backend, whose clock and base URL the tests use.
     */
    @Rule
    public Replacements servers = new Replacements();

    /**
     * Set only by loggedIn, so closeMain can tear down whatever activity a test started.
     */
    private ActivityController<MainActivity> mainScreen;

    /** Rewarded videos (shown now and then before a follow) would add their own points. */
    @Before
    public void noAdRewards() {
        u.setRewardAmount(0);
    }

    @After
    public void closeMain() {
        // Skipped when the test failed before building the activity.
        if (mainScreen != null) mainScreen.pause().stop().destroy();
    }

    /** The user follows bob on the site already, not alice; both are in the top. */
    @Test
    public void followingTopUsersGivesPointsOnce() throws Exception {
        // The new user starts with 20 points, as the other tests assert. bob is followed on the
        // site before the top loads, so the app only learns of it when the follow is attempted.
        MainActivity main = loggedIn();
        followOnSite("bob");
        TopListFragment list = (TopListFragment) page(openTop(main), 0);
        View empty = list.getView().findViewById(R.id.emptyContentView);
        // The list first shows its empty view, and tapping its icon loads the top users.
        assertEquals(View.VISIBLE, empty.getVisibility());

        int alice = inTop("alice"), bob = inTop("bob");
        empty.findViewById(R.id.emptyIconImageView).performClick();
        View aliceRow = row(list, R.id.topUsersRecyclerView, "@alice"), bobRow = row(list, R.id.topUsersRecyclerView, "@bob");
        assertEquals(View.GONE, empty.getVisibility());
        int points = ClientData.getInstance().getCounter().getLikePoints();

        // Following alice is expected to change her row's title to the followed text and add
        // exactly 2 points.
        aliceRow.findViewById(R.id.subscribeButton).performClick();
        final TextView aliceTitle = aliceRow.findViewById(R.id.titleTextView);
        waitFor(() -> main.getString(R.string.youAreFollowedTxt).contentEquals(aliceTitle.getText()));
        assertEquals(points + 2, ClientData.getInstance().getCounter().getLikePoints());

        // bob is already followed on the site, so the app shows the already-followed toast, the
        // counter stays at points + 2, and both users are still stored as followed.
        bobRow.findViewById(R.id.subscribeButton).performClick();
        waitFor(() -> main.getString(R.string.alreadyFollowedOnUserTxt).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(points + 2, ClientData.getInstance().getCounter().getLikePoints());
        assertTrue(SubscriptionStorage2.getInstance().isFollowed(alice));
        assertTrue(SubscriptionStorage2.getInstance().isFollowed(bob));
    }

    /** A place that ran out meanwhile: the follow is refused with its message, and nothing is stored. */
    @Test
    public void followingAUserWhoseTimeRanOut() throws Exception {
        int alice = inTop("alice");
        MainActivity main = loggedIn();
        View aliceRow = row(page(openTop(main), 0), R.id.topUsersRecyclerView, "@alice");
        // One hour of backend time uses up the 3600 s that inTop bought for alice, so the row is
        // still on screen but her place has ended.
        servers.backend.passTime(3600);
        aliceRow.findViewById(R.id.subscribeButton).performClick();
        waitFor(() -> main.getString(R.string.userNotInTopMsg).equals(ShadowToast.getTextOfLatestToast()));
        // The refused follow hides the button, leaves the starting 20 points and stores nothing.
        assertEquals(View.GONE, aliceRow.findViewById(R.id.subscribeButton).getVisibility());
        assertEquals(20, ClientData.getInstance().getCounter().getLikePoints());
        assertFalse(SubscriptionStorage2.getInstance().isFollowed(alice));
    }

    /** With 30 points (a promo code) the user buys an hour for himself and one for bob, until the points run out. */
    @Test
    public void buyingPlacesInTheTop() throws Exception {
        inTop("bob");
        MainActivity main = loggedIn();
        // The promo code adds 10 to the starting 20, which the wait checks as 30.
        RxClient.INSTANCE.usePromoCode(new PromoCode("WELCOME10")).subscribe();
        waitFor(() -> ClientData.getInstance().getCounter().getLikePoints() == 30);
        TopFragment top = openTop(main);
        View empty = page(top, 0).getView().findViewById(R.id.emptyContentView);
        // The empty view's action button is expected to move the pager to page 1, the buying page.
        empty.findViewById(R.id.emptyActionButton).performClick();
        Fragment buy = page(top, 1);
        waitFor(() -> ((ViewPager) top.getView().findViewById(R.id.viewPager)).getCurrentItem() == 1);

        ConfirmChoiceDialogFragment dialog = confirm(buy);
        TextView message = dialog.getDialog().findViewById(R.id.messageTextView);
        // An empty name keeps the dialog open with the invalid-name message; a real name buys the
        // hour, taking the counter from 30 to 20.
        buyIn(dialog, "");
        waitFor(() -> main.getString(R.string.invalidTopNameMsg).contentEquals(message.getText()));
        buyIn(dialog, "Me in the top");
        waitFor(() -> main.getString(R.string.placeInTopBoughtMsg).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, ClientData.getInstance().getCounter().getLikePoints());
        assertTrue(ClientData.getInstance().getTopInfo().getTimeStats().isUserInTop());

        ((TabLayout) buy.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        EditText link = buy.getView().findViewById(R.id.editText);
        link.setText("http://ask.fm/nobody");
        dialog = confirm(buy);
        buyIn(dialog, "Nobody");
        TextView unknown = dialog.getDialog().findViewById(R.id.messageTextView);
        waitFor(() -> main.getString(R.string.noSuchUser).contentEquals(unknown.getText()));
        dialog.dismiss();

        link.setText("http://ask.fm/bob");
        // Buying bob's place takes the counter from 20 down to 5.
        buyIn(confirm(buy), "Bob");
        waitFor(() -> ClientData.getInstance().getCounter().getLikePoints() == 5);

        // Reset so the toast read next is the one from this click; with 5 points left the button
        // shows the not-enough-points toast.
        ShadowToast.reset();
        buy.getView().findViewById(R.id.toTopButton).performClick();
        assertEquals(main.getString(R.string.notEnoughPointsBuyPlaceInTopText), ShadowToast.getTextOfLatestToast());
    }

    /**
     * On a 360dp phone (one column) the user follows alice from the top, then stops following her
     * from the list of followed users, for the points that list shows.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void stoppingAFollowTakesThePenaltyShown() throws Exception {
        int alice = inTop("alice");
        MainActivity main = loggedIn();
        TopFragment top = openTop(main);
        View aliceInTop = row(page(top, 0), R.id.topUsersRecyclerView, "@alice");
        TextView link = aliceInTop.findViewById(R.id.shortLinkTextView);
        // In one column the short link is expected on its own line ending in "\n@alice", and the
        // view has been laid out with a positive width.
        assertTrue(link.getText().toString().endsWith("\n@alice"));
        assertTrue(link.getWidth() > 0);
        aliceInTop.findViewById(R.id.subscribeButton).performClick();
        // Following alice takes the counter from 20 to 22.
        waitFor(() -> ClientData.getInstance().getCounter().getLikePoints() == 22);

        Fragment users = page(top, 2);
        View aliceRow = row(users, R.id.recyclerView, "@alice");
        TextView stop = aliceRow.findViewById(R.id.stopFollowButton);
        // The penalty is read from the digits after the minus sign in the stop button's text, so
        // the assertion follows whatever amount the list shows.
        Matcher shown = Pattern.compile("-(\\d+)").matcher(stop.getText());
        assertTrue(shown.find());
        int penalty = Integer.parseInt(shown.group(1));
        stop.performClick();
        RecyclerView rows = users.getView().findViewById(R.id.recyclerView);
        // The row disappears from the followed list, the counter drops by the shown penalty, the
        // empty view appears and alice's follow button in the top becomes visible again.
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(22 - penalty, ClientData.getInstance().getCounter().getLikePoints());
        assertEquals(View.VISIBLE, users.getView().findViewById(R.id.emptyContentView).getVisibility());
        assertFalse(SubscriptionStorage2.getInstance().isFollowed(alice));
        assertEquals(View.VISIBLE, aliceInTop.findViewById(R.id.subscribeButton).getVisibility());
    }

    // ---- helpers

    private static ConfirmChoiceDialogFragment confirm(Fragment buy) throws Exception {
        // The dialog is found in the buying page's child fragments under its tag; waitFor keeps
        // polling while the lookup gives null.
        buy.getView().findViewById(R.id.toTopButton).performClick();
        return waitFor(() -> (ConfirmChoiceDialogFragment) buy.getChildFragmentManager().findFragmentByTag("confirm_choice_dialog"));
    }

    private static void buyIn(ConfirmChoiceDialogFragment dialog, String name) {
        ((EditText) dialog.getDialog().findViewById(R.id.userNameEditText)).setText(name);
        dialog.getDialog().findViewById(R.id.positiveButton).performClick();
    }

    /** A fresh user logged in by the app's own login, on its main screen. */
    private MainActivity loggedIn() throws Exception {
        // Builds the main activity with the login intent from LoggedIn and keeps the controller
        // for closeMain.
        mainScreen = Robolectric.buildActivity(MainActivity.class, LoggedIn.user(servers)).setup();
        return mainScreen.get();
    }

    /** The user follows the target on the site itself, outside the app (with the session the login left). */
    private void followOnSite(String target) throws Exception {
        String profile = servers.site.getBaseUrl() + target;
        // Reads the CSRF token from the profile page's meta tag, because the form post below must
        // carry it.
        Matcher token = Pattern.compile("csrf-token\" content=\"([^\"]+)").matcher(read(new URL(profile).openStream()));
        token.find();
        HttpURLConnection follow = (HttpURLConnection) new URL(profile + "/follow").openConnection();
        // Redirects are not followed, so the expected 302 of a successful follow can be checked
        // directly.
        follow.setInstanceFollowRedirects(false);
        follow.setDoOutput(true);
        try (OutputStream out = follow.getOutputStream()) {
            out.write(("authenticity_token=" + URLEncoder.encode(token.group(1), "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(HttpURLConnection.HTTP_MOVED_TEMP, follow.getResponseCode());
    }

    /** Another app user (through the app's backend client) buys an hour in the top for himself; gives his id. */
    private static int inTop(String login) throws Exception {
        // A separate client with its own session against the app's backend URL, so this user is
        // not the one logged into the app.
        BackendClient client = new BackendClient(AppConstants.backendUrl, null);
        String url = "http://ask.fm/" + login;
        UserStats stats = new UserStats();
        stats.setName(login);
        stats.setAppVersion(SdkVersion.versionTag);
        stats.setDeviceId(login);
        stats.setCountersData(new CountersData(0, 0, 0));
        client.login(url, client.requestString(url), stats);
        // Buys 3600 s in the top for this user; the returned user id is what SubscriptionStorage2
        // is asked about.
        client.buyPlaceInTop(new BuyPlaceInTopParam(new TopUserSettings(login), 3600));
        return client.getSession().getUserId();
    }

    private static Fragment page(TopFragment top, int index) {
        // Takes the child fragment at that position, relying on the child fragment list following
        // the pager's page order.
        return top.getChildFragmentManager().getFragments().get(index);
    }

    private static View row(Fragment page, int listId, String link) throws Exception {
        // Looks only at the rows currently laid out and matches the short link text by substring;
        // null keeps waitFor polling until the row appears.
        final RecyclerView rows = page.getView().findViewById(listId);
        return waitFor(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView text = rows.getChildAt(i).findViewById(R.id.shortLinkTextView);
                if (text.getText().toString().contains(link)) return rows.getChildAt(i);
            }
            return null;
        });
    }

    private static TopFragment openTop(final MainActivity main) throws Exception {
        // Finds the drawer item by its visible title text and clicks it.
        RecyclerView menu = main.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        String title = main.getString(R.string.menuItemTop);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View item = menu.getChildAt(i);
            TextView name = item.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_name);
            if (name != null && title.contentEquals(name.getText())) item.performClick();
        }
        // Waits until a TopFragment in the activity is resumed, not just added.
        return waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof TopFragment && f.isResumed()) return (TopFragment) f;
            }
            return null;
        });
    }

    private static String read(InputStream in) {
        try (Scanner scanner = new Scanner(in, "UTF-8")) {
            // The "\A" delimiter returns the whole stream as one token.
            return scanner.useDelimiter("\\A").next();
        }
    }

    /** Runs the main looper until the condition gives a value (not false), for at most 10 s. */
    private static <T> T waitFor(Callable<T> condition) throws Exception {
        // Each round idles the looper 25 ms of its clock, then sleeps 25 ms of real time so
        // background work can progress; null and Boolean.FALSE keep polling, and any other value,
        // TRUE included, is returned.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            T value = condition.call();
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }
}
