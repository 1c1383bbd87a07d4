/*
 * Declares the three callbacks a screen receives while user points load: start, success with the
 * loaded data, and failure with one of the Error kinds. The annotation makes SSEStrategy govern
 * how the generated state keeps these calls for replay.
 */
package com.norveza.asklikeplus.mvp.views;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;
import com.norveza.asklikeplus.mvp.strategies.SSEStrategy;

@StateStrategyType(SSEStrategy.class)
public interface LoadUserPointsView extends MvpView {

	void onStartLoadUserPointsData();

	void onSuccessLoad(UserPointsData data);

	void onFailureLoad(Error error);

	enum Error {
		CONNECTION_ERROR, BACKEND_ERROR, SMT_WENT_WRONG
	}
}
