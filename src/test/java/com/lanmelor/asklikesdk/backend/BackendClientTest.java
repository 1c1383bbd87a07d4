/*
 * Exercises BackendClient end to end against a BackendServer that runs on a free port for each
 * test. The asklike.backend.domain system property points every new client at that server. The
 * helpers build a client, log it in by asking the server for a code for a site URL and sending
 * that code back with UserStats, and read the current like points. Tests then walk through the
 * server's rules for orders, task slots and their timing, top places and follows, promo codes, the
 * daily bonus, config and version checks, and purchases. server.passTime moves the server's clock
 * instead of the test waiting. Result constants such as CreateOrderResult.UPDATED are read for
 * their payload right after the call that returned them. The last two tests point the domain at a
 * closed port and at a server sending an unknown result code.
 */
package com.lanmelor.asklikesdk.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lanmelor.asklikesdk.ask.data.CountersData;
import com.lanmelor.asklikesdk.backend.errors.BackendException;
import com.lanmelor.asklikesdk.backend.utils.method_executor.url.BackendServerType;
import com.lanmelor.asklikesdk.backend.utils.method_executor.url.BackendURL;
import com.lanmelor.asklikesdk.backend.workers.common.appversion.AppVersionResult;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.claim.DailyBonusClaimResult;
import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppPropertiesContainer;
import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppVersion;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserStats;
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.PromoCode;
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.UsePromoCodeResult;
import com.lanmelor.asklikesdk.backend.workers.common.results.BackendResult;
import com.lanmelor.asklikesdk.backend.workers.common.results2.PointsResult;
import com.lanmelor.asklikesdk.backend.workers.confirm.ConfirmPurchaseState;
import com.lanmelor.asklikesdk.backend.workers.likes.create.CreateOrderResult;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeBid;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.lanmelor.asklikesdk.backend.workers.likes.orders.LikesFilter;
import com.lanmelor.asklikesdk.backend.workers.likes.orders.LoadLikesResult;
import com.lanmelor.asklikesdk.backend.workers.likes.status.CancelLikeOrderResult;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.LoginConfirmResult;
import com.lanmelor.asklikesdk.backend.workers.products.MarketPurchase;
import com.lanmelor.asklikesdk.backend.workers.task.data.LikeTaskState;
import com.lanmelor.asklikesdk.backend.workers.task.data.UnconfirmedTask;
import com.lanmelor.asklikesdk.backend.workers.task.slots.TaskSlotResult;
import com.lanmelor.asklikesdk.backend.workers.task.timing.TaskTimingResult;
import com.lanmelor.asklikesdk.backend.workers.top.buyplace.BuyPlaceInTopResult;
import com.lanmelor.asklikesdk.backend.workers.top.data.BuyPlaceInTopParam;
import com.lanmelor.asklikesdk.backend.workers.top.data.FollowTask;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUserSettings;
import com.lanmelor.asklikesdk.backend.workers.top.follow.FollowTaskResultCode;
import com.lanmelor.asklikesdk.backend.workers.top.followcheck.TargetUserStatus;
import com.lanmelor.asklikesdk.backend.workers.top.toppage.LoadedTopUsers;
import com.lanmelor.asklikesdk.backend.workers.top.topusers.TopUsersStatus;
import com.sun.net.httpserver.HttpServer;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/** BackendClient against the backend replacement, started on a free port for each test. */
public class BackendClientTest {
    /**
     * Site base URL handed to the BackendServer; profile URLs are built from it, and the config
     * values checked in servesTheConfigAndChecksTheAppVersion start with it.
     */
    private static final String SITE = "http://127.0.0.1:9/";
    private BackendServer server;

    @Before
    public void startServer() throws IOException {
        server = new BackendServer(0, SITE);
        server.start();
        // Tests that need another endpoint overwrite this property, and stopServer clears it.
        System.setProperty("asklike.backend.domain", server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("asklike.backend.domain");
    }

    private static BackendClient newClient() {
        // Every test client uses the same server type and number, and the name tester.
        return new BackendClient(new BackendURL(BackendServerType.RELEASE, 28), "tester");
    }

    private static UserStats stats(String appVersion) {
        UserStats stats = new UserStats();
        stats.setCountersData(new CountersData(1, 2, 3));
        stats.setAppVersion(appVersion);
        stats.setDeviceId("device-1");
        stats.setName("Tester");
        return stats;
    }

    private static BackendClient loggedIn(String user) throws Exception {
        BackendClient client = newClient();
        // The user is named by a profile URL under SITE, and the code the server issues for that
        // URL is sent back with it.
        String url = SITE + user;
        // Version 8.0.2-223 passes the server's version check; 1.0-100 fails it in
        // logsInWithTheCodeItWasGivenOnly.
        assertEquals(LoginConfirmResult.OK, client.login(url, client.requestString(url), stats("a_a:8.0.2-223")));
        return client;
    }

    private static LikeBid bid(int likes, String questionId) {
        return new LikeBid(likes, new QuestionLinkData("alice", questionId));
    }

    /**
     * Refreshes PointsResult.OK from the server, then reads the like points it now holds.
     */
    private static int points(BackendClient client) throws Exception {
        assertEquals(PointsResult.OK, client.requestPoints());
        return PointsResult.OK.getUserPointsData().getLikePoints();
    }

    @Test
    public void logsInWithTheCodeItWasGivenOnly() throws Exception {
        BackendClient client = newClient();
        String url = SITE + "alice";
        String code = client.requestString(url);

        // A wrong code throws BackendException and leaves no session, so requestPoints throws as
        // well.
        assertThrows(BackendException.class, () -> client.login(url, "wrong", stats("a_a:8.0.2-223")));
        assertThrows(BackendException.class, client::requestPoints);
        // The right code with too old a version gives OLD_APP_VERSION, and the same code still
        // works afterwards with a current version, so the refusal does not use up the code.
        assertEquals(LoginConfirmResult.OLD_APP_VERSION, client.login(url, code, stats("a_a:1.0-100")));
        assertEquals(LoginConfirmResult.OK, client.login(url, code, stats("a_a:8.0.2-223")));
        assertFalse(client.getSession().isFake());
        // A fresh account starts with 20 like points.
        assertEquals(20, points(client));
    }

    @Test
    public void createsUpdatesListsAndCancelsOrders() throws Exception {
        BackendClient alice = loggedIn("alice");

        assertEquals(CreateOrderResult.CREATED, alice.requestLikeInfo(bid(5, "11")));
        // A second bid for the same question updates the existing order: needed likes add up 5 + 5
        // = 10, and points fall from 20 to 10.
        assertEquals(CreateOrderResult.UPDATED, alice.requestLikeInfo(bid(5, "11")));
        assertEquals(10, CreateOrderResult.UPDATED.getPointsData().getLikePoints());
        // 2 likes is below the minimum per order, and "x" is not a question id the server accepts.
        assertEquals(CreateOrderResult.LESS_THEN_MIN_LIKES_COUNT_TO_ORDER, alice.requestLikeInfo(bid(2, "12")));
        assertEquals(CreateOrderResult.INVALID_QUESTION_LINK, alice.requestLikeInfo(bid(5, "x")));

        assertEquals(LoadLikesResult.OK, alice.requestLikes(LikesFilter.ACTIVE));
        LikeOrder order = LoadLikesResult.OK.getLikes().get(0);
        assertEquals(10, order.getLikeBid().getNeedLikes());
        assertEquals(LoadLikesResult.NO_ORDERS, alice.requestLikes(LikesFilter.COMPLETE));

        assertEquals(CancelLikeOrderResult.OK, alice.requestLikeCancel(order));
        // Cancelling the unfilled order refunds all 10 points, back to 20, and no order is left
        // under any filter.
        assertEquals(20, CancelLikeOrderResult.OK.getUserPointsData().getLikePoints());
        assertEquals(LoadLikesResult.NO_ORDERS, alice.requestLikes(LikesFilter.ALL));
    }

    @Test
    public void refusesAnOrderBeyondThePoints() throws Exception {
        BackendClient alice = loggedIn("alice");

        // 21 likes cost more than the 20 points held; the result still reports the unchanged
        // balance of 20.
        assertEquals(CreateOrderResult.NOT_ENOUGH_POINT, alice.requestLikeInfo(bid(21, "11")));
        assertEquals(20, CreateOrderResult.NOT_ENOUGH_POINT.getPointsData().getLikePoints());
    }

    @Test
    public void earnsAPointForAnotherUsersOrderAfterTheDelay() throws Exception {
        BackendClient alice = loggedIn("alice");
        BackendClient bob = loggedIn("bob");
        alice.requestLikeInfo(bid(5, "11"));

        // Alice gets no task because the only order is her own; bob gets a slot for order 1.
        assertEquals(TaskSlotResult.NO_TASKS_IN_SYSTEM, alice.requestTaskSlots());
        assertEquals(TaskSlotResult.OK, bob.requestTaskSlots());
        assertEquals(1, TaskSlotResult.OK.getTaskData().getLikeTask().getOrderId());
        // While bob holds a slot, no second one is handed out.
        assertEquals(TaskSlotResult.NO_FREE_SLOTS, bob.requestTaskSlots());
        // Confirming at once is TO_EARLY; after 20 seconds of server time the same confirm pays
        // one point, 20 + 1 = 21.
        assertEquals(TaskTimingResult.TO_EARLY, bob.requestTaskConfirm(new UnconfirmedTask(LikeTaskState.OK, false)));
        server.passTime(20);
        assertEquals(TaskTimingResult.GOT_POINT, bob.requestTaskConfirm(new UnconfirmedTask(LikeTaskState.OK, false)));
        assertEquals(21, TaskTimingResult.GOT_POINT.getAfterConfirmTask().getUserPoints().getLikePoints());
        // Bob has already been paid for the only order, so he gets no further task.
        assertEquals(TaskSlotResult.NO_TASKS_IN_SYSTEM, bob.requestTaskSlots());

        BackendClient carol = loggedIn("carol");
        assertEquals(TaskSlotResult.OK, carol.requestTaskSlots());
        // 400 seconds later carol's slot has lapsed, so her confirm is OVERDUE, and alice's order
        // still counts only bob's single like.
        server.passTime(400);
        assertEquals(TaskTimingResult.OVERDUE, carol.requestWithParams(null, new UnconfirmedTask(LikeTaskState.NO_LIKE_BOX, false)));
        alice.requestLikes(LikesFilter.ACTIVE);
        assertEquals(1, LoadLikesResult.OK.getLikes().get(0).getGotLikes());
    }

    @Test
    public void buysAPlaceInTopThatOthersFollowAndLeaveForItsPenalty() throws Exception {
        BackendClient alice = loggedIn("alice");
        BackendClient bob = loggedIn("bob");

        // A top place for 3600 seconds costs 10 of alice's 20 points.
        assertEquals(BuyPlaceInTopResult.OK, alice.buyPlaceInTop(new BuyPlaceInTopParam(new TopUserSettings("Alice", 3, 4), 3600)));
        assertEquals(10, BuyPlaceInTopResult.OK.getPack().getUserPointsData().getLikePoints());
        assertEquals(BuyPlaceInTopResult.NO_SUCH_OTHER_USER,
                alice.buyPlaceInTop(new BuyPlaceInTopParam(new TopUserSettings("Dan"), 3600, SITE + "dan")));
        assertEquals(TopUsersStatus.OK, bob.requestTopUsers());
        TopUser top = TopUsersStatus.OK.getTopUsers().get(0);
        assertEquals("alice", top.getUserShortLink());

        FollowTask follow = new FollowTask(true, top.getId(), top.getUserShortLink());
        // Following pays bob 3 points (20 to 23), and repeating the same follow task is refused on
        // the backend.
        assertEquals(FollowTaskResultCode.GOT_POINT, bob.followTask(follow));
        assertEquals(23, FollowTaskResultCode.GOT_POINT.getUserPointsData().getLikePoints());
        assertEquals(FollowTaskResultCode.ALREADY_FOLLOWING_ON_BACKEND, bob.followTask(follow));
        assertEquals(LoadedTopUsers.OK, bob.requestTop(0));
        // Leaving costs the listed penalty of 8: 23 - 8 = 15.
        assertEquals(8, LoadedTopUsers.OK.getUsers().get(0).getPenaltiesForStopFollowing());
        assertEquals(TargetUserStatus.OK, bob.stopFollow(LoadedTopUsers.OK.getUsers().get(0)));
        assertEquals(15, TargetUserStatus.OK.getUserPointsData().getLikePoints());

        // Once the 3600 seconds bought run out, alice is no longer in the top.
        server.passTime(3600);
        assertEquals(FollowTaskResultCode.USER_NOT_IN_TOP, bob.followTask(follow));
    }

    @Test
    public void redeemsEachPromoCodeByItsRules() throws Exception {
        BackendClient alice = loggedIn("alice");

        assertEquals(UsePromoCodeResult.OK, alice.usePromoCode(new PromoCode("WELCOME10")));
        // WELCOME10 adds 10 points (20 to 30); each later code gets its own refusal: already used,
        // no free slots, inactive, unknown.
        assertEquals(30, UsePromoCodeResult.OK.getPack().getUserPointsData().getLikePoints());
        assertEquals(UsePromoCodeResult.ALREADY_USED, alice.usePromoCode(new PromoCode("WELCOME10")));
        assertEquals(UsePromoCodeResult.NO_FREE_SLOTS, alice.usePromoCode(new PromoCode("USEDUP")));
        assertEquals(UsePromoCodeResult.IS_NOT_ACTIVE, alice.usePromoCode(new PromoCode("OLDCODE")));
        assertEquals(UsePromoCodeResult.NO_SUCH_PROMO_CODE, alice.usePromoCode(new PromoCode("NOPE")));
    }

    @Test
    public void givesTheDailyBonusOncePerDay() throws Exception {
        BackendClient alice = loggedIn("alice");

        assertEquals(DailyBonusClaimResult.GOT, alice.requestBonus());
        // The bonus pack holds 5 tokens; the state then reports no bonus until a day, 86400
        // seconds, has passed.
        assertEquals(5, DailyBonusClaimResult.GOT.getPack().getTokenCount());
        assertEquals(DailyBonusClaimResult.ALREADY_GOT_TODAY, alice.requestBonus());
        assertFalse(DailyBonusClaimResult.ALREADY_GOT_TODAY.getState().getCanGetDailyBonus());
        server.passTime(86400);
        assertTrue(alice.requestCommonBonus().getDailyBonusState().getCanGetDailyBonus());
        assertEquals(DailyBonusClaimResult.GOT, alice.requestBonus());
    }

    @Test
    public void servesTheConfigAndChecksTheAppVersion() throws Exception {
        BackendClient client = newClient();

        // Config is fetched without any login.
        assertEquals(BackendResult.OK, client.requestByNames("core", "authentication_with_web_view"));
        ClientAppPropertiesContainer config = BackendResult.OK.getContainer();
        assertEquals(SITE + "help", config.getValue("help_url"));
        JSONObject links = (JSONObject) JSONValue.parse(config.getValue("web_view_authentication_links"));
        assertEquals(SITE + "login", links.get("mobStartURL"));
        assertEquals(SITE + "account/wall", links.get("webFinishURL"));
        // A key the server does not serve reads as null.
        assertNull(config.getValue("showAdsFrequency"));
        // Build 199 still counts as old, while 223 is appropriate.
        assertEquals(AppVersionResult.OLD_APP_VERSION, client.requestAppVersion(new ClientAppVersion("a_a:1.0-199")));
        assertEquals(AppVersionResult.APPROPRIATE, client.requestAppVersion(new ClientAppVersion("a_a:8.0.2-223")));
    }

    @Test
    public void neverConfirmsAPurchase() throws Exception {
        BackendClient alice = loggedIn("alice");

        // The purchase is refused with GOOGLE_ERROR and no points are added.
        assertEquals(ConfirmPurchaseState.GOOGLE_ERROR, alice.buyPurchase(new MarketPurchase("like_points_100", true)));
        assertEquals(20, points(alice));
    }

    @Test
    public void reportsAnIOErrorWhenNothingListens() throws Exception {
        int port;
        // Binding port 0 and closing the socket leaves a port nothing listens on, so the
        // connection fails and surfaces as IOException.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        System.setProperty("asklike.backend.domain", "http://127.0.0.1:" + port + "/");

        assertThrows(IOException.class, newClient()::requestPoints);
    }

    @Test
    public void turnsAnUnknownResultCodeIntoABackendException() throws Exception {
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", exchange -> {
            // A well-formed reply whose result code the client has no mapping for.
            byte[] body = "{\"result\":9}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        other.start();
        System.setProperty("asklike.backend.domain", "http://127.0.0.1:" + other.getAddress().getPort() + "/");
        try {
            assertThrows(BackendException.class, newClient()::requestPoints);
        } finally {
            // Stopped in finally, so the extra server closes even when the assertion fails.
            other.stop(0);
        }
    }
}
