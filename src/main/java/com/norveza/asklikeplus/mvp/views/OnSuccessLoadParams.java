/*
 * Holds the UserPointsData passed to onSuccessLoad and the recording state, so
 * LoadUserPointsViewCommand.onSuccessLoad can hand the same data to views attached later.
 */
package com.norveza.asklikeplus.mvp.views;

import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;

class OnSuccessLoadParams {

	final LoadUserPointsView$$State state;
	UserPointsData data;

	OnSuccessLoadParams(LoadUserPointsView$$State state, UserPointsData data) {
		this.state = state;
		this.data = data;
	}
}
