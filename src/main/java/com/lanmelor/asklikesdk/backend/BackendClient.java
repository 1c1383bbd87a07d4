/*
 * Exposes each backend operation as one blocking method that follows the same path: wrap the
 * shared executor and a fixed method-name string in a new BackendMethodProperties, build the
 * matching worker or task with that and any argument, call execute(), and return its result or let
 * BackendException or IOException propagate. The session field is the state most calls share.
 * login replaces it on success, clearSession puts back the anonymous placeholder, and restore and
 * getRestoreData move it in and out. Several workers also receive the static LOCK object, and a
 * few calls send no session at all. Nothing checks call order, so a method called before login
 * just passes the anonymous session.
 */
package com.lanmelor.asklikesdk.backend;

import com.lanmelor.asklikesdk.flow.callbacks.CallbackDataReceiver;
import com.lanmelor.asklikesdk.flow.callbacks.DataCallback;
import com.lanmelor.asklikesdk.flow.callbacks.DataReceiver;
import com.lanmelor.asklikesdk.backend.errors.BackendException;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendClientProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodName;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.ClientVersions;
import com.lanmelor.asklikesdk.backend.utils.method_executor.url.BackendURL;
import com.lanmelor.asklikesdk.backend.workers.common.authcheck.AuthCheckResult;
import com.lanmelor.asklikesdk.backend.workers.common.authcheck.AuthCheckTask;
import com.lanmelor.asklikesdk.backend.workers.common.appversion.AppVersionResult;
import com.lanmelor.asklikesdk.backend.workers.common.appversion.AppVersionTask;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.claim.DailyBonusClaimResult;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.claim.DailyBonusClaimTask;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.state.DailyBonusStateResult;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.state.DailyBonusStateTask;
import com.lanmelor.asklikesdk.backend.workers.common.dailytip.UserLanguage;
import com.lanmelor.asklikesdk.backend.workers.common.dailytip.UserLanguageResult;
import com.lanmelor.asklikesdk.backend.workers.common.dailytip.UserLanguageTask;
import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppVersion;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserStats;
import com.lanmelor.asklikesdk.backend.workers.common.userlog.model.UserLog;
import com.lanmelor.asklikesdk.backend.workers.common.userlog.request.UserLogResult;
import com.lanmelor.asklikesdk.backend.workers.common.userlog.request.UserLogWorker;
import com.lanmelor.asklikesdk.backend.workers.common.status.check.StatusCheckResult;
import com.lanmelor.asklikesdk.backend.workers.common.status.check.StatusCheckWorker;
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.PromoCode;
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.UsePromoCodeResult;
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.UsePromoCodeWorker;
import com.lanmelor.asklikesdk.backend.workers.common.results.BackendResult;
import com.lanmelor.asklikesdk.backend.workers.common.results.Group;
import com.lanmelor.asklikesdk.backend.workers.common.results.GroupScope;
import com.lanmelor.asklikesdk.backend.workers.common.results.GroupScopeTask;
import com.lanmelor.asklikesdk.backend.workers.common.results2.PointsResult;
import com.lanmelor.asklikesdk.backend.workers.common.results2.PointsWorker;
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsReview;
import com.lanmelor.asklikesdk.backend.workers.adsreview.AdsConfirmResult;
import com.lanmelor.asklikesdk.backend.workers.adsreview.AdsReviewWorker;
import com.lanmelor.asklikesdk.backend.workers.ads.load.AdsLoadResult;
import com.lanmelor.asklikesdk.backend.workers.ads.load.FetchWorker;
import com.lanmelor.asklikesdk.backend.workers.confirm.ConfirmPurchaseState;
import com.lanmelor.asklikesdk.backend.workers.confirm.ConfirmPurchaseWorker;
import com.lanmelor.asklikesdk.backend.workers.products.MarketPurchase;
import com.lanmelor.asklikesdk.backend.workers.loginstatus.LoginStatus;
import com.lanmelor.asklikesdk.backend.workers.loginstatus.LoginStatusTask;
import com.lanmelor.asklikesdk.backend.workers.likes.complain.ComplainResult;
import com.lanmelor.asklikesdk.backend.workers.likes.complain.ComplainWorker;
import com.lanmelor.asklikesdk.backend.workers.likes.create.CreateOrderParam;
import com.lanmelor.asklikesdk.backend.workers.likes.create.CreateOrderResult;
import com.lanmelor.asklikesdk.backend.workers.likes.create.CreateOrderWorker;
import com.lanmelor.asklikesdk.backend.workers.likes.data.ComplainData;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeBid;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.lanmelor.asklikesdk.backend.workers.likes.orders.LikesFilter;
import com.lanmelor.asklikesdk.backend.workers.likes.orders.LikesTask;
import com.lanmelor.asklikesdk.backend.workers.likes.orders.LoadLikesResult;
import com.lanmelor.asklikesdk.backend.workers.likes.remove.DeleteLikeOrderResult;
import com.lanmelor.asklikesdk.backend.workers.likes.remove.RemoveWorker;
import com.lanmelor.asklikesdk.backend.workers.likes.remove.amount.RemoveAmountWorker;
import com.lanmelor.asklikesdk.backend.workers.likes.status.CancelLikeOrderResult;
import com.lanmelor.asklikesdk.backend.workers.likes.status.OrderStatusWorker;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.ConfirmLoginRequest;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.LoginConfirmResult;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.UserIdentificationData;
import com.lanmelor.asklikesdk.backend.workers.login.start.LoginRequest;
import com.lanmelor.asklikesdk.backend.workers.task.slots.TakeTaskParam;
import com.lanmelor.asklikesdk.backend.workers.task.slots.TakeTaskWorker;
import com.lanmelor.asklikesdk.backend.workers.task.slots.TaskSlotResult;
import com.lanmelor.asklikesdk.backend.workers.task.timing.RefundConfirmWorker;
import com.lanmelor.asklikesdk.backend.workers.task.timing.TaskTimingResult;
import com.lanmelor.asklikesdk.backend.workers.task.timing.UnconfirmedTaskWorker;
import com.lanmelor.asklikesdk.backend.workers.task.data.LikeTask;
import com.lanmelor.asklikesdk.backend.workers.task.data.UnconfirmedTask;
import com.lanmelor.asklikesdk.backend.workers.top.check.FollowTasksStatus;
import com.lanmelor.asklikesdk.backend.workers.top.check.FollowTasksWorker;
import com.lanmelor.asklikesdk.backend.workers.top.data.BuyPlaceInTopParam;
import com.lanmelor.asklikesdk.backend.workers.top.data.FollowTask;
import com.lanmelor.asklikesdk.backend.workers.top.data.Offset;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow;
import com.lanmelor.asklikesdk.backend.workers.top.followcheck.TargetUser;
import com.lanmelor.asklikesdk.backend.workers.top.followcheck.TargetUserFollowWorker;
import com.lanmelor.asklikesdk.backend.workers.top.followcheck.TargetUserStatus;
import com.lanmelor.asklikesdk.backend.workers.top.follow.FollowTaskResultCode;
import com.lanmelor.asklikesdk.backend.workers.top.follow.FollowTaskWorker;
import com.lanmelor.asklikesdk.backend.workers.top.points.PointAwardResult;
import com.lanmelor.asklikesdk.backend.workers.top.points.TargetUserWorker;
import com.lanmelor.asklikesdk.backend.workers.top.toppage.LoadedTopUsers;
import com.lanmelor.asklikesdk.backend.workers.top.toppage.TopPageWorker;
import com.lanmelor.asklikesdk.backend.workers.top.topusers.TopUsersStatus;
import com.lanmelor.asklikesdk.backend.workers.top.topusers.TopUsersWorker;
import com.lanmelor.asklikesdk.backend.workers.top.topprices.TopPricesStatus;
import com.lanmelor.asklikesdk.backend.workers.top.topprices.TopPricesWorker;
import com.lanmelor.asklikesdk.backend.workers.top.prices.GetTopPricesResultCode;
import com.lanmelor.asklikesdk.backend.workers.top.prices.GetTopPricesWorker;
import com.lanmelor.asklikesdk.backend.workers.top.buyplace.BuyPlaceInTopResult;
import com.lanmelor.asklikesdk.backend.workers.top.buyplace.BuyPlaceInTopWorker;
import com.lanmelor.asklikesdk.utils.http.HttpExecutorProperties;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***********************************************
 * Класс, реализующий клиентское API к бэкенду
 ***********************************************
 * В конструкторе необходимо передать урл до сервера бэкенда
 */
public class BackendClient implements Serializable {

    /**
     * Placeholder session used before any successful login and after clearSession or resetSession.
     * Because it is a static final instance, every client that is not logged in holds this same
     * object.
     */
    private static final SessionData ANONYMOUS_SESSION = new SessionData("-1", -1, true);
    /**
     * Static, so every BackendClient instance in the process hands the same object to the workers
     * that take it (points, auth check, bonus, login status, status check, top and ads workers).
     */
    private static final Object LOCK = new Object();


    /**
     * This receiver is given to the executor in the constructor, and setListener later changes the
     * callback on it. So a callback set after construction still reaches the executor.
     */
    private final DataReceiver listeners = new CallbackDataReceiver();

    /**
     * Built once in the constructor and reused by every request method as the base of its per-call
     * BackendMethodProperties.
     */
    private final BackendClientProperties executor;


    /**
     * Read when each worker is built, so a request uses the session that is current at the moment
     * it is called. Only login, clearSession and restore replace it.
     */
    private SessionData session = ANONYMOUS_SESSION;


    /**
     * Sets up the executor for the given URL and login. No session is created here; the client
     * starts anonymous until login succeeds or restore is called.
     */
    public BackendClient(BackendURL url, String userLogin) {
        // The version number handed to ClientVersions is fixed at 0 here. It can only be changed
        // later through requestByOptions.
        int curBackendVersion = 0;
        // The client identifier string and the two 15_000 values go into HttpExecutorProperties
        // unchanged. The listeners receiver is passed in so the executor and setListener share one
        // object.
        executor = new BackendClientProperties(url, new HttpExecutorProperties("Some TUDev http client v1", 15_000, 15_000), new ClientVersions(curBackendVersion, userLogin), listeners);
    }

    /**
     * Replaces the executor's client versions. Every later request builds its properties from this
     * same executor.
     */
    public void requestByOptions(ClientVersions options) {
        executor.setClientVersions(options);
    }

    /**
     * First step of the login flow. It sends only the login, with no session, and returns the
     * string result of the request. A failure comes back as an exception rather than null.
     */
    public String requestString(String userLogin) throws BackendException, IOException {
        // Each method builds its BackendMethodProperties from the shared executor plus one fixed
        // method-name string. The string picks the backend operation and is passed on as is.
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("bG9naW4vc3RhdHVzL2dlbmVyYXRl")
        );
        LoginRequest loginRequest = new LoginRequest(prop, userLogin);

        // execute() returns a result wrapper, and only its getResult() value is returned to the
        // caller.
        return loginRequest.execute().getResult();
    }

    /**
     * Second step of the login flow. It sends the login, the confirmation code and the user stats,
     * and stores the session from the reply only when the result is OK.
     */
    public LoginConfirmResult login(String userLogin, String confirmationCode, UserStats userStats) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("bG9naW4vY29uZmlybQ==")
        );
        ConfirmLoginRequest loginConfirmRequest = new ConfirmLoginRequest(prop, new UserIdentificationData(userLogin, confirmationCode, userStats));
        LoginConfirmResult response = loginConfirmRequest.execute();
        // Compared by reference against the OK constant. For any other result, or if execute
        // throws, the previous session stays in place: a failed login neither clears nor replaces
        // it.
        if (response == LoginConfirmResult.OK) {
            // getData() is read only on the OK branch, so the session data is taken from a
            // successful reply and never from a failed one.
            SessionData possibleSessionData = response.getData().getSessionData();
            this.session = possibleSessionData;
        }
        return response;
    }

    /**
     * Returns the current session object itself, which is ANONYMOUS_SESSION when nobody is logged
     * in.
     */
    public SessionData getSession() {
        return session;
    }

    /**
     * Public entry point for logging out locally. It sends no request and only swaps in the
     * anonymous placeholder.
     */
    public void clearSession() {
        resetSession();
    }

    /**
     * Installs the callback on the receiver that the executor already holds, so it takes effect
     * for requests made after this call.
     */
    public void setListener(DataCallback listener) {
        listeners.setCallback(listener);
    }

    /**
     * The single place that writes ANONYMOUS_SESSION back into the session field after
     * construction.
     */
    private void resetSession() {
        this.session = ANONYMOUS_SESSION;
    }

    /**
     * Fetches the points for the current session. It passes both the shared LOCK and the session
     * to PointsWorker.
     */
    public PointsResult requestPoints() throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("Y29tbW9uL3BvaW50cy9nZXQ=")
        );
        // The worker holds the session that is current now. A login on this client after this line
        // does not affect this request.
        PointsWorker rpw = new PointsWorker(prop, LOCK, session);
        return rpw.execute();
    }

    /**
     * Loads like orders. The filter is handed to LikesTask as given, together with the current
     * session.
     */
    public LoadLikesResult requestLikes(LikesFilter likesFilter) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("bGlrZXMvb3JkZXJzL2dldA==")
        );

        LikesTask likesTask = new LikesTask(prop, likesFilter, session);

        return likesTask.execute();
    }

    /**
     * Requests task slots. The parameter object is built with no arguments, so the session is the
     * only caller-specific input.
     */
    public TaskSlotResult requestTaskSlots() throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("ZWFybmluZ3MvbGlrZXMvYXV0by90YXNrcy9nZXQ=")
        );

        // A fresh TakeTaskParam is created on each call rather than shared between calls.
        TakeTaskWorker takeTaskWorker = new TakeTaskWorker(prop, new TakeTaskParam(), session);

        return takeTaskWorker.execute();
    }

    /**
     * Confirms one unconfirmed task. It uses the same method-name string as requestWithParams, but
     * goes through a different worker type.
     */
    public TaskTimingResult requestTaskConfirm(UnconfirmedTask task) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("ZWFybmluZ3MvbGlrZXMvYXV0by90YXNrcy9jb25maXJt"));

        UnconfirmedTaskWorker confirmTaskWorker = new UnconfirmedTaskWorker(prop, task, session);

        return confirmTaskWorker.execute();
    }

    /**
     * Cancels the given like order through OrderStatusWorker. The result type is
     * CancelLikeOrderResult even though the worker is named for order status.
     */
    public CancelLikeOrderResult requestLikeCancel(LikeOrder order) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("bGlrZXMvb3JkZXJzL2NhbmNlbA==")
        );
        OrderStatusWorker orderStatusWorker = new OrderStatusWorker(prop, order, session);

        return orderStatusWorker.execute();
    }

    /**
     * Creates a like order from the bid and returns a CreateOrderResult, despite the method's
     * name.
     */
    public CreateOrderResult requestLikeInfo(LikeBid param) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("bGlrZXMvb3JkZXJzL2NyZWF0ZQ==")
        );
        // The LikeBid is wrapped in CreateOrderParam before it reaches the worker, which receives
        // the wrapper and not the bid itself.
        CreateOrderWorker createOrderWorker = new CreateOrderWorker(prop, new CreateOrderParam(param), session);

        return createOrderWorker.execute();
    }

    /**
     * Sends a complaint about an order with the current session attached.
     */
    public ComplainResult sendComplaint(ComplainData complainData) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("bGlrZXMvb3JkZXJzL2NvbXBsYWlu")
        );
        ComplainWorker complainWorker = new ComplainWorker(prop, complainData, session);

        return complainWorker.execute();
    }

    /**
     * Checks access for the current session, passing both LOCK and the session to AuthCheckTask.
     */
    public AuthCheckResult requestAuthCheck() throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("Y29tbW9uL3VzZXIvYWNjZXNzL2dldA==")
        );
        return new AuthCheckTask(prop, LOCK, session).execute();
    }

    /**
     * Claims the daily bonus. Compare requestCommonBonus, which only reads the bonus state through
     * a different method name and task.
     */
    public DailyBonusClaimResult requestBonus() throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("Y29tbW9uL2JvbnVzL2dldA==")
        );
        return new DailyBonusClaimTask(prop, LOCK, session).execute();
    }

    /**
     * Sends a market purchase for confirmation and returns the resulting ConfirmPurchaseState.
     */
    public ConfirmPurchaseState buyPurchase(MarketPurchase marketPurchase) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("cHVyY2hhc2UvY29uZmlybQ==")
        );
        ConfirmPurchaseWorker confirmPurchaseWorker = new ConfirmPurchaseWorker(prop, marketPurchase, session);

        return confirmPurchaseWorker.execute();
    }

    /**
     * Returns LoginStatus through LoginStatusTask, with LOCK and the session as the worker's
     * shared inputs.
     */
    public LoginStatus requestLoginStatus() throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("cHVyY2hhc2UvcHJvZHVjdHMvZ2V0")
        );
        return new LoginStatusTask(prop, LOCK, session).execute();
    }

    /**
     * One of the calls that sends no session. StatusCheckWorker receives only the properties and
     * LOCK, so it behaves the same whether or not the client is logged in.
     */
    public StatusCheckResult requestStatusCheck() throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("Y29tbW9uL25ld3MvcmVmcmVzaC8=")
        );
        return new StatusCheckWorker(prop, LOCK).execute();
    }

    /**
     * Confirms a follow task with the caller's FollowTask and the current session.
     */
    public FollowTaskResultCode followTask(FollowTask param) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("Zm9sbG93L2NvbmZpcm0=")
        );
        FollowTaskWorker followTaskWorker = new FollowTaskWorker(prop, param, session);

        return followTaskWorker.execute();
    }

    /**
     * Reads the bonus state without claiming it. See requestBonus for the claim.
     */
    public DailyBonusStateResult requestCommonBonus() throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("Y29tbW9uL2JvbnVzL2NoZWNr")
        );

        DailyBonusStateTask bonusCheckTask = new DailyBonusStateTask(prop, LOCK, session);

        return bonusCheckTask.execute();
    }

    /**
     * Deletes a single like order passed as an object, through RemoveWorker.
     */
    public DeleteLikeOrderResult requestLikesAlt(LikeOrder order) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("bGlrZXMvb3JkZXJzL2NvbXBsZXRlL2RlbGV0ZQ==")
        );

        RemoveWorker removeWorker = new RemoveWorker(prop, order, session);

        return removeWorker.execute();
    }

    /**
     * Removal by numeric id. It uses a different method-name string from requestLikesAlt but
     * returns the same DeleteLikeOrderResult type.
     */
    public DeleteLikeOrderResult requestLikesById(int id) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("bGlrZXMvb3JkZXJzL2NvbXBsZXRlL2xpc3QvZGVsZXRl")
        );

        RemoveAmountWorker removeTask = new RemoveAmountWorker(prop, id, session);

        return removeTask.execute();
    }

    /**
     * Only the session is taken from restoreData. The executor and its URL stay as they were set
     * in the constructor.
     */
    public void restore(BackendClientRestoreData restoreData) {
        this.session = restoreData.getSessionData();
    }

    /**
     * Pairs the current session with the executor's backend URL, giving a snapshot that restore
     * can read back.
     */
    public BackendClientRestoreData getRestoreData() {
        return new BackendClientRestoreData(this.session, executor.getBackendURL());
    }

    /**
     * Loads the top users list using LOCK and the session.
     */
    public TopUsersStatus requestTopUsers() throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("dG9wL2dldC91c2Vycw==")
        );
        return new TopUsersWorker(prop, LOCK, session).execute();
    }

    /**
     * Buys a place in the top with the caller's parameters and the current session.
     */
    public BuyPlaceInTopResult buyPlaceInTop(BuyPlaceInTopParam param) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("dG9wL2J1eQ==")
        );

        BuyPlaceInTopWorker buyPlaceInTopWorker = new BuyPlaceInTopWorker(prop, param, session);

        return buyPlaceInTopWorker.execute();
    }

    /**
     * Returns GetTopPricesResultCode from a method name different from the one requestTopPrices
     * uses. The two methods call separate endpoints and workers.
     */
    public GetTopPricesResultCode getTopPrices() throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("dG9wL2NoZWNrL3N0YXRl")
        );
        return new GetTopPricesWorker(prop, LOCK, session).execute();
    }

    /**
     * Loads the top price list through TopPricesWorker, returning TopPricesStatus.
     */
    public TopPricesStatus requestTopPrices() throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("dG9wL3ByaWNlcy9nZXQ=")
        );
        return new TopPricesWorker(prop, LOCK, session).execute();
    }

    /**
     * Only the id of the user is forwarded. Any other fields of UserToStopFollow are not sent.
     */
    public TargetUserStatus stopFollow(UserToStopFollow user) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("L3RvcC9zdG9wL2ZvbGxvdw==")
        );
        // The TargetUser is rebuilt from the id here, so the worker gets a new object instead of
        // the caller's.
        TargetUserFollowWorker targetUserFollowWorker = new TargetUserFollowWorker(prop, new TargetUser(user.getId()), session);

        return targetUserFollowWorker.execute();
    }

    /**
     * Loads one page of the top follow list. The int offset is wrapped in Offset without any range
     * check, so a negative or very large value is passed through unchanged.
     */
    public LoadedTopUsers requestTop(int offset) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("dG9wL2dldC9mb2xsb3cvbGlzdA==")
        );
        TopPageWorker topPageWorker = new TopPageWorker(prop, new Offset(offset), session);

        return topPageWorker.execute();
    }

    /**
     * Sends the user's language and returns a UserLanguageResult. No session is attached.
     */
    public UserLanguageResult requestUserLanguage(UserLanguage userLanguage) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("Y29tbW9uL3RpcC9nZXQ="));

        // Unlike most tasks, UserLanguageTask gets no session and no LOCK.
        UserLanguageTask userLanguageTask = new UserLanguageTask(prop, userLanguage);

        return userLanguageTask.execute();
    }

    /**
     * Sends a user log entry without a session, so it can be called before login.
     */
    public UserLogResult sendUserLog(UserLog param) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("Y29tbW9uL2xvZy9hZGQ=")
        );
        UserLogWorker userLogWorker = new UserLogWorker(prop, param);

        return userLogWorker.execute();
    }

    /**
     * Redeems a promo code for the current session. When the client is not logged in, the
     * anonymous session is what gets sent.
     */
    public UsePromoCodeResult usePromoCode(PromoCode promoCode) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("Y29tbW9uL3Byb21vL3VzZQ==")
        );

        UsePromoCodeWorker usePromoCodeWorker = new UsePromoCodeWorker(prop, promoCode, session);

        return usePromoCodeWorker.execute();
    }

    /**
     * Requests properties for the named groups without a session. With no names, or a null array,
     * it still sends a request, using an empty GroupScope.
     */
    public BackendResult requestByNames(String... groupNames) throws BackendException, IOException {
        // The varargs array is converted before the properties are built. requestByNames("a", "b")
        // yields a scope holding Group("a") then Group("b").
        GroupScope scope = toFilterList(groupNames);

        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("Y29tbW9uL2NsaWVudC9hcHAvcHJvcGVydGllcw=="));

        GroupScopeTask scopeTask = new GroupScopeTask(prop, scope);

        return scopeTask.execute();
    }

    /**
     * Sends the client app version and returns an AppVersionResult. No session is attached, so
     * this works before login.
     */
    public AppVersionResult requestAppVersion(ClientAppVersion appVersion) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("Y29tbW9uL2NoZWNrL2JhY2tlbmQvdmVyc2lvbg=="));

        AppVersionTask appVersionTask = new AppVersionTask(prop, appVersion);

        return appVersionTask.execute();
    }

    /**
     * Takes follow tasks, passing LOCK and the session to FollowTasksWorker.
     */
    public FollowTasksStatus requestFollowTasks() throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("dG9wL2F1dG8vdGFzay90YWtl")
        );
        return new FollowTasksWorker(prop, LOCK, session).execute();
    }

    /**
     * Confirms an automatic top task for the given target user, passing the caller's TargetUser
     * object directly.
     */
    public PointAwardResult requestTopAutoConfirm(TargetUser targetUser) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("dG9wL2F1dG8vdGFzay9jb25maXJt")
        );

        TargetUserWorker worker = new TargetUserWorker(prop, targetUser, session);

        return worker.execute();
    }

    /**
     * Loads ads through FetchWorker with LOCK and the current session.
     */
    public AdsLoadResult loadAds() throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("L2Fkcy9nZXQ="));

        return new FetchWorker(prop, LOCK, session).execute();
    }

    /**
     * Confirms an ads review with the given parameters and the current session.
     */
    public AdsConfirmResult requestAdsReview(AdsReview param) throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("YWJzL3Jldmlldy9jb25maXJt")
        );

        AdsReviewWorker adsReviewWorker = new AdsReviewWorker(prop, param, session);

        return adsReviewWorker.execute();
    }

    /**
     * Turns group names into a GroupScope, one Group per entry, keeping order and duplicates. A
     * null entry inside the array is passed to Group unchanged.
     */
    private GroupScope toFilterList(String... groupNames) {
        final GroupScope list;
        // Both a null array and a zero-length one (requestByNames() with no arguments) take the
        // else branch.
        if (groupNames != null && groupNames.length > 0) {
            List<Group> list1 = new ArrayList<>();
            for (String groupName : groupNames) {
                list1.add(new Group(groupName));
            }
            list = new GroupScope(list1);
        } else {
            // The empty case still returns a GroupScope object, never null, so GroupScopeTask
            // always receives a scope.
            list = new GroupScope(new ArrayList<>(0));
        }
        return list;
    }

    /**
     * Confirms through RefundConfirmWorker under the same method-name string as
     * requestTaskConfirm, and returns the same TaskTimingResult type.
     */
    public TaskTimingResult requestWithParams(LikeTask completeTask, UnconfirmedTask unconfirmedTask)
            throws BackendException, IOException {
        BackendMethodProperties prop = new BackendMethodProperties(executor, new BackendMethodName("ZWFybmluZ3MvbGlrZXMvYXV0by90YXNrcy9jb25maXJt")
        );

        // Only the unconfirmed task and the session reach the worker.
        RefundConfirmWorker task = new RefundConfirmWorker(prop, unconfirmedTask, session);

        return task.execute();
    }
}
