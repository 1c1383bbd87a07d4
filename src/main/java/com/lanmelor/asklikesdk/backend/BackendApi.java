/*
 * Declares the operations a backend client offers. The first six methods manage session state, the
 * listener and client versions, and declare no checked exceptions. Every request method after them
 * declares both BackendException and IOException, so each caller must handle both. Session state
 * makes a round trip through getRestoreData and restore, which carry the SessionData and backend
 * URL together in one object.
 */
package com.lanmelor.asklikesdk.backend;

import com.lanmelor.asklikesdk.flow.callbacks.DataCallback;
import com.lanmelor.asklikesdk.backend.errors.BackendException;
import com.lanmelor.asklikesdk.backend.utils.method_executor.ClientVersions;
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsReview;
import com.lanmelor.asklikesdk.backend.workers.adsreview.AdsConfirmResult;
import com.lanmelor.asklikesdk.backend.workers.ads.state.AdsStateResult;
import com.lanmelor.asklikesdk.backend.workers.task.data.LikeTask;
import com.lanmelor.asklikesdk.backend.workers.task.data.UnconfirmedTask;
import com.lanmelor.asklikesdk.backend.workers.task.timing.TaskTimingResult;
import com.lanmelor.asklikesdk.backend.workers.task.slots.TaskSlotResult;
import com.lanmelor.asklikesdk.backend.workers.confirm.ConfirmPurchaseState;
import com.lanmelor.asklikesdk.backend.workers.products.MarketPurchase;
import com.lanmelor.asklikesdk.backend.workers.purchases.info.PurchasesInfoResult;
import com.lanmelor.asklikesdk.backend.workers.common.authcheck.AuthCheckResult;
import com.lanmelor.asklikesdk.backend.workers.common.appversion.AppVersionResult;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.state.DailyBonusStateResult;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.claim.DailyBonusClaimResult;
import com.lanmelor.asklikesdk.backend.workers.common.results.BackendResult;
import com.lanmelor.asklikesdk.backend.workers.common.dailytip.UserLanguageResult;
import com.lanmelor.asklikesdk.backend.workers.common.dailytip.UserLanguage;
import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppVersion;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserStats;
import com.lanmelor.asklikesdk.backend.workers.common.userlog.model.UserLog;
import com.lanmelor.asklikesdk.backend.workers.common.userlog.request.UserLogResult;
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.PromoCode;
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.UsePromoCodeResult;
import com.lanmelor.asklikesdk.backend.workers.common.status.CommonStatusResult;
import com.lanmelor.asklikesdk.backend.workers.common.config.load.CommonConfigResult;
import com.lanmelor.asklikesdk.backend.workers.likes.status.CancelLikeOrderResult;
import com.lanmelor.asklikesdk.backend.workers.likes.complain.ComplainResult;
import com.lanmelor.asklikesdk.backend.workers.likes.create.CreateLikeOrderResult;
import com.lanmelor.asklikesdk.backend.workers.likes.remove.DeleteLikeOrderResult;
import com.lanmelor.asklikesdk.backend.workers.likes.orders.LoadLikesResult;
import com.lanmelor.asklikesdk.backend.workers.likes.orders.LikesFilter;
import com.lanmelor.asklikesdk.backend.workers.likes.data.ComplainData;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeBid;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.LoginConfirmResult;
import com.lanmelor.asklikesdk.backend.workers.top.buyplace.BuyPlaceInTopResult;
import com.lanmelor.asklikesdk.backend.workers.top.data.BuyPlaceInTopParam;
import com.lanmelor.asklikesdk.backend.workers.top.data.FollowTask;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow;
import com.lanmelor.asklikesdk.backend.workers.top.follow.FollowTaskResultCode;
import com.lanmelor.asklikesdk.backend.workers.top.points.PointAwardResult;
import com.lanmelor.asklikesdk.backend.workers.top.followcheck.TargetUser;
import com.lanmelor.asklikesdk.backend.workers.top.followcheck.TargetUserStatus;
import com.lanmelor.asklikesdk.backend.workers.top.toppage.LoadedTopUsers;
import com.lanmelor.asklikesdk.backend.workers.top.topusers.TopUsersStatus;
import com.lanmelor.asklikesdk.backend.workers.top.prices.GetTopPricesResultCode;
import com.lanmelor.asklikesdk.backend.workers.top.topprices.TopPricesStatus;
import com.lanmelor.asklikesdk.backend.workers.top.check.FollowTasksStatus;

import java.io.IOException;

/**
 * Backend interface
 */

public interface BackendApi {

	/**
	 * Returns a BackendClientRestoreData holding the session and backend URL, which can be stored
	 * as JSON or in a Parcel and later passed to restore.
	 */
	BackendClientRestoreData getRestoreData();

	SessionData getSession();

	/**
	 * Counterpart of getRestoreData; it takes the same type, so saved state can be fed back
	 * unchanged.
	 */
	void restore(BackendClientRestoreData restoreData);

	void clearSession();

	void setListener(DataCallback listener);

	void setClientVersions(ClientVersions clientVersions);

	/**
	 * The third parameter is a UserStats named link; the call yields a LoginConfirmResult.
	 */
	LoginConfirmResult login(String phone, String email, UserStats link) throws BackendException, IOException;

	/**
	 * This overload is chosen at compile time for a LikeBid argument and yields a
	 * DeleteLikeOrderResult; the overload taking a LikeOrder yields a CancelLikeOrderResult
	 * instead.
	 */
	DeleteLikeOrderResult requestLikes(LikeBid likeBid) throws BackendException, IOException;

	ComplainResult complainLike(ComplainData complainData) throws BackendException, IOException;

	LoadedTopUsers requestTop(int pageNum) throws BackendException, IOException;

	BuyPlaceInTopResult buyPlaceInTop(BuyPlaceInTopParam buyPlaceInTopParam) throws BackendException, IOException;

	/**
	 * Also takes a LikeBid, but yields a CreateLikeOrderResult, so the argument type alone does
	 * not tell these calls apart.
	 */
	CreateLikeOrderResult requestLikeInfo(LikeBid likeOrder) throws BackendException, IOException;

	ConfirmPurchaseState confirmPurchase(MarketPurchase marketPurchase) throws BackendException, IOException;

	PurchasesInfoResult requestPurchasesInfo() throws BackendException, IOException;

	FollowTasksStatus requestFollowTasksStatus() throws BackendException, IOException;

	AdsConfirmResult requestAccountInfo(AdsReview adsReview) throws BackendException, IOException;

	AdsStateResult requestAdsState() throws BackendException, IOException;

	/**
	 * Takes both a LikeTask and an UnconfirmedTask; requestByOptions yields the same
	 * TaskTimingResult type from an UnconfirmedTask alone.
	 */
	TaskTimingResult requestWithParams(LikeTask likeTask, UnconfirmedTask unconfirmedLike) throws BackendException, IOException;

	TaskSlotResult requestTaskSlots() throws BackendException, IOException;

	AuthCheckResult requestAuthCheck() throws BackendException, IOException;

	/**
	 * Yields a DailyBonusStateResult, while requestBonus yields a DailyBonusClaimResult.
	 */
	DailyBonusStateResult requestCommonBonus() throws BackendException, IOException;

	CommonStatusResult requestCommonStatus() throws BackendException, IOException;

	/**
	 * Yields TopPricesStatus, while requestTopPrices takes no argument either but yields a
	 * GetTopPricesResultCode.
	 */
	TopPricesStatus requestTopPricesStatus() throws BackendException, IOException;

	AppVersionResult requestCommon(ClientAppVersion clientAppVersion) throws BackendException, IOException;

	TopUsersStatus requestTopUsersStatus() throws BackendException, IOException;

	UsePromoCodeResult usePromoCode(PromoCode promoCode) throws BackendException, IOException;

	TargetUserStatus requestTargetUserStatus(UserToStopFollow userToStopFollow) throws BackendException, IOException;

	DailyBonusClaimResult requestBonus() throws BackendException, IOException;

	/**
	 * Identifies the order by an int and yields the same DeleteLikeOrderResult type as
	 * requestLikes with a LikeBid.
	 */
	DeleteLikeOrderResult requestLikesById(int deleteLikeId) throws BackendException, IOException;

	TaskTimingResult requestByOptions(UnconfirmedTask backendResult) throws BackendException, IOException;

	LoadLikesResult loadLikes(LikesFilter loadedLikesFilter) throws BackendException, IOException;

	CommonConfigResult requestCommonConfig() throws BackendException, IOException;

	/**
	 * Varargs, so it may be called with any number of method names, including none, and it yields
	 * a plain BackendResult rather than a specific result type.
	 */
	BackendResult requestByNames(String... methodNames) throws BackendException, IOException;

	UserLogResult sendUserLog(UserLog clientLog) throws BackendException, IOException;

	UserLanguageResult requestUserLanguage(UserLanguage userUserLanguage) throws BackendException, IOException;

	CancelLikeOrderResult requestLikes(LikeOrder likeOrder) throws BackendException, IOException;

	/**
	 * Returns the response as a String instead of a typed result object.
	 */
	String requestString(String method) throws BackendException, IOException;

	/**
	 * awardPoints, followTask and requestTargetUserStatus take TargetUser, FollowTask and
	 * UserToStopFollow payloads respectively.
	 */
	PointAwardResult awardPoints(TargetUser targetUser) throws BackendException, IOException;

	FollowTaskResultCode followTask(FollowTask followTask) throws BackendException, IOException;

	GetTopPricesResultCode requestTopPrices() throws BackendException, IOException;

}
