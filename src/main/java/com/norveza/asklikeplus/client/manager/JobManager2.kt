/*
 * Serves as one shared entry point for background operations. Each public action builds a fresh
 * job, attaches any argument through setParams, and hands the job to the inherited runJob under a
 * fixed string key. The matching is...Active property asks the inherited isJobRunning about that
 * same key, so a caller can start an operation in one place and check its state elsewhere. The key
 * is the only link between starting, checking, reading back parameters and removing a job, so each
 * group of members must keep using the same constant.
 */
package com.norveza.asklikeplus.client.manager

import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser
import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow
import com.norveza.asklikeplus.client.manager.params.LoadUsersToStopFollowParam
import com.norveza.asklikeplus.client.manager.params.StopFollowOnTopUserParam
import com.norveza.asklikeplus.client.manager.jobs.CancelLikeOrderJob
import com.norveza.asklikeplus.client.manager.jobs.DeleteCompleteLikeOrderJob
import com.norveza.asklikeplus.client.manager.jobs.DeleteCompleteLikeOrdersJob
import com.norveza.asklikeplus.client.manager.jobs.FollowOnTopUserJob
import com.norveza.asklikeplus.client.manager.jobs.GetDailyBonusJob
import com.norveza.asklikeplus.client.manager.jobs.LoadDailyTipJob
import com.norveza.asklikeplus.client.manager.jobs.LoadGeneralPropertiesJob
import com.norveza.asklikeplus.client.manager.jobs.LoadOrdersJob
import com.norveza.asklikeplus.client.manager.jobs.LoadOwnerDataJob
import com.norveza.asklikeplus.client.manager.jobs.LoadTimeToNextBonusJob
import com.norveza.asklikeplus.client.manager.jobs.LoadTopPricesJob
import com.norveza.asklikeplus.client.manager.jobs.LoadTopUsersJob
import com.norveza.asklikeplus.client.manager.jobs.LoadUsersToStopFollowJob
import com.norveza.asklikeplus.client.manager.jobs.RefreshNewsCountersDataJob
import com.norveza.asklikeplus.client.manager.jobs.StopFollowOnTopUserJob

object JobManager2 : JobManager() {
    /**
     * The annotation exposes the singleton to Java callers as a static field named instance,
     * alongside the usual INSTANCE.
     */
    @JvmField val instance = this
    /**
     * These keys are how getJob and isJobRunning find a job, so if two operations shared a value
     * they could not be told apart; each constant is distinct.
     */
    private const val ordersKey = "orders"
    private const val ownerDataKey = "owner_data"
    private const val timeToNextBonusKey = "time_to_next_bonus"
    private const val generalPropertiesKey = "general_properties"
    private const val cancelLikeOrderKey = "cancel_like_order"
    private const val deleteCompleteLikeOrdersKey = "delete_complete_like_orders"
    private const val deleteCompleteLikeOrderKey = "delete_complete_like_order"
    private const val dailyBonusKey = "daily_bonus"
    private const val refreshNewsCountersKey = "refresh_news_counters"
    private const val loadTopListKey = "load_top_list"
    private const val subscribingOnTopUserKey = "subscribing_on_top_user"
    private const val buyPlaceInTopKey = "buy_place_in_top"
    private const val loadTopPricesKey = "load_top_prices"
    private const val loadDailyTipKey = "load_daily_tip"
    private const val loadUsersToStopFollowKey = "load_users_to_stop_follow"
    private const val stopFollowOnTopUserKey = "stop_follow_on_top_user"

    /**
     * Looks up the job under the unfollow key, takes the first entry of its params and returns
     * that entry's user. It yields null when no job is stored, when params is null, or when params
     * is empty.
     */
    val stopFollowTopUser: UserToStopFollow?
        get() {
            val job = getJob(stopFollowOnTopUserKey)
            if (job != null) {
                // The cast assumes that only stopFollowOnTopUser stores a job under this key; a
                // job of any other type stored here would throw ClassCastException.
                val params = (job as StopFollowOnTopUserJob).params
                if (params != null && params.isNotEmpty()) {
                    return params[0].user
                }
            }
            return null
        }

    fun loadOrders() {
        runJob(ordersKey, LoadOrdersJob())
    }

    val isOrdersJobActive: Boolean
        get() = isJobRunning(ordersKey)

    fun loadOwnerData() {
        runJob(ownerDataKey, LoadOwnerDataJob())
    }

    val isOwnerDataJobActive: Boolean
        get() = isJobRunning(ownerDataKey)

    fun loadTimeToNextBonus() {
        runJob(timeToNextBonusKey, LoadTimeToNextBonusJob())
    }

    val isTimeToNextBonusJobActive: Boolean
        get() = isJobRunning(timeToNextBonusKey)

    fun loadGeneralProperties() {
        runJob(generalPropertiesKey, LoadGeneralPropertiesJob())
    }

    val isGeneralPropertiesJobActive: Boolean
        get() = isJobRunning(generalPropertiesKey)

    fun cancelLikeOrder(order: LikeOrder) {
        // The order is attached before the job is handed to runJob, so the started job already
        // carries its argument.
        runJob(cancelLikeOrderKey, CancelLikeOrderJob().setParams(order))
    }

    val isCancelLikeOrderJobActive: Boolean
        get() = isJobRunning(cancelLikeOrderKey)

    fun deleteCompleteLikeOrder(order: LikeOrder) {
        runJob(deleteCompleteLikeOrderKey, DeleteCompleteLikeOrderJob().setParams(order))
    }

    val isDeleteCompleteLikeOrderJobActive: Boolean
        get() = isJobRunning(deleteCompleteLikeOrderKey)

    /**
     * This takes a popup id rather than an order, and passes it to the job unchanged.
     */
    fun deleteCompleteLikeOrders(popupId: Int) {
        runJob(deleteCompleteLikeOrdersKey, DeleteCompleteLikeOrdersJob().setParams(popupId))
    }

    val isDeleteCompleteLikeOrdersJobActive: Boolean
        get() = isJobRunning(deleteCompleteLikeOrdersKey)

    fun getDailyBonus() {
        runJob(dailyBonusKey, GetDailyBonusJob())
    }

    val isDailyBonusJobActive: Boolean
        get() = isJobRunning(dailyBonusKey)

    fun refreshNewsCounters() {
        runJob(refreshNewsCountersKey, RefreshNewsCountersDataJob())
    }

    val isRefreshNewsCountersJobActive: Boolean
        get() = isJobRunning(refreshNewsCountersKey)

    fun loadTopUsers() {
        runJob(loadTopListKey, LoadTopUsersJob())
    }

    val isLoadTopUsersJobActive: Boolean
        get() = isJobRunning(loadTopListKey)

    /**
     * This calls removeJob with false as its second argument, unlike cancelLoadUsersToStopFollow,
     * which uses removeJobQuietly.
     */
    fun stopLoadingTopUsers() {
        removeJob(loadTopListKey, false)
    }

    fun followOnTopUser(topUser: TopUser) {
        runJob(subscribingOnTopUserKey, FollowOnTopUserJob().setParams(topUser))
    }

    val isFollowOnTopUserJobActive: Boolean
        get() = isJobRunning(subscribingOnTopUserKey)
    /**
     * Returns the TopUser held as the first parameter of the follow job, so callers can tell which
     * user is being followed while that job exists. It is null when there is no job, or when its
     * params are null or empty.
     */
    val followingTopUser: TopUser?
        get() {
            val job = getJob(subscribingOnTopUserKey)
            if (job != null) {
                // As in stopFollowTopUser, the cast holds only while followOnTopUser is the sole
                // writer of this key.
                val params = (job as FollowOnTopUserJob).params
                if (params != null && params.isNotEmpty()) {
                    return params[0]
                }
            }
            return null
        }

    val isBuyPlaceInTopJobActive: Boolean
        get() = isJobRunning(buyPlaceInTopKey)

    fun loadTopPrices() {
        runJob(loadTopPricesKey, LoadTopPricesJob())
    }

    val isLoadTopPricesJobActive: Boolean
        get() = isJobRunning(loadTopPricesKey)

    fun loadDailyTip() {
        runJob(loadDailyTipKey, LoadDailyTipJob())
    }

    val isLoadDailyTipJobActive: Boolean
        get() = isJobRunning(loadDailyTipKey)

    /**
     * A load started here can be abandoned through cancelLoadUsersToStopFollow, which removes the
     * job by the same key.
     */
    fun loadUsersToStopFollow(param: LoadUsersToStopFollowParam) {
        runJob(loadUsersToStopFollowKey, LoadUsersToStopFollowJob().setParams(param))
    }

    val isLoadUsersToStopFollowJobActive: Boolean
        get() = isJobRunning(loadUsersToStopFollowKey)

    fun cancelLoadUsersToStopFollow() {
        removeJobQuietly(loadUsersToStopFollowKey)
    }

    /**
     * While this job is stored, stopFollowTopUser reads its user from the first of the job's
     * params.
     */
    fun stopFollowOnTopUser(param: StopFollowOnTopUserParam) {
        runJob(stopFollowOnTopUserKey, StopFollowOnTopUserJob().setParams(param))
    }

    val isStopFollowOnTopUserJobActive: Boolean
        get() = isJobRunning(stopFollowOnTopUserKey)
}
