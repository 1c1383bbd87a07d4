/*
 * Tests BaseClient, which ties site session cookies, backend login and a ClientStorage together.
 * It runs against the site and backend replacements that the Replacements rule starts for each
 * test. The client helper can log a user into the site through cookies; it then builds a
 * BaseClient over those cookies and the in-memory storage, and loads the core constants before any
 * backend login. loggedIn adds the backend login on top. Tests cover restoring a session from
 * storage, a missing or expired site session, an old app version, earning a point across the task
 * delay and following a top user.
 */
package com.lanmelor.asklikesdk.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanmelor.asklikesdk.backend.utils.method_executor.url.BackendServerType;
import com.lanmelor.asklikesdk.backend.utils.method_executor.url.BackendURL;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserStats;
import com.lanmelor.asklikesdk.backend.workers.common.results.BackendResult;
import com.lanmelor.asklikesdk.backend.workers.common.results2.PointsResult;
import com.lanmelor.asklikesdk.backend.workers.likes.create.CreateOrderResult;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeBid;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.lanmelor.asklikesdk.backend.workers.top.buyplace.BuyPlaceInTopResult;
import com.lanmelor.asklikesdk.backend.workers.top.data.BuyPlaceInTopParam;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUserSettings;
import com.lanmelor.asklikesdk.backend.workers.top.topusers.TopUsersStatus;
import com.lanmelor.asklikesdk.flow.data.ParseMode;
import com.lanmelor.asklikesdk.flow.results.AuthErrorCode;
import com.lanmelor.asklikesdk.flow.results.FollowResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;

import site.SiteServer;
import testsupport.LoggedIn;
import testsupport.Replacements;

@RunWith(RobolectricTestRunner.class)
public class BaseClientTest {

    private static final String VERSION = "a_a:8.0.2-223";

    /**
     * JUnit creates a new instance for each test, so this storage starts empty each time; within a
     * test it is shared by every client, and a client built later reads what an earlier one saved.
     */
    private final ClientStorage storage = new ClientStorage() {
        private String data;

        @Override
        public void save(String data) {
            this.data = data;
        }

        @Override
        public String load() {
            return data;
        }
    };

    /**
     * Starts the site and backend replacements for each test and exposes them as site and backend.
     */
    @Rule
    public final Replacements servers = new Replacements();

    /** A client with its constants loaded, over cookies holding the site session of the login (none for null). */
    private BaseClient client(String login, String version, CookieManager cookies) throws IOException {
        if (login != null) {
            LoggedIn.siteLogin(cookies, login);
        }
        BaseClient client = new BaseClient(cookies, new BackendURL(BackendServerType.RELEASE, 28), storage, version);
        UserStats stats = new UserStats();
        // With no login the device id becomes "device-null".
        stats.setDeviceId("device-" + login);
        client.setUserStats(stats);
        // The constants must be loaded before login; asserting here fails the test early if they
        // are not.
        assertEquals(BackendResult.OK, client.loadConstants(ParseMode.CAN_LOAD_PARSE_CONSTANTS, "core"));
        return client;
    }

    private BaseClient loggedIn(String login) throws IOException {
        BaseClient client = client(login, VERSION, new CookieManager());
        assertEquals(AuthErrorCode.OK, client.login());
        return client;
    }

    @Test
    public void logsInAndANewClientOverTheStorageKeepsTheSession() throws IOException {
        BaseClient client = loggedIn("alice");

        assertTrue(client.isReady());
        assertEquals(client.getUserId(), AuthErrorCode.OK.getLoginData().getSessionData().getUserId());
        assertEquals("alice", client.getOwner().getShortLink());

        // New cookies and no login: the session can only come from the storage.
        BaseClient restored = new BaseClient(new CookieManager(), new BackendURL(BackendServerType.RELEASE, 28), storage, VERSION);
        assertTrue(restored.isLoggedIn());
        assertEquals(client.getUserId(), restored.getUserId());
        assertEquals("alice", restored.getOwner().getShortLink());
        assertEquals(PointsResult.OK, restored.loadUserPointsData());
        // The same storage read by a client with another app version does not count as logged in.
        assertFalse(new BaseClient(new CookieManager(), new BackendURL(BackendServerType.RELEASE, 28), storage, "a_a:8.0.3-224").isLoggedIn());
    }

    @Test
    public void aMissingOrExpiredSiteSessionIsNotAuthenticated() throws IOException {
        CookieManager cookies = new CookieManager();
        BaseClient client = client(null, VERSION, cookies);
        assertEquals(AuthErrorCode.NOT_AUTHENTICATED, client.login());

        // A session cookie the site does not accept; path "/" sends it with every site request.
        HttpCookie expired = new HttpCookie(SiteServer.SESSION_COOKIE, "0");
        expired.setPath("/");
        cookies.getCookieStore().add(URI.create(servers.site.getBaseUrl()), expired);
        assertEquals(AuthErrorCode.NOT_AUTHENTICATED, client.login());
        assertFalse(client.isLoggedIn());
        // Without a backend session, loading points reports BACKEND_EXCEPTION instead of throwing.
        assertEquals(PointsResult.BACKEND_EXCEPTION, client.loadUserPointsData());
    }

    @Test
    public void anOldAppVersionIsTold() throws IOException {
        // Build 150 is below the backend's minimum, so login is refused and no session is kept.
        BaseClient client = client("alice", "a_a:7.0.0-150", new CookieManager());

        assertEquals(AuthErrorCode.OLD_APP_VERSION, client.login());
        assertFalse(client.isLoggedIn());
    }

    @Test
    public void anEarningStepTooEarlyGetsItsPointOnTheNextStep() throws IOException {
        BaseClient bob = loggedIn("bob");
        assertEquals(CreateOrderResult.CREATED, bob.createLikeOrder(new LikeBid(5, new QuestionLinkData("bob", "1009"))));
        BaseClient alice = loggedIn("alice");

        // Fully qualified because the flow PointsResult clashes with the imported backend
        // PointsResult. The first earnPoint comes too early; after 20 seconds of server time the
        // next call is paid, 20 + 1 = 21.
        assertEquals(com.lanmelor.asklikesdk.flow.result.PointsResult.TO_EARLY_TO_EARN_POINT, alice.earnPoint());
        servers.backend.passTime(20);
        assertEquals(com.lanmelor.asklikesdk.flow.result.PointsResult.GOT_POINT, alice.earnPoint());
        assertEquals(21, alice.getCounter().getLikePoints());
    }

    @Test
    public void followingATopUserGivesPoints() throws IOException {
        BaseClient bob = loggedIn("bob");
        // Bob's place in the top gives alice someone to follow.
        assertEquals(BuyPlaceInTopResult.OK, bob.buyPlaceInTop(new BuyPlaceInTopParam(new TopUserSettings("Bob", 3, 1), 3600)));
        BaseClient alice = loggedIn("alice");
        TopUsersStatus top = alice.loadTopUsers();
        TopUser topBob = top.getTopUsers().get(0);

        FollowResult followed = alice.followUser(topBob);

        // Following pays alice 3 points (20 to 23); a second follow of the same user reports
        // ALREADY_FOLLOWING_ON_ASK.
        assertEquals(FollowResult.GOT_POINT, followed);
        assertEquals(23, followed.getUserPointsData().getLikePoints());
        assertEquals(FollowResult.ALREADY_FOLLOWING_ON_ASK, alice.followUser(topBob));
    }
}
