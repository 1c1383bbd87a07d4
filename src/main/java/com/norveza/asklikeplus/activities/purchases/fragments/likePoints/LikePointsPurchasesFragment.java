/*
 * Gives the like-points page the purchases presenter injected globally under
 * PurchasesPresenterImpl.TAG, the same tag the activity uses to route purchase flow results.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.likePoints;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.norveza.asklikeplus.activities.purchases.PurchasesPresenter;
import com.norveza.asklikeplus.models.purchases.mvp.presenters.PurchasesPresenterImpl;

/**
 * The like-points page of the purchases screen, on the app-wide purchases presenter.
 */
public class LikePointsPurchasesFragment extends AbsLikePointsPurchasesFragment {

    @InjectPresenter(type = PresenterType.GLOBAL, tag = PurchasesPresenterImpl.TAG)
    PurchasesPresenterImpl presenter;

    @Override
    protected PurchasesPresenter getPurchasesPresenter() {
        return presenter;
    }
}
