/*
 * The presenter reports load state, offers and confirm results through the AppsOffersView
 * callbacks. The fragment maps these onto the swipe refresh spinner, the list adapter and
 * snackbars. Pulling to refresh calls presenter.load, and an item's confirm calls
 * presenter.confirm with that item's id.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers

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

/**
 * The offers tab: a pull-to-refresh list of ads offers; confirming a reviewed offer earns points.
 */
class AppsOffersFragment : MvpFragment(), AppsOffersView {

    @InjectPresenter
    lateinit var presenter: AppsOffersPresenter
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var adapter: AppsAdapter

    override fun getLayoutId(): Int = R.layout.frag_apps_offers

    override fun initViews(rootView: View) {
        super.initViews(rootView)
        // swipeRefresh and adapter are lateinit. A view callback that arrives before initViews has
        // run throws UninitializedPropertyAccessException.
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout
        swipeRefresh.setColorSchemeColors(getColorFromTheme(R.attr.swipeRingColor))
        swipeRefresh.setOnRefreshListener { presenter.load() }

        adapter = AppsAdapter(activityLayoutInflater, object : AppsAdapter.ItemListener {
            override fun confirm(id: Int) = presenter.confirm(id)
        })
        val recyclerView = rootView.findViewById(R.id.recyclerView) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
    }

    override fun onLoadStep(step: AppsOffersView.LoadStep) {
        // Every step other than START_LOAD stops the spinner, so a refresh that ends in an error
        // also clears it.
        swipeRefresh.isRefreshing = step == AppsOffersView.LoadStep.START_LOAD
    }

    override fun setAds(ads: AdsPack) {
        // Each successful load hands the pack's whole item list to the adapter.
        adapter.setItems(ads.items)
    }

    override fun setLoadError(error: AppsOffersView.LoadError) {
        // A load error only shows a snackbar. The adapter keeps the items it already had.
        when (error) {
            AppsOffersView.LoadError.BACKEND_EXCEPTION -> showSnackbar(R.string.backendErrorMsg)
            AppsOffersView.LoadError.IO_EXCEPTION -> showSnackbar(R.string.connectionErrorMsg)
            AppsOffersView.LoadError.SMT_WENT_WRONG -> showSnackbar(R.string.somethingWentWrongMsg)
        }
    }

    /** index is the offer's id. */
    override fun onConfirmStep(step: AppsOffersView.ConfirmStep, index: Int) {
        when (step) {
            // The start step and the stop step both pass the same index through to the adapter
            // unchanged.
            AppsOffersView.ConfirmStep.START_CONFIRM -> adapter.onStartConfirm(index)
            AppsOffersView.ConfirmStep.STOP_CONFIRM -> adapter.onStopConfirm(index)
        }
    }

    /** The presenter passes the confirmed offer's id. */
    override fun onConfirmed(points: Int) {
        adapter.onConfirmed(points)
    }

    override fun setConfirmResult(result: AfterConfirmAdsReview) {
        // e.g. "<youHaveGotten> 10 LP", the points part in amber
        val points = SpanFactory.fromString(result.gotPoints.toString() + " LP").setColor(getColorFromRes(R.color.amber_700))
        // The youHaveGotten string and the points are joined with a plain space. Only the points
        // span carries the amber colour.
        showSnackbar(SpanFactory.fromString(getString(R.string.youHaveGotten)).append(" ").append(points.getBuilder()).getBuilder())
    }

    override fun setConfirmError(error: AppsOffersView.ConfirmError) {
        when (error) {
            AppsOffersView.ConfirmError.BACKEND_EXCEPTION -> showSnackbar(R.string.backendErrorMsg)
            AppsOffersView.ConfirmError.IO_EXCEPTION -> showSnackbar(R.string.connectionErrorMsg)
            // INVALID_ADS_TYPE has no message of its own and shows the generic one.
            AppsOffersView.ConfirmError.INVALID_ADS_TYPE,
            AppsOffersView.ConfirmError.SMT_WENT_WRONG -> showSnackbar(R.string.somethingWentWrongMsg)
        }
    }
}
