/*
 * Holds the error given to onFailure so the recorded command can replay it to a view later.
 */
package com.norveza.asklikeplus.mvp.views;

class LoadTopStateOnFailureParams {
    final LoadTopStateView$$State viewState;
    LoadTopStateView.Error error;

    LoadTopStateOnFailureParams(LoadTopStateView$$State viewState, LoadTopStateView.Error error) {
        this.viewState = viewState;
        this.error = error;
    }
}
