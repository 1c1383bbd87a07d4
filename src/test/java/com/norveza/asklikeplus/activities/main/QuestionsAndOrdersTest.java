/*
 * Exercises the questions list, the question-link bar, the make-order dialog and the orders list
 * of a logged-in main screen against the Replacements servers. logIn builds the activity and waits
 * for the questions list to be laid out, and close() destroys it after each test. In between,
 * tests type links, press buttons and read back toasts, dialog messages and list rows. Other site
 * accounts come from fan(), each logged into its own BaseClient with its own cookies, and
 * likedByNewUsers has them earn points so orders fill up. waitFor moves the main looper 100 ms per
 * round and returns false on timeout rather than failing, so callers assert its result.
 */
package com.norveza.asklikeplus.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.arellomobile.mvp.MvpFacade;
import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserStats;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeBid;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.lanmelor.asklikesdk.backend.workers.likes.orders.LoadLikesResult;
import com.lanmelor.asklikesdk.flow.BaseClient;
import com.lanmelor.asklikesdk.flow.ClientStorage;
import com.lanmelor.asklikesdk.flow.data.ParseMode;
import com.lanmelor.asklikesdk.flow.result.PointsResult;
import com.norveza.asklikeplus.AppConstants;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.SdkVersion;
import com.norveza.asklikeplus.client.AppClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.CookieManager;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import testsupport.LoggedIn;
import testsupport.Replacements;
import views.EmptyContentContract;

/**
 * The questions list, the question link bar, the make-order dialog and the orders list, from a
 * logged-in user's main screen against the two replacements.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionsAndOrdersTest {

    /**
     * Provides the backend and site the app and the other accounts log into.
     */
    @Rule
    public Replacements servers = new Replacements();

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private String user;

    @Before
    public void logIn() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class, LoggedIn.user(servers)).setup();
        main = controller.get();
        // Own questions are added under this short link, and the self-link button fills it in.
        user = AppClient.INSTANCE.getOwner().getShortLink();
        // Tests read list rows, so setup waits until the questions list has a height.
        waitFor(() -> list(R.id.questionsListView) != null && list(R.id.questionsListView).getHeight() > 0);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void ownQuestionsLoadInPagesAndAnErrorCanBeRetried() throws Exception {
        View empty = main.findViewById(R.id.emptyContentView);
        // Nothing has been answered yet, so the empty view shows; its icon is what the test clicks
        // to reload.
        assertEquals(View.VISIBLE, empty.getVisibility());
        for (int i = 1; i <= 30; i++) {
            servers.site.addAnswer(user, null, "Question " + i + "?", "Answer " + i);
        }
        // Pointing the site property at port 1 on localhost, where nothing listens, makes the next
        // reload fail; the old value is put back before the retry.
        String site = System.getProperty("asklike.site.url");
        System.setProperty("asklike.site.url", "http://127.0.0.1:1/");
        empty.findViewById(R.id.emptyIconImageView).performClick();
        assertTrue(waitFor(() -> main.getString(R.string.connectionErrorMsg).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse("the error ends the refresh", ((EmptyContentContract) empty).getSwipeRefreshLayout().isRefreshing());

        System.setProperty("asklike.site.url", site);
        empty.findViewById(R.id.emptyIconImageView).performClick();
        // With 30 answers on the site the first page holds 25, newest first, so row 0 is Question
        // 30.
        assertTrue(waitFor(() -> questions() == 25));
        assertEquals("Question 30?", questionText(0));
        // Scrolling to the last row loads the next page: 25 + 5 = 30.
        scrollToEnd();
        assertTrue(waitFor(() -> questions() == 30));
        scrollToEnd();
        // A condition that never holds just runs 20 rounds, 2 s of looper time, so that any extra
        // page load would have time to show.
        waitFor(() -> false, 20);
        assertEquals(30, questions());
        assertEquals("Question 1?", questionText(29));
    }

    @Test
    public void aTypedQuestionLinkOpensTheOrderDialog() throws Exception {
        EditText field = main.findViewById(R.id.userURLEditText);
        // A link with an invalid user part is rejected with a toast.
        field.setText("http://ask.fm/!!");
        main.findViewById(R.id.loadImageButton).performClick();
        assertEquals(main.getString(R.string.invalidLinkTxt), ShadowToast.getTextOfLatestToast());

        field.setText("");
        main.findViewById(R.id.setSelfURLImageButton).performClick();
        assertEquals(user, field.getText().toString());

        Dialog dialog = openMakeOrderDialog("http://ask.fm/bob/answers/1008");
        // The dialog shows the link rewritten to the m. host.
        assertEquals("http://m.ask.fm/bob/answers/1008", text(dialog, R.id.questionTextView));

        // Read by reflection before closing, so the store can be checked afterwards for the same
        // instance.
        Object presenter = field(main.getSupportFragmentManager().findFragmentByTag("maker_order_dialog"), "presenter");
        dialog.findViewById(R.id.negativeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // mPresenters is the store's private map, read the same way.
        Map<?, ?> stored = (Map<?, ?>) field(MvpFacade.getInstance().getPresenterStore(), "mPresenters");
        assertFalse("the closed dialog's presenter is destroyed", stored.containsValue(presenter));
    }

    @Test
    public void aLikeOrderTakesPointsAndOrderingAgainUpdatesIt() throws Exception {
        Dialog dialog = openMakeOrderDialog("http://ask.fm/bob/answers/1008");
        // 3 is below the minimum and 100 exceeds the 20 points, so both keep the dialog open with
        // a message; 5 likes cost 5 points, leaving 15.
        assertEquals(main.getString(R.string.lessThenMinLikesCountMsg), order(dialog, "3"));
        assertEquals(main.getString(R.string.notEnoughPoints), order(dialog, "100"));
        order(dialog, "5");
        assertEquals(main.getString(R.string.orderCreatedMsg), ShadowToast.getTextOfLatestToast());
        assertEquals("15", text(main.getWindow().getDecorView(), R.id.likePointsTextView));
        assertTrue(waitFor(() -> list(R.id.ordersListView) != null && list(R.id.ordersListView).getChildCount() == 1));

        // The order's question dialog leads to a make-order dialog for the same question; ordering
        // 5 more updates the order instead of adding one, leaving 15 - 5 = 10.
        list(R.id.ordersListView).getChildAt(0).performClick();
        Dialog question = dialog(ordersFragment().getChildFragmentManager(), "show_questions_dialog");
        assertTrue(waitFor(() -> "What are you reading now?".equals(text(question, R.id.questionTextView))));
        question.findViewById(R.id.positiveButton).performClick();
        order(dialog(ordersFragment().getChildFragmentManager(), "make_order_dialog"), "5");
        assertEquals(main.getString(R.string.orderUpdatedMsg), ShadowToast.getTextOfLatestToast());
        assertEquals("10", text(main.getWindow().getDecorView(), R.id.likePointsTextView));
    }

    @Test
    public void ordersAreCancelledDeletedAndShown() throws Exception {
        // Three 5-like orders created straight through the client take 15 of the 20 points.
        for (String[] link : new String[][]{{"bob", "1008"}, {"alice", "1002"}, {"carol", "1010"}}) {
            AppClient.INSTANCE.createLikeOrder(new LikeBid(5, new QuestionLinkData(link[0], link[1])));
        }
        // Ten likes fill the orders in turn, so the first order is 5 / 5 and the third is still 0
        // / 5.
        likedByNewUsers(10);
        main.handleMenuIdentifier(1);
        assertTrue(waitFor(() -> list(R.id.ordersListView) != null && list(R.id.ordersListView).getChildCount() == 3));
        ListView orders = list(R.id.ordersListView);
        assertEquals("5 / 5", text(orders.getChildAt(0), R.id.textView));
        assertEquals("0 / 5", text(orders.getChildAt(2), R.id.textView));

        orders.getChildAt(2).performClick();
        Dialog question = dialog(ordersFragment().getChildFragmentManager(), "show_questions_dialog");
        assertTrue(waitFor(() -> "Best film of the year?".equals(text(question, R.id.questionTextView))));
        question.findViewById(R.id.neutralButton).performClick();

        // Deleting the unfilled third order gives its points back: 5 + 5 = 10.
        orders.getChildAt(2).findViewById(R.id.deleteImageButton).performClick();
        assertTrue(waitFor(() -> orders.getAdapter().getCount() == 2));
        assertEquals("10", text(main.getWindow().getDecorView(), R.id.likePointsTextView));
        orders.getChildAt(0).findViewById(R.id.deleteImageButton).performClick();
        assertTrue(waitFor(() -> orders.getAdapter().getCount() == 1));
        assertEquals(main.getString(R.string.orderDeletedMsg), ShadowToast.getTextOfLatestToast());

        // Delete-all removes the remaining completed order; pressed again with none left, it only
        // shows a toast.
        main.findViewById(R.id.deleteAllCompleteOrdersImageButton).performClick();
        assertTrue(waitFor(() -> orders.getAdapter().getCount() == 0));
        assertEquals(main.getString(R.string.ordersDeletedMsg), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyContentView).getVisibility());
        main.findViewById(R.id.deleteAllCompleteOrdersImageButton).performClick();
        assertEquals(main.getString(R.string.youDoNotHaveAnyCompletedOrdersTxt), ShadowToast.getTextOfLatestToast());
    }

    /** An order still active, created before a completed one: delete-all removes the completed one only. */
    @Test
    public void deletingAllCompletedOrdersKeepsAnEarlierActiveOne() throws Exception {
        for (String[] link : new String[][]{{"bob", "1008"}, {"alice", "1002"}}) {
            AppClient.INSTANCE.createLikeOrder(new LikeBid(5, new QuestionLinkData(link[0], link[1])));
        }
        fan("taker").earnPoint(); // takes a like of bob's order and leaves it unconfirmed
        // Nine more likes: with one slot held by the unconfirmed like, the first order stops at 4
        // / 5 and the other five complete the second.
        likedByNewUsers(9);
        main.handleMenuIdentifier(1);
        assertTrue(waitFor(() -> list(R.id.ordersListView) != null && list(R.id.ordersListView).getChildCount() == 2));
        ListView orders = list(R.id.ordersListView);

        main.findViewById(R.id.deleteAllCompleteOrdersImageButton).performClick();
        assertTrue(waitFor(() -> orders.getAdapter().getCount() == 1));
        assertEquals(main.getString(R.string.ordersDeletedMsg), ShadowToast.getTextOfLatestToast());
        assertEquals("4 / 5", text(orders.getChildAt(0), R.id.textView));
        // Reloaded through the client, the backend holds only the active order with 4 likes; its
        // likes are read from the OK constant the call returned.
        assertEquals(LoadLikesResult.OK, AppClient.INSTANCE.loadLikeOrders());
        assertEquals(1, LoadLikesResult.OK.getLikes().size());
        assertEquals(4, LoadLikesResult.OK.getLikes().get(0).getGotLikes());
    }

    // region helpers

    private Dialog openMakeOrderDialog(String link) throws Exception {
        ((EditText) main.findViewById(R.id.userURLEditText)).setText(link);
        main.findViewById(R.id.loadImageButton).performClick();
        return dialog(main.getSupportFragmentManager(), "maker_order_dialog");
    }

    /** Types the likes count, presses the order button and gives the dialog's message once the answer came. */
    private String order(Dialog dialog, String likes) throws Exception {
        ((EditText) dialog.findViewById(R.id.likesCountEditText)).setText(likes);
        dialog.findViewById(R.id.positiveButton).performClick();
        // Waits until the dialog closes after a success or its progress bar hides after a refused
        // order; the message is read from the dialog either way.
        waitFor(() -> !dialog.isShowing() || dialog.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        return text(dialog, R.id.messageTextView);
    }

    private Fragment ordersFragment() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private Dialog dialog(FragmentManager manager, String tag) throws Exception {
        Fragment[] found = new Fragment[1];
        // The fragment is added by a transaction the looper runs, so the lookup is retried; the
        // array lets the lambda hand the found fragment out.
        waitFor(() -> (found[0] = manager.findFragmentByTag(tag)) != null);
        assertNotNull(found[0]);
        return ((DialogFragment) found[0]).getDialog();
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // Only fields declared on the runtime class itself are found, not inherited ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private ListView list(int id) {
        return main.findViewById(id);
    }

    private int questions() {
        // The adapter counts one row more than there are questions, so one is subtracted.
        return list(R.id.questionsListView).getAdapter().getCount() - 1;
    }

    private String questionText(int position) {
        // String.valueOf turns a null question into the text "null" instead of throwing.
        return String.valueOf(((QuestionData) list(R.id.questionsListView).getItemAtPosition(position)).getQuestion());
    }

    private void scrollToEnd() {
        list(R.id.questionsListView).setSelection(list(R.id.questionsListView).getCount() - 1);
    }

    private static String text(Object parent, int id) {
        // Dialogs are searched through their own window; anything else must be a View.
        View view = parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /** Other site accounts log into their own client and each earns one point by liking, so orders fill in turn. */
    private void likedByNewUsers(int count) throws IOException {
        for (int i = 1; i <= count; i++) {
            BaseClient fan = fan("fan" + i);
            // The first call's result is not checked; after 20 s of backend time the second must
            // report GOT_POINT.
            fan.earnPoint();
            servers.backend.passTime(20);
            assertEquals(PointsResult.GOT_POINT, fan.earnPoint());
        }
    }

    /** A new site account logged into its own client. */
    private BaseClient fan(String login) throws IOException {
        servers.site.addAccount(login, login + "-pass", login);
        // A separate CookieManager keeps this account's site session apart from the app's and the
        // other accounts'.
        CookieManager cookies = new CookieManager();
        LoggedIn.siteLogin(cookies, login);
        // The storage saves nothing and loads null, so each client starts without stored state.
        BaseClient fan = new BaseClient(cookies, AppConstants.backendUrl, new ClientStorage() {
            public void save(String data) {
            }

            public String load() {
                return null;
            }
        }, SdkVersion.versionTag);
        UserStats stats = new UserStats();
        // Every account gets its own device id.
        stats.setDeviceId("device-" + login);
        fan.setUserStats(stats);
        // Constants load before login, the order in which this client is set up here.
        fan.loadConstants(ParseMode.CAN_LOAD_PARSE_CONSTANTS, "core");
        fan.login();
        return fan;
    }

    private static boolean waitFor(Callable<Boolean> condition) throws Exception {
        return waitFor(condition, 100);
    }

    private static boolean waitFor(Callable<Boolean> condition, int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            // Each round moves the looper clock 100 ms and runs due tasks, then sleeps 30 ms of
            // real time so background threads can finish; false after the last round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                return true;
            }
            Thread.sleep(30);
        }
        return false;
    }

    // endregion
}
