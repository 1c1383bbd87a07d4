/*
 * Tests the earning flow from the earnings screen. Setup puts bob's answer on the replacement
 * site, has bob order five likes on it through his own backend client, then opens the main
 * activity for a freshly logged-in user and digs the earnings fragment out of its fragment tree.
 * Each test taps the screen's button to start earning, then uses tick to advance the main looper's
 * clock to the service's next step and waits for that step to finish. It then checks the service
 * state through the API holder, the point counter, the site's HTML, posted notifications and the
 * like attempts stored in the database.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.earnings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lanmelor.asklikesdk.ask.data.CountersData;
import com.lanmelor.asklikesdk.backend.BackendClient;
import com.lanmelor.asklikesdk.backend.utils.method_executor.url.BackendServerType;
import com.lanmelor.asklikesdk.backend.utils.method_executor.url.BackendURL;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserStats;
import com.lanmelor.asklikesdk.backend.workers.likes.create.CreateOrderResult;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeBid;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.lanmelor.asklikesdk.backend.workers.likes.orders.LikesFilter;
import com.lanmelor.asklikesdk.backend.workers.likes.orders.LoadLikesResult;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.testStatistics.StatisticsPagerFragment;
import com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication.cookies.WebViewCookieManager;
import com.norveza.asklikeplus.activities.main.MainActivity;
import com.norveza.asklikeplus.activities.main.fragments.testStatistics.likeAttempts.LikeAttemptsFragment;
import com.norveza.asklikeplus.client.AppClient;
import com.norveza.asklikeplus.data.likes.LikeAttemptContainer;
import com.norveza.asklikeplus.data.likes.LikeDatabaseHelper;
import com.norveza.asklikeplus.service.EarnPointsApi;
import com.norveza.asklikeplus.service.EarnPointsApiHolder;
import com.norveza.asklikeplus.service.RefundPointReceiver;
import com.norveza.asklikeplus.service.RefundProtocol;
import com.norveza.asklikeplus.service.WorkState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import testsupport.LoggedIn;
import testsupport.Replacements;

/**
 * Earning points from the earnings screen through the bound service, against the replacements: bob
 * orders likes on a new answer, a new user earns them.
 */
@RunWith(RobolectricTestRunner.class)
public class EarningPointsTest {
    /**
     * Provides the replacement site and backend that every request in these tests goes to; the
     * helpers read their base URLs and clocks.
     */
    @Rule
    public Replacements servers = new Replacements();

    private BackendClient bob;
    private long answer;
    private EarningPointsFragment screen;
    private Context app;
    private ActivityController<MainActivity> host;

    @Before
    public void orderAndOpenTheScreen() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // With auto-scheduling on, alarms set through AlarmManager run as the shadow main looper's
        // clock is idled forward, which is how tick makes the service's next step start.
        ShadowAlarmManager.setAutoSchedule(true);
        answer = servers.site.addAnswer("bob", null, "Coffee?", "Black.");
        bob = backendUser("bob");
        // The bid asks for 5 likes on bob's answer; the order must be CREATED or the new user
        // would have no task to take.
        assertEquals(CreateOrderResult.CREATED, bob.requestLikeInfo(new LikeBid(5, new QuestionLinkData("bob", String.valueOf(answer)))));
        host = Robolectric.buildActivity(MainActivity.class, LoggedIn.user(servers)).setup();
        // Drains pending main-thread work so the fragments are committed and their views exist
        // before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        // find returns null when no EarningPointsFragment is attached, and every test would then
        // fail on its first use of screen.
        screen = find(host.get().getSupportFragmentManager(), EarningPointsFragment.class);
    }

    @Test
    public void earnsFromTheButtonInStableAndThreadModes() throws Exception {
        // The button is tapped with real touch events rather than performClick, so its own touch
        // handling runs; starting is expected to put the service into WORK straight away.
        tap((View) screen.earningPointsButton);
        assertEquals(WorkState.WORK, api().getEarningsData().getState());
        // The first step takes bob's task and likes his answer on the site, so the answer's count
        // becomes 1.
        tick();
        assertEquals(1, likesOnSite());
        // Moving the backend clock 20 s past the taken task lets the next step earn the point: 20
        // starting points + 1 = 21, and bob's order counts one like.
        servers.backend.passTime(20);
        tick();
        assertEquals(21, AppClient.INSTANCE.counterValue());
        assertEquals(1, bobsOrder().getGotLikes());
        assertTrue(screen.gottenPointsTextView.getText().toString().endsWith("+1 LP"));
        assertTrue(notification(108).extras.getCharSequence(Notification.EXTRA_TEXT).toString().endsWith(" 1"));
        // After 50 s of looper time the button's private progress field is expected at 50, within
        // 1.
        idleFor(50);
        assertEquals(50, progress(), 1);

        // Switching the thread-earning mode stops the service, so the button has to be tapped
        // again before earning resumes.
        screen.threadEarningModeSwitch.performClick();
        assertEquals(WorkState.NOT_WORK, api().getEarningsData().getState());
        // This user has already liked bob's answer, so with carol's new order the next step is
        // expected to like carol's answer, seen as the liked marker on her page.
        long other = servers.site.addAnswer("carol", null, "Tea?", "Green.");
        backendUser("carol").requestLikeInfo(new LikeBid(5, new QuestionLinkData("carol", String.valueOf(other))));
        tap((View) screen.earningPointsButton);
        tick();
        assertTrue(page("carol/answers/" + other).contains("like-box liked"));
    }

    @Test
    public void reTicksWhenTooEarlyOverdueOrWithoutTasks() throws Exception {
        // Expected steps: first an OK take with TO_EARLY_TO_EARN_POINT; after bob cancels and 20 s
        // pass, NO_FREE_SLOTS with OVERDUE; then NO_TASKS_IN_SYSTEM with GOT_NOTHING. None of them
        // stops the service, and the counter stays at its starting 20.
        tap((View) screen.earningPointsButton);
        tick();
        bob.requestLikeCancel(bobsOrder());
        servers.backend.passTime(20);
        tick();
        tick();
        assertEquals("OK TO_EARLY_TO_EARN_POINT, NO_FREE_SLOTS OVERDUE, NO_TASKS_IN_SYSTEM GOT_NOTHING", tried());
        assertEquals(WorkState.WORK, api().getEarningsData().getState());
        assertEquals(20, AppClient.INSTANCE.counterValue());
    }

    @Test
    public void aLikeTheSiteRefusesStopsEarningWithItsAlert() throws Exception {
        // The site refuses every like from this user's short link, so the take succeeds but adding
        // the like fails; the service stops, removes its progress notification 108 and posts
        // notification 109 with the can't-like message.
        servers.site.refuseLikes(AppClient.INSTANCE.getOwner().getShortLink());
        tap((View) screen.earningPointsButton);
        tick();
        servers.backend.passTime(20);
        tick();
        assertEquals("OK TO_EARLY_TO_EARN_POINT, NO_FREE_SLOTS ADD_LIKE_EXCEPTION", tried());
        assertEquals(0, likesOnSite());
        assertEquals(WorkState.NOT_WORK, api().getEarningsData().getState());
        assertNull(notification(108));
        assertEquals(app.getString(R.string.youCannotLikeQuestionMsg),
                notification(109).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void stoppingFromTheScreenStopsTheServiceAndItsNotification() throws Exception {
        // Tapping again while working stops the service, which must also cancel notification 108.
        tap((View) screen.earningPointsButton);
        assertTrue(notification(108) != null);
        tap((View) screen.earningPointsButton);
        assertEquals(WorkState.NOT_WORK, api().getEarningsData().getState());
        assertNull(notification(108));
    }

    @Test
    public void theRefundProtocolConfirmsTheTakenTaskInItsWindowOnly() throws Exception {
        tap((View) screen.earningPointsButton);
        tick();
        // The task was taken 35 s ago on the backend's clock. A refund protocol that claims a
        // start 40 s ago must leave bob's count at 0; the 300 ms sleep gives any background
        // confirmation time to happen before that is checked. A start 35 s ago must confirm the
        // like.
        servers.backend.passTime(35);
        refundAfter(40_000);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bobsOrder().getGotLikes());
        refundAfter(35_000);
        waitFor(() -> bobsOrder().getGotLikes() == 1);
    }

    @Test
    public void progressRunsToTheNextTickAfterEventsAndOnResume() throws Exception {
        tap((View) screen.earningPointsButton);
        // Pausing and resuming must not reset progress: 33 s before and 33 s after give 66. The
        // next tick starts a new period, so progress falls back to 0.
        idleFor(33);
        assertEquals(33, progress(), 1);
        host.pause().resume();
        idleFor(33);
        assertEquals(66, progress(), 1);
        tick();
        assertEquals(0, progress(), 1);
    }

    @Test
    public void theStatisticsScreenListsTheLikeAttempts() throws Exception {
        tap((View) screen.earningPointsButton);
        tick();
        // The developers' menu item shows it in the main screen's container.
        host.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, new StatisticsPagerFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment attempts = find(host.get().getSupportFragmentManager(), LikeAttemptsFragment.class);
        SwipeRefreshLayout refresh = attempts.getView().findViewById(R.id.swipeRefreshLayout);
        // Reads the swipe layout's private listener so the list's own refresh handler runs without
        // a swipe gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        RecyclerView list = attempts.getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The list has no real window here, so it is measured and laid out by hand to create its
        // first row view.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        String text = ((TextView) list.getChildAt(0)).getText().toString();
        // The one attempt row should show the OK take result and the link to bob's answer.
        assertTrue(text, text.contains("OK") && text.contains("bob/answers/" + answer));
    }

    // region helpers

    private static <T extends Fragment> T find(FragmentManager fragments, Class<T> type) {
        // Searches depth first: each attached fragment is checked, then its child fragments, and
        // the first match wins; null when none matches.
        for (Fragment fragment : fragments.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    private static EarnPointsApi api() {
        return EarnPointsApiHolder.getInstance().getApi();
    }

    /** Lets the clock reach the next tick and waits for the earning step it starts. */
    private void tick() throws Exception {
        // The current step's start time is kept so that a new step can be told apart from the old
        // one once it starts.
        long tickTime = api().getEarningsData().getStartTime();
        // Idles the looper by exactly the time left until the step's finish time, which fires the
        // scheduled alarm for the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(api().getEarningsData().getFinishTime() - SystemClock.elapsedRealtime()));
        // The step runs off the main thread, so this polls until the service has either stopped or
        // recorded a new start time.
        waitFor(() -> api().getEarningsData().getState() == WorkState.NOT_WORK || api().getEarningsData().getStartTime() != tickTime);
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private interface Condition {
        boolean holds() throws Exception;
    }

    private static void waitFor(Condition condition) throws Exception {
        // Up to 100 rounds of a 50 ms sleep followed by draining the main looper, about 5 s in
        // all; the final assertion fails if the condition still does not hold.
        for (int i = 0; i < 100 && !condition.holds(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.holds());
    }

    private static void tap(View view) {
        // Touches the centre of the view in window coordinates, from its on-screen location plus
        // half its width and height.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // The click that follows ACTION_UP is posted, so the looper is drained to run it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int progress() throws ReflectiveOperationException {
        // Reads the button's private int progress by reflection, since the tests check it as a
        // number.
        java.lang.reflect.Field progress = screen.earningPointsButton.getClass().getDeclaredField("progress");
        progress.setAccessible(true);
        return progress.getInt(screen.earningPointsButton);
    }

    private Notification notification(int id) {
        // Returns the notification posted under the given id, or null when there is none.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** Delivers a refund protocol of a tick that was the given milliseconds ago. */
    private void refundAfter(long millis) {
        // The start time is on the elapsedRealtime clock, placed the given milliseconds in the
        // past; the 99 s timeout is far longer than the gaps the test uses.
        RefundProtocol protocol = RefundProtocol.builder()
                .setStartTime(SystemClock.elapsedRealtime() - millis).setTimeout(99_000).build();
        // Sent as an explicit broadcast to RefundPointReceiver, carrying the protocol under the
        // "protocol" extra; the idle lets the receiver run.
        app.sendBroadcast(new Intent(app, RefundPointReceiver.class).putExtra("protocol", protocol));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The take-task answer and the result of each earning step, as the statistics screen keeps them. */
    private static String tried() {
        // Joins the attempts in the order the database returns them, as "take earn" pairs
        // separated by ", ".
        StringBuilder steps = new StringBuilder();
        for (LikeAttemptContainer attempt : LikeDatabaseHelper.getInstance().getLikeAttempts()) {
            steps.append(steps.length() == 0 ? "" : ", ").append(attempt.takeTaskResponse).append(' ').append(attempt.earnPointResponse);
        }
        return steps.toString();
    }

    private LikeOrder bobsOrder() throws Exception {
        // The request fills the list that the OK result constant holds, which is read here; index
        // 0 is bob's only order.
        bob.requestLikes(LikesFilter.ALL);
        return LoadLikesResult.OK.getLikes().get(0);
    }

    private int likesOnSite() throws Exception {
        // Takes the first like-count number in the HTML of bob's answer page.
        Matcher count = Pattern.compile("like-count\">(\\d+)<").matcher(page("bob/answers/" + answer));
        count.find();
        return Integer.parseInt(count.group(1));
    }

    private String page(String path) throws Exception {
        HttpURLConnection get = (HttpURLConnection) new URL(servers.site.getBaseUrl() + path).openConnection();
        // Sends the WebView's cookies for the site, so the page is rendered for the logged-in
        // user, for example with the liked marker.
        get.setRequestProperty("Cookie", WebViewCookieManager.getInstance().getWebViewCookieManager().getCookie(servers.site.getBaseUrl()));
        // The "\A" delimiter makes Scanner return the whole response body as a single token.
        return new Scanner(get.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    private BackendClient backendUser(String login) throws Exception {
        // Has no session until login below.
        BackendClient client = new BackendClient(new BackendURL(BackendServerType.RELEASE, 28), null);
        // Logs in with the profile URL and that page's HTML, with a device id derived from the
        // login so that each user differs, and zeroed counters.
        String url = servers.site.getBaseUrl() + login;
        UserStats stats = new UserStats();
        stats.setAppVersion("a_a:8.0.2-223");
        stats.setDeviceId("device-" + login);
        stats.setCountersData(new CountersData(0, 0, 0));
        client.login(url, client.requestString(url), stats);
        return client;
    }

    // endregion
}
