/*
 * Holds the Error passed to onFailureLoad, together with the state that recorded it, so the
 * command can replay the failure.
 */
package com.norveza.asklikeplus.mvp.views;

class OnFailureLoadParams {

	final LoadUserPointsView$$State state;
	LoadUserPointsView.Error error;

	OnFailureLoadParams(final LoadUserPointsView$$State state, final LoadUserPointsView.Error error) {
		this.state = state;
		this.error = error;
	}
}
