// Stand-in for Moxy's ViewCommand (early API: an interface applied with its parameters).
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public interface ViewCommand<View extends MvpView> {
    void apply(View view, Object params);

    Class<? extends StateStrategy> getStrategyType();

    String getTag();
}
