/*
 * Gives the app one object for both the site and the backend. Each public method runs one site
 * call, one backend call or a short sequence of both, and returns a result enum constant instead
 * of throwing IOException, BackendException, ParseException or the site's own exceptions. Login
 * checks the site session, loads the owner's profile, then logs in to the backend with the owner's
 * short link and stats. The earning step, refund and follow methods share the mutable counter and
 * taken-task fields, so the order of calls matters. State is written to the ClientStorage as JSON
 * after a login or an owner load, and the constructor reads it back only when the saved version
 * tag matches.
 */
package com.lanmelor.asklikesdk.flow;

import com.lanmelor.asklikesdk.ask.core.MobileSiteClient;
import com.lanmelor.asklikesdk.ask.data.OwnerData;
import com.lanmelor.asklikesdk.ask.data.result.CheckAskFmAuthenticationResult;
import com.lanmelor.asklikesdk.ask.data.result.FollowUserResult;
import com.lanmelor.asklikesdk.ask.data.result.LikeQuestionResult;
import com.lanmelor.asklikesdk.ask.exceptions.NoSuchQuestionException;
import com.lanmelor.asklikesdk.ask.exceptions.NoSuchUserException;
import com.lanmelor.asklikesdk.ask.exceptions.NotAuthenticatedException;
import com.lanmelor.asklikesdk.ask.parsers.ConstantsContainer;
import com.lanmelor.asklikesdk.ask.utils.UserURLUtils;
import com.lanmelor.asklikesdk.backend.BackendClient;
import com.lanmelor.asklikesdk.backend.errors.BackendException;
import com.lanmelor.asklikesdk.backend.utils.method_executor.ClientVersions;
import com.lanmelor.asklikesdk.backend.utils.method_executor.url.BackendURL;
import com.lanmelor.asklikesdk.backend.workers.ads.load.AdsLoadResult;
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsReview;
import com.lanmelor.asklikesdk.backend.workers.adsreview.AdsConfirmResult;
import com.lanmelor.asklikesdk.backend.workers.common.authcheck.AuthCheckResult;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.claim.DailyBonusClaimResult;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.state.DailyBonusStateResult;
import com.lanmelor.asklikesdk.backend.workers.common.dailytip.UserLanguage;
import com.lanmelor.asklikesdk.backend.workers.common.dailytip.UserLanguageResult;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserStats;
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.PromoCode;
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.UsePromoCodeResult;
import com.lanmelor.asklikesdk.backend.workers.common.results.BackendResult;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;
import com.lanmelor.asklikesdk.backend.workers.common.status.check.StatusCheckResult;
import com.lanmelor.asklikesdk.backend.workers.common.userlog.model.UserLog;
import com.lanmelor.asklikesdk.backend.workers.common.userlog.request.UserLogResult;
import com.lanmelor.asklikesdk.backend.workers.confirm.ConfirmPurchaseState;
import com.lanmelor.asklikesdk.backend.workers.likes.create.CreateOrderResult;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeBid;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.lanmelor.asklikesdk.backend.workers.likes.orders.LikesFilter;
import com.lanmelor.asklikesdk.backend.workers.likes.orders.LoadLikesResult;
import com.lanmelor.asklikesdk.backend.workers.likes.remove.DeleteLikeOrderResult;
import com.lanmelor.asklikesdk.backend.workers.likes.status.CancelLikeOrderResult;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.LoginConfirmResult;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import com.lanmelor.asklikesdk.backend.workers.loginstatus.LoginStatus;
import com.lanmelor.asklikesdk.backend.workers.products.MarketPurchase;
import com.lanmelor.asklikesdk.backend.workers.task.data.LikeTaskState;
import com.lanmelor.asklikesdk.backend.workers.task.data.UnconfirmedTask;
import com.lanmelor.asklikesdk.backend.workers.task.slots.TaskSlotResult;
import com.lanmelor.asklikesdk.backend.workers.task.timing.TaskTimingResult;
import com.lanmelor.asklikesdk.backend.workers.top.buyplace.BuyPlaceInTopResult;
import com.lanmelor.asklikesdk.backend.workers.top.data.BuyPlaceInTopParam;
import com.lanmelor.asklikesdk.backend.workers.top.data.FollowTask;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow;
import com.lanmelor.asklikesdk.backend.workers.top.follow.FollowTaskResultCode;
import com.lanmelor.asklikesdk.backend.workers.top.followcheck.TargetUserStatus;
import com.lanmelor.asklikesdk.backend.workers.top.prices.GetTopPricesResultCode;
import com.lanmelor.asklikesdk.backend.workers.top.toppage.LoadedTopUsers;
import com.lanmelor.asklikesdk.backend.workers.top.topprices.TopPricesStatus;
import com.lanmelor.asklikesdk.backend.workers.top.topusers.TopUsersStatus;
import com.lanmelor.asklikesdk.flow.callbacks.ErrorNotifier;
import com.lanmelor.asklikesdk.flow.callbacks.ErrorType;
import com.lanmelor.asklikesdk.flow.data.ParseMode;
import com.lanmelor.asklikesdk.flow.follow.StopFollowUser;
import com.lanmelor.asklikesdk.flow.questions.QuestionsLoadResult;
import com.lanmelor.asklikesdk.flow.result.PointsResult;
import com.lanmelor.asklikesdk.flow.result.RefundResult;
import com.lanmelor.asklikesdk.flow.results.AuthErrorCode;
import com.lanmelor.asklikesdk.flow.results.FollowResult;
import com.lanmelor.asklikesdk.flow.results.LoadQuestionDataResult;
import com.lanmelor.asklikesdk.flow.results.OwnerDataResult;
import com.lanmelor.asklikesdk.utils.http.HttpExecutorProperties;
import com.lanmelor.asklikesdk.utils.http.HttpRequestExecutorImpl;
import com.lanmelor.asklikesdk.utils.parse.core.ParseException;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.io.IOException;
import java.net.CookieManager;
import java.util.Arrays;
import java.util.Locale;

/**
 * The app's one way to the site and the backend: it drives the site client (the owner's session
 * that the web view left in the cookies) and BackendClient, turns their IO, backend and parse
 * failures into result constants, and keeps its state in a ClientStorage.
 */
public class BaseClient {

    /** The group of app properties that holds the site client's parse constants. */
    static final String SITE_PARSE_CONSTANTS = "site_parse_constants";

    /** How many followed users the backend gives at a time. */
    static final int FOLLOWING_PAGE_SIZE = 20;

    /** The last client built; ClientSession reads it. */
    private static volatile BaseClient current;

    /**
     * Makes the backend calls; isLoggedIn and getUserId both read its session.
     */
    private final BackendClient backendClient;
    /**
     * Makes the site calls through the shared CookieManager that carries the owner's site session;
     * getOwner and isReady read the owner's profile from it.
     */
    private final MobileSiteClient siteClient;
    /**
     * save writes the JSON state here and restore reads it; restore clears it with save(null) when
     * the saved state cannot be used.
     */
    private final ClientStorage storage;
    /**
     * Stamped into the saved state, and into the stats as the app version when the app set none;
     * restore accepts only state saved with an equal tag.
     */
    private final String versionTag;
    /**
     * Either set by the app through setUserStats or created on the first login; fillUserStats
     * overwrites its profile, locale and platform fields on every login.
     */
    private UserStats userStats;
    /** The points the backend reported last. */
    private volatile UserPointsData counter;
    /** The like given for the task the backend still holds taken, null when none is. */
    private volatile LikeTaskState takenTaskState;
    /** The take-task answer of the last earning step, null when that step failed before it. */
    private volatile TaskSlotResult lastTaskSlot;

    /**
     * The fields are assigned before restore runs, since restore reads storage and versionTag and
     * restores into both clients.
     */
    public BaseClient(CookieManager cookieManager, BackendURL backendURL, ClientStorage storage, String versionTag) {
        this.storage = storage;
        this.versionTag = versionTag;
        this.backendClient = new BackendClient(backendURL, null);
        // The site client gets its parse constants with the first loadConstants.
        this.siteClient = new MobileSiteClient(new HttpRequestExecutorImpl(
                new HttpExecutorProperties(HttpRequestExecutorImpl.getDefaultUserAgent(), 15_000, 15_000), cookieManager), null);
        restore();
        // Set only after restore, so ClientSession's static calls see a client that has finished
        // construction; building another BaseClient replaces it.
        current = this;
    }

    // region LOGIN

    /**
     * Logs in with the site session the web view left in the cookies: the site must know the
     * owner, then the backend gives a key for the owner's link and confirms it with the user stats.
     */
    public AuthErrorCode login() {
        // Runs before any check, so a login that returns early or throws does not go on with the
        // previous backend session.
        backendClient.clearSession();
        try {
            CheckAskFmAuthenticationResult check = siteClient.checkAuthentication();
            // Both site check failures return before any backend call, with the check result kept
            // as the details.
            if (check == CheckAskFmAuthenticationResult.NOT_AUTHENTICATED) {
                return AuthErrorCode.NOT_AUTHENTICATED.withDetails(check);
            }
            if (check == CheckAskFmAuthenticationResult.REDIRECTED_TO_PROMPT) {
                return AuthErrorCode.NEED_TO_REGISTER_ACCOUNT.withDetails(check);
            }
            // The owner's short link is the identity sent in each of the three backend steps
            // below.
            OwnerData owner = siteClient.loadOwnerData();
            String userUrl = owner.getShortLink();
            // The three backend calls run in this order: options for this link with version 0,
            // then a key string for the same link, then the login with the link, that key and the
            // filled stats.
            backendClient.requestByOptions(new ClientVersions(0, userUrl));
            String key = backendClient.requestString(userUrl);
            LoginConfirmResult result = backendClient.login(userUrl, key, fillUserStats(owner));
            // Only OK updates counter and saves the state. OLD_APP_VERSION passes the app versions
            // on, and any other LoginConfirmResult becomes INVALID_DEVICE_ID with the result as
            // details.
            switch (result) {
                case OK:
                    counter = result.getData().getUserPointsData();
                    // Saved here so that the next start can restore this backend session.
                    save();
                    return AuthErrorCode.OK.withDetails(result.getData());
                case OLD_APP_VERSION:
                    return AuthErrorCode.OLD_APP_VERSION.withDetails(result.getAppVersions());
                default:
                    return AuthErrorCode.INVALID_DEVICE_ID.withDetails(result);
            }
        } catch (NotAuthenticatedException e) {
            // Maps to the same code as the NOT_AUTHENTICATED check result, but with the exception
            // as details.
            return AuthErrorCode.NOT_AUTHENTICATED.withDetails(e);
        } catch (ParseException e) {
            return AuthErrorCode.PARSE_EXCEPTION.withDetails(e);
        } catch (IOException e) {
            return AuthErrorCode.IO_EXCEPTION.withDetails(e);
        } catch (BackendException e) {
            return AuthErrorCode.BACKEND_EXCEPTION.withDetails(e);
        }
    }

    /** The login step of the app's load sequence. */
    public AuthErrorCode getAuthCode() {
        // Runs a full login each time; nothing is cached.
        return login();
    }

    /** The stats the app set (device, version) with what the site tells of the owner. */
    private UserStats fillUserStats(OwnerData owner) {
        // Reuses the app's stats when setUserStats was called; otherwise it creates them once and
        // keeps them, so later logins update the same object.
        UserStats stats = userStats != null ? userStats : (userStats = new UserStats());
        stats.setCountersData(owner.getCountersData());
        stats.setName(owner.getName());
        stats.setAvatarURL(owner.getPhotoURL());
        // Language and country come from the JVM's default locale at login time; for example, a
        // default of en_US gives "en" and "US".
        stats.setLanguage(Locale.getDefault().getLanguage());
        stats.setCountry(Locale.getDefault().getCountry());
        stats.setAuthenticationWay("WEB_VIEW");
        stats.setClientType(getPlatform().name());
        // An app version the app set earlier is kept; only a missing one takes versionTag.
        if (stats.getAppVersion() == null) {
            stats.setAppVersion(versionTag);
        }
        return stats;
    }

    public void setUserStats(UserStats userStats) {
        this.userStats = userStats;
    }

    public UserStats getUserStats() {
        return userStats;
    }

    // endregion LOGIN

    // region STATE

    public SessionData getSession() {
        return backendClient.getSession();
    }

    public boolean isLoggedIn() {
        // True unless the backend session reports itself as fake; login or restore decides which
        // session is held.
        return !backendClient.getSession().isFake();
    }

    /** Logged in, with the owner's profile at hand. */
    public boolean isReady() {
        return isLoggedIn() && siteClient.getOwnerData() != null;
    }

    public int getUserId() {
        return backendClient.getSession().getUserId();
    }

    /** The logged-in user's id, 0 before login. */
    public int touchAndGetTimeout() {
        // Returns 0 instead of reading an id from the session while it is fake.
        return isLoggedIn() ? getUserId() : 0;
    }

    public ClientSession getProfile() {
        // A new snapshot on each call, so its id does not follow a later login.
        return new ClientSession(getUserId());
    }

    public OwnerData getOwner() {
        return siteClient.getOwnerData();
    }

    public UserPointsData getCounter() {
        return counter;
    }

    /** The site client works on the site's mobile pages. */
    ClientPlatform getPlatform() {
        // Its name is also sent as the client type in the login stats.
        return ClientPlatform.MOBILE;
    }

    private void save() {
        // Bundles the site's and the backend's restore data with versionTag, so that restore can
        // reject state saved by another version.
        storage.save(new GeneralClientRestoreData(siteClient.getRestoreData(), backendClient.getRestoreData(), versionTag)
                .toJSON().toJSONString());
    }

    /** State saved by another version is dropped. */
    private void restore() {
        String saved = storage.load();
        // With nothing stored, both clients keep their fresh state and storage is left untouched.
        if (saved == null) {
            return;
        }
        try {
            // A string that is not a JSON object fails the cast; that and any other
            // RuntimeException from reading or restoring fall through to clearing the storage.
            GeneralClientRestoreData data = GeneralClientRestoreData.fromJSON((JSONObject) JSONValue.parse(saved));
            // The backend is restored before the site; a version mismatch skips both.
            if (versionTag.equals(data.getAppVersion())) {
                backendClient.restore(data.getBackendClientRestoreData());
                siteClient.restore(data.getClientRestoreData());
                return;
            }
        } catch (RuntimeException ignored) {
        }
        // Reached on a version mismatch or any runtime failure, so the unusable state is not read
        // again on the next start.
        storage.save(null);
    }

    // endregion STATE

    // region BACKEND

    public BackendResult loadConstants(ParseMode parseMode, String... groups) {
        // Without parse constants, the groups pass through as given.
        String[] names = groups;
        if (parseMode == ParseMode.CAN_LOAD_PARSE_CONSTANTS) {
            // copyOf leaves the caller's array unchanged; for example, groups {"a", "b"} become
            // {"a", "b", SITE_PARSE_CONSTANTS}.
            names = Arrays.copyOf(groups, groups.length + 1);
            names[groups.length] = SITE_PARSE_CONSTANTS;
        }
        try {
            BackendResult result = backendClient.requestByNames(names);
            // The site's constants change only after a fully OK request in this mode; if
            // fromProperties throws IllegalArgumentException, the result is BACKEND_EXCEPTION and
            // the old constants stay.
            if (result == BackendResult.OK && parseMode == ParseMode.CAN_LOAD_PARSE_CONSTANTS) {
                siteClient.setConstants(ConstantsContainer.fromProperties(result.getContainer()));
            }
            return result;
        } catch (IOException e) {
            return BackendResult.IO_EXCEPTION;
        } catch (BackendException | IllegalArgumentException e) {
            // IllegalArgumentException: the group lacks some of the constants.
            return BackendResult.BACKEND_EXCEPTION;
        }
    }

    public BackendResult fetchConstants(ParseMode parseMode, String... groups) {
        return loadConstants(parseMode, groups);
    }

    public UserLogResult sendLog(UserLog log) {
        // Both failures map to NOT_OK, so a caller cannot tell an IO error from a backend error
        // here.
        return call(() -> backendClient.sendUserLog(log), UserLogResult.NOT_OK, UserLogResult.NOT_OK);
    }

    /**
     * Like the other one-line methods below, it relies on call, which returns the given failure
     * constant without the exception.
     */
    public UserLanguageResult loadDailyTip(UserLanguage language) {
        return call(() -> backendClient.requestUserLanguage(language), UserLanguageResult.IO_EXCEPTION, UserLanguageResult.BACKEND_EXCEPTION);
    }

    public DailyBonusClaimResult claimDailyBonus() {
        return call(backendClient::requestBonus, DailyBonusClaimResult.IO_EXCEPTION, DailyBonusClaimResult.BACKEND_EXCEPTION);
    }

    public DailyBonusStateResult checkDailyBonus() {
        return call(backendClient::requestCommonBonus, DailyBonusStateResult.IO_EXCEPTION, DailyBonusStateResult.BACKEND_EXCEPTION);
    }

    public StatusCheckResult refreshNewsCounters() {
        return call(backendClient::requestStatusCheck, StatusCheckResult.IO_EXCEPTION, StatusCheckResult.BACKEND_EXCEPTION);
    }

    public LoadLikesResult loadLikeOrders() {
        // Always asks for every order through LikesFilter.ALL.
        return call(() -> backendClient.requestLikes(LikesFilter.ALL), LoadLikesResult.IO_EXCEPTION, LoadLikesResult.BACKEND_EXCEPTION);
    }

    public CancelLikeOrderResult cancelLikeOrder(LikeOrder order) {
        return call(() -> backendClient.requestLikeCancel(order), CancelLikeOrderResult.IO_EXCEPTION, CancelLikeOrderResult.BACKEND_EXCEPTION);
    }

    public DeleteLikeOrderResult deleteLikeOrder(LikeOrder order) {
        return call(() -> backendClient.requestLikesAlt(order), DeleteLikeOrderResult.IO_EXCEPTION, DeleteLikeOrderResult.BACKEND_EXCEPTION);
    }

    public DeleteLikeOrderResult deleteCompleteLikeOrders(int amount) {
        return call(() -> backendClient.requestLikesById(amount), DeleteLikeOrderResult.IO_EXCEPTION, DeleteLikeOrderResult.BACKEND_EXCEPTION);
    }

    public CreateOrderResult createLikeOrder(LikeBid bid) {
        return call(() -> backendClient.requestLikeInfo(bid), CreateOrderResult.IO_EXCEPTION, CreateOrderResult.BACKEND_EXCEPTION);
    }

    public TopUsersStatus loadTopUsers() {
        return call(backendClient::requestTopUsers, TopUsersStatus.IO_EXCEPTION, TopUsersStatus.BACKEND_EXCEPTION);
    }

    public TopPricesStatus loadTopPrices() {
        return call(backendClient::requestTopPrices, TopPricesStatus.IO_EXCEPTION, TopPricesStatus.BACKEND_EXCEPTION);
    }

    public GetTopPricesResultCode checkTopUserState() {
        return call(backendClient::getTopPrices, GetTopPricesResultCode.IO_EXCEPTION, GetTopPricesResultCode.BACKEND_EXCEPTION);
    }

    public LoadedTopUsers loadFollowingUsers(int page) {
        // The page becomes an offset; for example, page 2 sends 2 * 20 = 40.
        return call(() -> backendClient.requestTop(page * FOLLOWING_PAGE_SIZE), LoadedTopUsers.IO_EXCEPTION, LoadedTopUsers.BACKEND_EXCEPTION);
    }

    public AdsLoadResult getAds() {
        return call(backendClient::loadAds, AdsLoadResult.IO_EXCEPTION, AdsLoadResult.BACKEND_EXCEPTION);
    }

    public AdsConfirmResult confirmAdsReview(AdsReview review) {
        return call(() -> backendClient.requestAdsReview(review), AdsConfirmResult.IO_EXCEPTION, AdsConfirmResult.BACKEND_EXCEPTION);
    }

    public LoginStatus loadStats() {
        // Unlike call, this keeps the exception on the returned constant through setThrowable.
        try {
            return backendClient.requestLoginStatus();
        } catch (IOException e) {
            return LoginStatus.IO_EXCEPTION.setThrowable(e);
        } catch (BackendException e) {
            return LoginStatus.BACKEND_EXCEPTION.setThrowable(e);
        }
    }

    public AuthCheckResult loadUserAccessLevelProperties() {
        return call(backendClient::requestAuthCheck, AuthCheckResult.IO_EXCEPTION, AuthCheckResult.BACKEND_EXCEPTION);
    }

    public com.lanmelor.asklikesdk.backend.workers.common.results2.PointsResult loadUserPointsData() {
        com.lanmelor.asklikesdk.backend.workers.common.results2.PointsResult result = call(backendClient::requestPoints,
                com.lanmelor.asklikesdk.backend.workers.common.results2.PointsResult.IO_EXCEPTION,
                com.lanmelor.asklikesdk.backend.workers.common.results2.PointsResult.BACKEND_EXCEPTION);
        // counter follows the backend only on OK; after a failure it keeps the last reported
        // points.
        if (result == com.lanmelor.asklikesdk.backend.workers.common.results2.PointsResult.OK) {
            counter = result.getUserPointsData();
        }
        return result;
    }

    public ConfirmPurchaseState confirmPurchase(MarketPurchase purchase) {
        try {
            // Like loadStats, each failure constant carries its exception.
            return backendClient.buyPurchase(purchase);
        } catch (IOException e) {
            return ConfirmPurchaseState.IO_EXCEPTION.setThrowable(e);
        } catch (BackendException e) {
            return ConfirmPurchaseState.BACKEND_EXCEPTION.setThrowable(e);
        }
    }

    public UsePromoCodeResult usePromoCode(PromoCode code) {
        return call(() -> backendClient.usePromoCode(code), UsePromoCodeResult.IO_EXCEPTION, UsePromoCodeResult.BACKEND_EXCEPTION);
    }

    // endregion BACKEND

    // region SITE AND BACKEND

    /** Buying a place for another user first checks that the site knows that user. */
    public BuyPlaceInTopResult buyPlaceInTop(BuyPlaceInTopParam param) {
        try {
            // A null URL skips the site check and the backend gets the param as it is. Otherwise,
            // a user the site doesn't know ends as NO_SUCH_ASK_FM_USER_EXCEPTION without any
            // backend call.
            if (param.getUserURL() != null) {
                // The loaded data is discarded; the call serves only as a check that can throw.
                siteClient.loadUserData(UserURLUtils.parseShortLink(param.getUserURL()));
            }
            return backendClient.buyPlaceInTop(param);
        } catch (NoSuchUserException e) {
            return BuyPlaceInTopResult.NO_SUCH_ASK_FM_USER_EXCEPTION;
        } catch (ParseException e) {
            return BuyPlaceInTopResult.PARSE_EXCEPTION;
        } catch (IOException e) {
            return BuyPlaceInTopResult.IO_EXCEPTION;
        } catch (BackendException e) {
            return BuyPlaceInTopResult.BACKEND_EXCEPTION;
        }
    }

    /**
     * Follows a top user on the site, then has the backend award the follow. A user the owner
     * already followed on the site earns nothing and the backend is not asked.
     */
    public FollowResult followUser(TopUser user) {
        try {
            FollowUserResult followed = siteClient.followUser(user.getUserShortLink());
            // Three site outcomes return without asking the backend; any other result counts as a
            // follow and goes on to the backend.
            switch (followed) {
                case ALREADY_FOLLOWING:
                    return FollowResult.ALREADY_FOLLOWING_ON_ASK;
                case INVALID_PROFILE:
                    return FollowResult.INVALID_PROFILE;
                case USER_NOT_FOLLOWED_ERROR:
                    return FollowResult.USER_NOT_FOLLOWED_ERROR;
                default:
                    break;
            }
            FollowTaskResultCode result = backendClient.followTask(new FollowTask(true, user.getId(), user.getUserShortLink()));
            // Only GOT_POINT updates counter and carries it; any code other than these two becomes
            // USER_NOT_IN_TOP.
            switch (result) {
                case GOT_POINT:
                    counter = result.getUserPointsData();
                    return FollowResult.GOT_POINT.withData(counter);
                case ALREADY_FOLLOWING_ON_BACKEND:
                    return FollowResult.ALREADY_FOLLOWING_ON_BACKEND;
                default:
                    return FollowResult.USER_NOT_IN_TOP;
            }
        } catch (ParseException e) {
            return FollowResult.PARSE_EXCEPTION;
        } catch (IOException e) {
            return FollowResult.IO_EXCEPTION;
        } catch (BackendException e) {
            return FollowResult.BACKEND_EXCEPTION;
        }
    }

    /** The backend takes the penalty first; then the owner stops following the user on the site. */
    public StopFollowUser stopFollowing(UserToStopFollow user) {
        try {
            // The backend comes first: on NOT_ENOUGH_POINTS the site follow is left untouched, and
            // the points the backend reported come back with the result.
            TargetUserStatus status = backendClient.stopFollow(user);
            if (status == TargetUserStatus.NOT_ENOUGH_POINTS) {
                return StopFollowUser.NOT_ENOUGH_POINTS.withData(status.getUserPointsData());
            }
            // Runs for every other status, NOT_FOLLOWING included, so the site unfollow happens
            // even when the backend had no follow to charge for.
            siteClient.unfollowUser(user.getUserShortLink());
            // NOT_FOLLOWING leaves counter as it was; every status other than these two updates
            // counter and returns OK.
            if (status == TargetUserStatus.NOT_FOLLOWING) {
                return StopFollowUser.NOT_FOLLOWING_ON_BACKEND;
            }
            counter = status.getUserPointsData();
            return StopFollowUser.OK.withData(counter);
        } catch (ParseException e) {
            return StopFollowUser.PARSE_EXCEPTION;
        } catch (IOException e) {
            return StopFollowUser.IO_EXCEPTION;
        } catch (BackendException e) {
            return StopFollowUser.BACKEND_EXCEPTION;
        }
    }

    /**
     * One earning step: takes a like task, likes its question on the site and confirms the task
     * with the like's outcome. A task confirmed too early stays taken, and the next step confirms
     * it (the backend then has no free slot). Only a like given earns the point.
     */
    public PointsResult earnPoint() {
        // Cleared first, so getLastTaskSlot after requestTaskSlots throws gives null rather than
        // the previous step's slot.
        lastTaskSlot = null;
        try {
            // Stored before any branch, so it stays available to getLastTaskSlot through the early
            // return and the exceptions below.
            TaskSlotResult slot = lastTaskSlot = backendClient.requestTaskSlots();
            if (slot == TaskSlotResult.OK) {
                // A new task replaces any held one. The like's outcome is mapped by constant name,
                // so LikeTaskState needs a constant for every LikeQuestionResult name; otherwise
                // valueOf throws IllegalArgumentException, which none of the catches take.
                LikeQuestionResult liked = siteClient.likeQuestion(slot.getTaskData().getLikeTask().getQuestionLinkData());
                takenTaskState = LikeTaskState.valueOf(liked.name());
            } else if (slot == TaskSlotResult.NO_TASKS_IN_SYSTEM) {
                // No confirm call is made, and a task already held stays held for a later step.
                return PointsResult.GOT_NOTHING;
            } else if (takenTaskState == null) {
                // Any other slot result confirms the task still held, or sends NO_FREE_SLOTS when
                // none is held. For example, if a step liked with OK but got TO_EARLY, a next step
                // that finds no slot confirms OK again.
                takenTaskState = LikeTaskState.NO_FREE_SLOTS;
            }
            // If this throws, takenTaskState keeps what was set above, so a later step can confirm
            // it.
            TaskTimingResult result = backendClient.requestTaskConfirm(new UnconfirmedTask(takenTaskState, false));
            // takenTaskState is kept, so the next step confirms the same like.
            if (result == TaskTimingResult.TO_EARLY) {
                return PointsResult.TO_EARLY_TO_EARN_POINT;
            }
            // Cleared before the OVERDUE check, so an overdue task is dropped rather than retried.
            LikeTaskState state = takenTaskState;
            takenTaskState = null;
            if (result == TaskTimingResult.OVERDUE) {
                return PointsResult.OVERDUE;
            }
            // Every result that is neither TO_EARLY nor OVERDUE reports the new points, whatever
            // the like's outcome.
            counter = result.getAfterConfirmTask().getUserPoints();
            // A state of OK gives GOT_POINT and NEW_LIKE_DID_NOT_ADD gives ADD_LIKE_EXCEPTION;
            // NO_FREE_SLOTS or any other state gives GOT_NOTHING, and counter is updated in all
            // three cases.
            if (state == LikeTaskState.OK) {
                return PointsResult.GOT_POINT;
            }
            return state == LikeTaskState.NEW_LIKE_DID_NOT_ADD ? PointsResult.ADD_LIKE_EXCEPTION : PointsResult.GOT_NOTHING;
        } catch (ParseException e) {
            return PointsResult.PARSE_EXCEPTION;
        } catch (IOException e) {
            return PointsResult.IO_EXCEPTION;
        } catch (BackendException e) {
            return PointsResult.BACKEND_EXCEPTION;
        }
    }

    public TaskSlotResult getLastTaskSlot() {
        // Null before the first earnPoint, and after one whose requestTaskSlots threw.
        return lastTaskSlot;
    }

    /** Closes the task still taken as a refund; the backend gives its point back where the access level allows. */
    public RefundResult refund() {
        try {
            // Sends the held like state, or NO_FREE_SLOTS when none is held, with the flag set to
            // true where earnPoint sends false; the first argument is null.
            TaskTimingResult result = backendClient.requestWithParams(null,
                    new UnconfirmedTask(takenTaskState == null ? LikeTaskState.NO_FREE_SLOTS : takenTaskState, true));
            // TO_EARLY keeps the task held for a later refund or earning step. OVERDUE and every
            // other result clear it, and anything but OVERDUE counts as OK. Unlike earnPoint,
            // counter is not updated, and an exception leaves the task held.
            if (result == TaskTimingResult.TO_EARLY) {
                return RefundResult.TO_EARLY;
            }
            takenTaskState = null;
            return result == TaskTimingResult.OVERDUE ? RefundResult.OVERDUE : RefundResult.OK;
        } catch (IOException e) {
            return RefundResult.IO_EXCEPTION;
        } catch (BackendException e) {
            return RefundResult.BACKEND_EXCEPTION;
        }
    }

    // endregion SITE AND BACKEND

    // region SITE

    /** A site that no longer knows the session also tells the ErrorNotifier's listeners. */
    public OwnerDataResult loadOwnerData() {
        try {
            // A site that no longer knows the session throws before save, so nothing is stored
            // then.
            OwnerData owner = siteClient.loadOwnerData();
            // Saved only after a successful load; every failure path skips the save.
            save();
            return OwnerDataResult.OK.withData(owner);
        } catch (NotAuthenticatedException e) {
            // Listeners are told of the lost session in addition to the returned result.
            ErrorNotifier.getInstance().notifyListeners(ErrorType.NOT_AUTHENTICATED_ERROR);
            return OwnerDataResult.NOT_AUTHENTICATED;
        } catch (ParseException e) {
            return OwnerDataResult.PARSE_EXCEPTION;
        } catch (IOException e) {
            return OwnerDataResult.IO_EXCEPTION;
        }
    }

    public LoadQuestionDataResult loadQuestionData(QuestionLinkData link) {
        try {
            return LoadQuestionDataResult.OK.withData(siteClient.loadQuestionData(link));
        } catch (NoSuchQuestionException e) {
            return LoadQuestionDataResult.QUESTION_REMOVED_EXCEPTION;
        } catch (ParseException e) {
            return LoadQuestionDataResult.PARSE_EXCEPTION;
        } catch (IOException e) {
            return LoadQuestionDataResult.IO_EXCEPTION;
        }
    }

    /** One page of a user's questions; page 0 is the profile's first page. */
    public QuestionsLoadResult loadUserQuestions(String userName, int page) {
        try {
            // userName goes through parseShortLink before the site is asked; a user the site
            // doesn't know maps to NO_SUCH_USER_EXCEPTION.
            return QuestionsLoadResult.OK.withData(siteClient.loadUserQuestionPage(UserURLUtils.parseShortLink(userName), page));
        } catch (NoSuchUserException e) {
            return QuestionsLoadResult.NO_SUCH_USER_EXCEPTION;
        } catch (ParseException e) {
            return QuestionsLoadResult.PARSE_EXCEPTION;
        } catch (IOException e) {
            return QuestionsLoadResult.IO_EXCEPTION;
        }
    }

    // endregion SITE

    private interface BackendCall<T> {
        /**
         * Lets each backend call be passed as a lambda or method reference that throws the two
         * checked exceptions.
         */
        T run() throws BackendException, IOException;
    }

    /**
     * Maps IOException to ioError and BackendException to backendError and drops the exception;
     * runtime exceptions pass through to the caller.
     */
    private static <T> T call(BackendCall<T> call, T ioError, T backendError) {
        try {
            return call.run();
        } catch (IOException e) {
            return ioError;
        } catch (BackendException e) {
            return backendError;
        }
    }

    /**
     * The session of the current client: the logged-in user's id, and the client-wide calls made
     * before login.
     */
    public static class ClientSession {
        /**
         * The user id at the time getProfile ran.
         */
        private final int id;

        ClientSession(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Goes to the last BaseClient built. With none built, current is null and this throws
         * NullPointerException, whereas getClientPlatform checks for that and returns null.
         */
        public static BackendResult getClientAppProperties(ParseMode parseMode, String... groups) {
            return current.loadConstants(parseMode, groups);
        }

        public static ClientPlatform getClientPlatform() {
            return current == null ? null : current.getPlatform();
        }
    }
}
