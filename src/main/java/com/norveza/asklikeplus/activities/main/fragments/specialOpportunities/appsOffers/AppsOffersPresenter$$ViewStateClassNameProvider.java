package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers;

import com.arellomobile.mvp.ViewStateClassNameProvider;

/**
 * Names the view state of AppsOffersPresenter, which is AppsOffersViewState here.
 */
public class AppsOffersPresenter$$ViewStateClassNameProvider implements ViewStateClassNameProvider {
    @Override
    public String getViewStateClassName() {
        return AppsOffersViewState.class.getName();
    }
}
