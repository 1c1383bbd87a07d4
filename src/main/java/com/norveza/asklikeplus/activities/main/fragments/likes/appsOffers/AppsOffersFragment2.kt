/*
 * Hosts the app offers list and acts as the view that its injected presenter drives:
 * swipe-to-refresh asks the presenter to load ads, and load progress, results and errors come back
 * through the view callbacks. Button presses in rows go to an AppsOffersStepForwarder wrapping
 * this fragment, and confirm progress returns as onConfirmStep and onConfirmed, which the adapter
 * turns into row updates. Errors are shown as snackbars.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsPack
import com.lanmelor.asklikesdk.backend.workers.adsdata.AfterConfirmAdsReview
import com.norveza.asklikeplus.R
import com.norveza.asklikeplus.base.MvpFragment
import utils.SpanFactory

class AppsOffersFragment2 : MvpFragment(), AppsOffersView {

    @InjectPresenter
    lateinit var presenter: AppsOffersPresenter
    /**
     * These fields are set only in initViews, so any callback that uses them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: AppsAdapter

    override fun getLayoutId(): Int {
        return R.layout.frag_apps_offers
    }

    override fun initViews(rootView: View) {
        super.initViews(rootView)

        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout
        swipeRefresh.setColorSchemeColors(getColorFromTheme(R.attr.swipeRingColor))
        swipeRefresh.setOnRefreshListener {
            presenter.loadAds()
        }

        // The adapter is created once here, and setAds only replaces its items.
        adapter = AppsAdapter(activityLayoutInflater, AppsOffersStepForwarder(this))
        recyclerView = rootView.findViewById(R.id.recyclerView) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    override fun onLoadStep(step: LoadStep) {
        when (step) {
            // The spinner shows during any load, including loads not started by a swipe.
            LoadStep.START_LOAD -> swipeRefresh.isRefreshing = true
            LoadStep.STOP_LOAD -> swipeRefresh.isRefreshing = false
        }
    }

    override fun setAds(pack: AdsPack) {
        // Every call replaces the whole list and resets all confirming flags to false.
        adapter.setItems(pack.adsItems)
    }

    override fun setLoadError(error: OfferError) {
        when (error) {
            OfferError.BACKEND_EXCEPTION -> showSnackbar(R.string.backendErrorMsg)
            OfferError.IO_EXCEPTION -> showSnackbar(R.string.connectionErrorMsg)
            // Unknown values fall back to the generic message as well.
            OfferError.SMT_WENT_WRONG -> showSnackbar(R.string.somethingWentWrongMsg)
            else -> showSnackbar(R.string.somethingWentWrongMsg)
        }
    }

    override fun onConfirmStep(step: AppsOffersConfirmStep, id: Int) {
        when (step) {
            // Only the button of the matching row changes, and the list itself is not rebound.
            AppsOffersConfirmStep.START_CONFIRM -> adapter.startConfirming(id)
            AppsOffersConfirmStep.STOP_CONFIRM -> adapter.stopConfirming(id)
        }
    }

    override fun onConfirmed(id: Int) {
        adapter.markConfirmed(id)
    }

    override fun setConfirmResult(pack: AfterConfirmAdsReview) {
        // For gotPoints 5 this shows the youHaveGotten text, a space, and then 5 LP, with 5 LP in
        // amber.
        val points = pack.gotPoints.toString()
        showSnackbar(
                SpanFactory.str(getString(R.string.youHaveGotten)).append(" ").append(SpanFactory.str(points).append(" LP").color(getColorFromRes(R.color.amber_700)).build()).build())
    }

    override fun setConfirmError(error: AppsOffersConfirmError) {
        when (error) {
            AppsOffersConfirmError.BACKEND_EXCEPTION -> showSnackbar(R.string.backendErrorMsg)
            // An invalid ads type gets the same generic message as unknown errors.
            AppsOffersConfirmError.INVALID_ADS_TYPE -> showSnackbar(R.string.somethingWentWrongMsg)
            AppsOffersConfirmError.IO_EXCEPTION -> showSnackbar(R.string.connectionErrorMsg)
            AppsOffersConfirmError.SMT_WENT_WRONG -> showSnackbar(R.string.somethingWentWrongMsg)
            else -> showSnackbar(R.string.somethingWentWrongMsg)
        }
    }
}
