/*
 * Drives MobileSiteClient against a local SiteServer that is started on a free port before each
 * test and stopped after it. The client reaches that server through
 * SiteInteractor.SITE_URL_PROPERTY. Each test works with the server's seeded users (alice, bob,
 * carol): it logs in where it needs a session, then checks parsed page data or the result of an
 * action. The client's cookie jar carries the session between calls, so later calls in a test rely
 * on the login made first. The last test swaps in changed constants to show that parsing fails
 * once a selector no longer fits the page.
 */
package com.lanmelor.asklikesdk.ask.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lanmelor.asklikesdk.ask.data.OwnerData;
import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.lanmelor.asklikesdk.ask.data.logindata.AskFmLoginData;
import com.lanmelor.asklikesdk.ask.data.result.AskFmAuthenticationResult;
import com.lanmelor.asklikesdk.ask.data.result.CheckAskFmAuthenticationResult;
import com.lanmelor.asklikesdk.ask.data.result.FollowUserResult;
import com.lanmelor.asklikesdk.ask.data.result.LikeQuestionResult;
import com.lanmelor.asklikesdk.ask.data.result.UnfollowUserResult;
import com.lanmelor.asklikesdk.ask.exceptions.CaptchaException;
import com.lanmelor.asklikesdk.ask.exceptions.NoSuchQuestionException;
import com.lanmelor.asklikesdk.ask.exceptions.TextByPatternParseException;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.lanmelor.asklikesdk.utils.http.HttpRequestExecutorImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.CookieManager;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import site.SiteServer;
import testsupport.LoggedIn;

@RunWith(RobolectricTestRunner.class)
public class MobileSiteClientTest {

    private SiteServer server;
    private MobileSiteClient client;

    @Before
    public void startSite() throws IOException {
        // Port 0 lets the system choose a free port, which getBaseUrl then reports.
        server = new SiteServer(0);
        server.start();
        // The property is set before the client is built and cleared in stopSite, so each test
        // talks only to its own server.
        System.setProperty(SiteInteractor.SITE_URL_PROPERTY, server.getBaseUrl());
        // A new CookieManager per test means no site session survives from an earlier test; the
        // constants are LoggedIn's defaults with no overrides.
        client = new MobileSiteClient(new HttpRequestExecutorImpl(new CookieManager()), LoggedIn.siteConstants(new HashMap<String, String>()));
    }

    @After
    public void stopSite() {
        // Clearing the property keeps any later code from reaching this stopped server's port.
        System.clearProperty(SiteInteractor.SITE_URL_PROPERTY);
        server.stop();
    }

    @Test
    public void logsInLoadsTheWallAndLogsOut() throws Exception {
        assertEquals(AskFmAuthenticationResult.OK, client.authenticate(new AskFmLoginData("alice", "alice-pass")));

        OwnerData owner = client.getOwnerData();
        assertEquals("Alice Walker", owner.getName());
        assertEquals("alice", owner.getShortLink());
        assertEquals(7, owner.getCountersData().getAnswers());
        assertEquals(2, owner.getCountersData().getLikes());
        assertEquals(1, owner.getFollowersCount());
        // The seeded wall holds 7 answers and all 7 come on the first page, so page 1 is empty.
        assertEquals(7, owner.getFistPageQuestion().size());
        assertEquals(0, client.loadOwnerQuestionsPage(1).size());
        assertEquals(CheckAskFmAuthenticationResult.OK, client.checkAuthentication());

        // After logout the same client's cookies no longer count as a session, so
        // checkAuthentication reports NOT_AUTHENTICATED.
        client.logout();
        assertEquals(CheckAskFmAuthenticationResult.NOT_AUTHENTICATED, client.checkAuthentication());
    }

    @Test
    public void wrongPasswordsLeadToACaptcha() {
        AskFmLoginData wrong = new AskFmLoginData("alice", "nope");
        assertEquals(AskFmAuthenticationResult.WRONG_LOGIN_DATA, client.authenticate(wrong));
        // Only the number of failed attempts matters here: the result of the second wrong try is
        // ignored, and the third meets a captcha, which comes back as OTHER_ERROR carrying a
        // CaptchaException.
        client.authenticate(wrong);

        AskFmAuthenticationResult third = client.authenticate(wrong);

        assertEquals(AskFmAuthenticationResult.OTHER_ERROR, third);
        assertTrue(third.getThrowable() instanceof CaptchaException);
        // A wrong captcha word yields false rather than an exception.
        assertFalse(client.checkCaptchaWhileLogin("not the word"));
    }

    @Test
    public void loadsAQuestionPage() throws Exception {
        // No login happens first, so a question page loads without a session.
        QuestionData question = client.loadQuestionData(new QuestionLinkData("bob", "1008"));

        assertEquals("What are you reading now?", question.getQuestion());
        assertEquals("Alice Walker", question.getAsker().getName());
        assertEquals(1, question.getLikes());
        assertEquals("bob", question.getQuestionLinkData().getUserName());
    }

    @Test
    public void likesAnAnswerOnce() throws Exception {
        client.authenticate(new AskFmLoginData("bob", "bob-pass"));
        QuestionLinkData tea = new QuestionLinkData("alice", "1002");

        // The second like on the same answer is reported as ALREADY_HAS_LIKE instead of adding
        // one, so the count stays at 1.
        assertEquals(LikeQuestionResult.OK, client.likeQuestion(tea));
        assertEquals(LikeQuestionResult.ALREADY_HAS_LIKE, client.likeQuestion(tea));
        assertTrue(client.isQuestionLikedByOwner(tea));
        assertEquals(1, client.loadQuestionData(tea).getLikes());
        // A question under bob's own profile, viewed while logged in as bob, has no like box.
        assertEquals(LikeQuestionResult.NO_LIKE_BOX, client.likeQuestion(new QuestionLinkData("bob", "1009")));
    }

    @Test
    public void followsAndUnfollows() throws Exception {
        client.authenticate(new AskFmLoginData("carol", "carol-pass"));

        assertEquals(FollowUserResult.OK, client.followUser("alice"));
        assertEquals(FollowUserResult.ALREADY_FOLLOWING, client.followUser("alice"));
        assertEquals(UnfollowUserResult.OK, client.unfollowUser("alice"));
        assertEquals(UnfollowUserResult.ALREADY_NOT_FOLLOWING, client.unfollowUser("alice"));
        // An unknown profile name maps to INVALID_PROFILE rather than an exception.
        assertEquals(FollowUserResult.INVALID_PROFILE, client.followUser("nobody"));
    }

    @Test
    public void aMissingQuestionIsNoSuchQuestion() {
        // Id 999 is not among alice's questions, so the client throws instead of returning data.
        assertThrows(NoSuchQuestionException.class, () -> client.loadQuestionData(new QuestionLinkData("alice", "999")));
    }

    @Test
    public void aPageTheSelectorsDontFitFailsToParse() throws Exception {
        Map<String, String> changed = new HashMap<>();
        // Only the name selector is overridden; every other constant stays as LoggedIn supplies
        // it.
        changed.put("USER_DATA_NAME_JSOUP", "h1.display-name");
        // setConstants replaces the constants on an existing client, so the next parse uses the
        // changed selector.
        client.setConstants(LoggedIn.siteConstants(changed));

        assertThrows(TextByPatternParseException.class, () -> client.loadUserData("bob"));
    }
}
