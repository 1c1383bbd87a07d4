/*
 * Drives the mobile site by fetching its HTML pages and posting its forms: an action usually GETs
 * a page, tests it for a text marker from the constants, reads the form token from it, POSTs the
 * action, then GETs the page again to see whether the change took. Requests go through the
 * inherited get and post, which map site URLs through toRequestURL, and the session lives in
 * cookies, so a login or refreshOwnerData has to come before owner actions. Calls share the
 * replaceable constants and the inherited ownerData, loginData and authenticationResult fields,
 * which getRestoreData and restore carry across restarts.
 */
package com.lanmelor.asklikesdk.ask.core;

import com.lanmelor.asklikesdk.ask.AskFmClient;
import com.lanmelor.asklikesdk.ask.data.AskFmConstants;
import com.lanmelor.asklikesdk.ask.data.OwnerData;
import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.lanmelor.asklikesdk.ask.data.UserData;
import com.lanmelor.asklikesdk.ask.data.logindata.FacebookLoginData;
import com.lanmelor.asklikesdk.ask.data.logindata.LoginData;
import com.lanmelor.asklikesdk.ask.data.logindata.VKLoginData;
import com.lanmelor.asklikesdk.ask.data.result.AskFmAuthenticationResult;
import com.lanmelor.asklikesdk.ask.data.result.CheckAskFmAuthenticationResult;
import com.lanmelor.asklikesdk.ask.data.result.FollowUserResult;
import com.lanmelor.asklikesdk.ask.data.result.LikeQuestionResult;
import com.lanmelor.asklikesdk.ask.data.result.UnfollowUserResult;
import com.lanmelor.asklikesdk.ask.exceptions.CaptchaException;
import com.lanmelor.asklikesdk.ask.exceptions.InvalidQuestionURLException;
import com.lanmelor.asklikesdk.ask.exceptions.NoSuchQuestionException;
import com.lanmelor.asklikesdk.ask.exceptions.NoSuchUserException;
import com.lanmelor.asklikesdk.ask.exceptions.NotAuthenticatedException;
import com.lanmelor.asklikesdk.ask.exceptions.TextByPatternParseException;
import com.lanmelor.asklikesdk.ask.js.core.JsClientRestoreData;
import com.lanmelor.asklikesdk.ask.parsers.AbstractParser;
import com.lanmelor.asklikesdk.ask.parsers.AuthenticityTokenForLoginParser;
import com.lanmelor.asklikesdk.ask.parsers.ConstantsContainer;
import com.lanmelor.asklikesdk.ask.parsers.GeneralAuthenticityTokenParser;
import com.lanmelor.asklikesdk.ask.parsers.OwnerDataParser;
import com.lanmelor.asklikesdk.ask.parsers.QuestionDataParser;
import com.lanmelor.asklikesdk.ask.parsers.UserDataParser;
import com.lanmelor.asklikesdk.ask.parsers.UserFirstPageQuestionsParser;
import com.lanmelor.asklikesdk.ask.utils.QuestionURLUtils;
import com.lanmelor.asklikesdk.ask.utils.UserURLUtils;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.lanmelor.asklikesdk.utils.http.HttpRequestExecutor;
import com.lanmelor.asklikesdk.utils.http.response.HttpResponse;
import com.lanmelor.asklikesdk.utils.logutils.log.TUDLogger;
import com.lanmelor.asklikesdk.utils.parse.core.ParseException;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The site client over the mobile site's HTML pages. Requests go through the executor, so the
 * session cookie lives in the process-wide CookieHandler (shared with the web view login); pages
 * are read by the ask.parsers parsers with the constants given here (the backend's
 * "site_parse_constants" group, see ConstantsContainer.fromProperties).
 */
public class MobileSiteClient extends SiteClient implements AskFmClient {

    private static final String TAG = "MobileSiteClient";
    /**
     * Kept in the site's own URL form; get and post map it onto asklike.site.url when that is set.
     */
    private static final String LOGIN_URL = AskFmConstants.ASK_FM_URL_MOBILE + "login";
    private static final String LOGOUT_URL = AskFmConstants.ASK_FM_URL_MOBILE + "logout";
    /**
     * Hidden form field sent with every POST here; its value is read from the page fetched just
     * before the POST.
     */
    private static final String TOKEN_FIELD = "authenticity_token";

    /**
     * Volatile so that a setConstants from another thread is seen by later calls; each use below
     * reads the field anew.
     */
    private volatile ConstantsContainer constants;

    public MobileSiteClient(HttpRequestExecutor requestExecutor, ConstantsContainer constants) {
        super(requestExecutor);
        this.constants = constants;
    }

    /**
     * New constants (e.g. loaded again from the backend) apply from the next call on.
     */
    public void setConstants(ConstantsContainer constants) {
        this.constants = constants;
    }

    /**
     * Reads the owner from the wall; throws NotAuthenticatedException when the site doesn't show
     * it (no session).
     */
    @Override
    public OwnerData loadOwnerData() throws TextByPatternParseException, IOException {
        // Any status other than 200, a redirect or an error alike, is taken as no session.
        HttpResponse wall = get(AskFmConstants.ASK_FM_WALL_URL_MOBILE);
        if (wall.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new NotAuthenticatedException();
        }
        // Caches the owner in the inherited field that loadOwnerQuestionsPage and getRestoreData
        // read.
        ownerData = parse(new OwnerDataParser(constants), wall.getResponseText());
        return ownerData;
    }

    /**
     * The cookies ("name=value; name2=value2", as a web view gives them) are stored for the site
     * first, so they replace the session cookie of the same name.
     */
    @Override
    public OwnerData refreshOwnerData(String cookies) throws TextByPatternParseException, IOException {
        // For example "a=1; b=2;" becomes "a=1; Path=/" and "b=2; Path=/": pieces are trimmed,
        // empty ones such as the one after a trailing semicolon are dropped, and Path=/ makes each
        // cookie apply to every page of the site.
        List<String> setCookies = new ArrayList<>();
        for (String cookie : cookies.split(";")) {
            if (!cookie.trim().isEmpty()) {
                setCookies.add(cookie.trim() + "; Path=/");
            }
        }
        // Mapped through toRequestURL so the cookies are stored for the host the requests actually
        // go to when asklike.site.url is set.
        URI site = URI.create(toRequestURL(AskFmConstants.ASK_FM_URL_MOBILE));
        // Passing the values as Set-Cookie headers makes the default CookieHandler store them as
        // it would a server response; a default handler must be installed.
        CookieHandler.getDefault().put(site, Collections.singletonMap("Set-Cookie", setCookies));
        // Loading the wall with the new cookies both tests the session and refreshes the cached
        // owner.
        return loadOwnerData();
    }

    /**
     * Social network accounts log in through the web view, so they get the NEED_TO_CONFIRM result
     * of their network; a site account logs in with the login form.
     */
    @Override
    public AskFmAuthenticationResult authenticate(LoginData loginData) {
        // Stored so that checkCaptchaWhileLogin can send the same name and password again.
        this.loginData = loginData;
        if (loginData instanceof FacebookLoginData) {
            authenticationResult = AskFmAuthenticationResult.NEED_TO_CONFIRM_LOGIN_FACEBOOK;
        } else if (loginData instanceof VKLoginData) {
            authenticationResult = AskFmAuthenticationResult.NEED_TO_CONFIRM_LOGIN_VK;
        } else {
            // null stands for no captcha answer, which submitLogin sends as an empty verify field.
            authenticationResult = submitLogin(null);
        }
        return authenticationResult;
    }

    /**
     * Sends the login again with the answer to the captcha the last login was asked; true when
     * the login went through.
     */
    @Override
    public boolean checkCaptchaWhileLogin(String verify) {
        // Relies on the loginData stored by the previous authenticate call.
        authenticationResult = submitLogin(verify);
        return authenticationResult == AskFmAuthenticationResult.OK;
    }

    private AskFmAuthenticationResult submitLogin(String verify) {
        try {
            // The login page is fetched again on every attempt because the form token is read from
            // it.
            String token = parse(new AuthenticityTokenForLoginParser(constants), get(LOGIN_URL).getResponseText());
            HttpResponse response = post(LOGIN_URL, field(TOKEN_FIELD, token), field("login", loginData.getLoginName()),
                    field("password", loginData.getLoginPass()), field("verify", verify == null ? "" : verify));
            // A redirect after the form post counts as success; the owner is then loaded, which
            // fills the cache and, if the wall is not shown, ends in the catch below as
            // OTHER_ERROR.
            if (response.getRedirectLocation() != null) {
                loadOwnerData();
                return AskFmAuthenticationResult.OK;
            }
            // With no redirect, the captcha marker in the returned page separates a captcha demand
            // from wrong credentials.
            if (response.getResponseText().contains(constants.LOGIN_CAPTCHA_CONDITION)) {
                return AskFmAuthenticationResult.OTHER_ERROR.setThrowable(new CaptchaException("The site asks for a captcha"));
            }
            return AskFmAuthenticationResult.WRONG_LOGIN_DATA;
        } catch (Exception e) {
            TUDLogger.e(e, TAG, "login failed");
            return AskFmAuthenticationResult.OTHER_ERROR.setThrowable(e);
        }
    }

    @Override
    public boolean checkIsAuthenticated() throws TextByPatternParseException, IOException {
        // REDIRECTED_TO_PROMPT and NOT_AUTHENTICATED both become false.
        return checkAuthentication() == CheckAskFmAuthenticationResult.OK;
    }

    /**
     * OK when the site shows the wall, whose owner link must then be found on it.
     */
    @Override
    public CheckAskFmAuthenticationResult checkAuthentication() throws TextByPatternParseException, IOException {
        HttpResponse wall = get(AskFmConstants.ASK_FM_WALL_URL_MOBILE);
        String location = wall.getRedirectLocation();
        // The second test covers locations on the host set by asklike.site.url, where the site's
        // own URL form that the first test looks for may not appear.
        if (location != null && (location.contains(AskFmConstants.ASK_FM_REGISTER_PAGE_URL_PART)
                || location.startsWith(toRequestURL("http://" + AskFmConstants.ASK_FM_REGISTER_PAGE_URL_PART)))) {
            return CheckAskFmAuthenticationResult.REDIRECTED_TO_PROMPT;
        }
        // Any other status than 200, redirects included, means no session.
        if (wall.getResponseCode() != HttpURLConnection.HTTP_OK) {
            return CheckAskFmAuthenticationResult.NOT_AUTHENTICATED;
        }
        // Called only for its exception: the link it returns is dropped and the cached owner is
        // left as it was.
        new OwnerDataParser(constants).parseShortLink(wall.getResponseText());
        return CheckAskFmAuthenticationResult.OK;
    }

    /**
     * Ends the session on the site too; a failed request is only logged.
     */
    @Override
    public void logout() {
        // Only logged, so that super.logout still runs after a failed request.
        try {
            get(LOGOUT_URL);
        } catch (IOException e) {
            TUDLogger.e(e, TAG, "logout request failed");
        }
        super.logout();
    }

    @Override
    public LikeQuestionResult likeQuestion(QuestionLinkData questionLinkData) throws TextByPatternParseException, IOException {
        HttpResponse question;
        try {
            question = get(buildQuestionURL(questionLinkData));
        } catch (InvalidQuestionURLException e) {
            // A link that can't be built has no page to attach, so the result carries a null
            // response.
            return LikeQuestionResult.NO_LIKE_BOX.setResponse(null);
        }
        String page = question.getResponseText();
        // The liked marker is tested before the like box marker, so an already liked question gets
        // no second POST.
        if (page.contains(constants.QUESTION_LIKED_BY_OWNER_CONDITION)) {
            return LikeQuestionResult.ALREADY_HAS_LIKE.setResponse(question);
        }
        if (!page.contains(constants.QUESTION_LIKE_BOX_CONDITION)) {
            return LikeQuestionResult.NO_LIKE_BOX.setResponse(question);
        }
        // The token comes from the question page just fetched and is posted to the add-like link
        // built from the same link data.
        String token = parse(new GeneralAuthenticityTokenParser(constants), page);
        HttpResponse like = post(QuestionURLUtils.buildLinkToAddLikeByMobile(questionLinkData), field(TOKEN_FIELD, token));
        // Success is decided by a second GET of the question, not by the POST's answer; a page
        // that fails to load then gives NEW_LIKE_DID_NOT_ADD. The POST response is attached in
        // both cases.
        return (isQuestionLikedByOwner(questionLinkData) ? LikeQuestionResult.OK : LikeQuestionResult.NEW_LIKE_DID_NOT_ADD).setResponse(like);
    }

    /**
     * False also when the question page can't be loaded.
     */
    @Override
    public boolean isQuestionLikedByOwner(QuestionLinkData questionLinkData) {
        try {
            return get(buildQuestionURL(questionLinkData)).getResponseText().contains(constants.QUESTION_LIKED_BY_OWNER_CONDITION);
        } catch (IOException | InvalidQuestionURLException e) {
            TUDLogger.e(e, TAG, "can't load question " + questionLinkData);
            return false;
        }
    }

    @Override
    public List<QuestionData> loadOwnerQuestionsPage(int page) throws NoSuchUserException, TextByPatternParseException, IOException {
        // The owner is loaded only when nothing is cached; its short link then names the profile
        // to page through.
        if (ownerData == null) {
            loadOwnerData();
        }
        return loadUserQuestionPage(ownerData.getShortLink(), page);
    }

    /**
     * Pages count from 0, the page the profile opens with.
     */
    @Override
    public List<QuestionData> loadUserQuestionPage(String userName, int page) throws NoSuchUserException, TextByPatternParseException, IOException {
        // For example page 2 is requested as the user's mobile profile URL plus "?page=2"; a 404
        // becomes NoSuchUserException through loadProfile.
        String source = loadProfile(UserURLUtils.toMobileVersion(userName) + "?page=" + page);
        return parse(new UserFirstPageQuestionsParser(constants).setAdditionalSource(userName), source);
    }

    @Override
    public FollowUserResult followUser(String targetUser) throws TextByPatternParseException, IOException {
        String profileURL = UserURLUtils.toMobileVersion(targetUser);
        HttpResponse profile = get(profileURL);
        // Unlike loadProfile, a missing profile is a result here, not an exception.
        if (profile.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            return FollowUserResult.INVALID_PROFILE;
        }
        // An existing follow is detected on the profile before any POST is sent.
        if (profile.getResponseText().contains(constants.USER_FOLLOWED_BY_OWNER_CONDITION)) {
            return FollowUserResult.ALREADY_FOLLOWING;
        }
        // Posts the token from the profile just fetched to the profile URL plus /follow; whether
        // it worked is judged by reloading the profile, not by this response.
        post(profileURL + "/follow", field(TOKEN_FIELD, parse(new GeneralAuthenticityTokenParser(constants), profile.getResponseText())));
        String after = get(profileURL).getResponseText();
        if (!after.contains(constants.USER_FOLLOWED_BY_OWNER_CONDITION)) {
            // The reloaded page goes with the error as its source.
            return FollowUserResult.USER_NOT_FOLLOWED_ERROR.setSource(after);
        }
        // The user's data is parsed from the reloaded page, so no further request is made.
        return FollowUserResult.OK.setUserData(parse(new UserDataParser(constants), after));
    }

    @Override
    public UnfollowUserResult unfollowUser(String targetUser) throws TextByPatternParseException, IOException {
        String profileURL = UserURLUtils.toMobileVersion(targetUser);
        HttpResponse profile = get(profileURL);
        if (profile.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            return UnfollowUserResult.INVALID_PROFILE;
        }
        // The reverse of followUser's test: without the followed marker there is nothing to undo.
        if (!profile.getResponseText().contains(constants.USER_FOLLOWED_BY_OWNER_CONDITION)) {
            return UnfollowUserResult.ALREADY_NOT_FOLLOWING;
        }
        post(profileURL + "/unfollow", field(TOKEN_FIELD, parse(new GeneralAuthenticityTokenParser(constants), profile.getResponseText())));
        String after = get(profileURL).getResponseText();
        // Still finding the marker after the reload means the unfollow did not take.
        if (after.contains(constants.USER_FOLLOWED_BY_OWNER_CONDITION)) {
            return UnfollowUserResult.ERROR.setSource(after);
        }
        return UnfollowUserResult.OK;
    }

    @Override
    public UserData loadUserData(String userName) throws NoSuchUserException, TextByPatternParseException, IOException {
        // A 404 profile throws NoSuchUserException in loadProfile before any parsing.
        return parse(new UserDataParser(constants), loadProfile(UserURLUtils.toMobileVersion(userName)));
    }

    private String loadProfile(String profileURL) throws NoSuchUserException, IOException {
        HttpResponse profile = get(profileURL);
        // Only 404 becomes an exception; a body with any other status goes to the parser as it is.
        if (profile.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            throw new NoSuchUserException(profileURL);
        }
        return profile.getResponseText();
    }

    /**
     * The link keeps the site's own form; requests map it onto asklike.site.url when that is set.
     */
    @Override
    public String buildQuestionURL(QuestionLinkData questionLinkData) throws InvalidQuestionURLException {
        return QuestionURLUtils.buildMobileQuestionLink(questionLinkData);
    }

    @Override
    public String buildQuestionURL(String targetUser, String questionId) throws InvalidQuestionURLException {
        return QuestionURLUtils.buildMobileQuestionLink(targetUser, questionId);
    }

    @Override
    public ClientRestoreData getRestoreData() {
        // loginData is not part of the saved state.
        return new JsClientRestoreData(ownerData, authenticationResult);
    }

    @Override
    public void restore(ClientRestoreData restoreData) {
        // The cast accepts only the type getRestoreData produces; any other ClientRestoreData
        // throws ClassCastException.
        JsClientRestoreData data = (JsClientRestoreData) restoreData;
        ownerData = data.getOwnerData();
        authenticationResult = data.getAuthenticationResult();
    }

    /**
     * A question that isn't on the site (or a link that can't name one) throws
     * NoSuchQuestionException.
     */
    @Override
    public QuestionData loadQuestionData(QuestionLinkData questionLinkData) throws NoSuchQuestionException, TextByPatternParseException, IOException {
        String questionURL;
        try {
            questionURL = buildQuestionURL(questionLinkData);
        } catch (InvalidQuestionURLException e) {
            // Keeps the message of the original exception.
            throw new NoSuchQuestionException(e.getMessage());
        }
        // The page's status is not tested here; a failure to read the question is reported by the
        // parser's parseWithException.
        return new QuestionDataParser(constants).setAdditionalSource(questionLinkData.getUserName())
                .parseWithException(get(questionURL).getResponseText());
    }

    /**
     * A required part the selectors don't find is reported as a TextByPatternParseException, the
     * page parse failure AskFmClient declares.
     */
    private static <T> T parse(AbstractParser<T> parser, String source) throws TextByPatternParseException {
        try {
            return parser.parse(source);
        } catch (TextByPatternParseException e) {
            throw e;
        } catch (ParseException e) {
            // Any other ParseException is wrapped, keeping its message and cause, so callers deal
            // with one parse exception type.
            throw new TextByPatternParseException(e.getMessage(), e);
        }
    }

    @Override
    public String toString() {
        return "MobileSiteClient{} " + super.toString();
    }
}
