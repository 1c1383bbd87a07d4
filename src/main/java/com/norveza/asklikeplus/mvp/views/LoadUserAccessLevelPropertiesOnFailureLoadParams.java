/*
 * Stores the error given to onFailureLoad so
 * LoadUserAccessLevelPropertiesViewCommand.onFailureLoad can hand it to views that attach after
 * the call.
 */
package com.norveza.asklikeplus.mvp.views;

class LoadUserAccessLevelPropertiesOnFailureLoadParams {
    final LoadUserAccessLevelPropertiesView$$State viewState;
    LoadUserAccessLevelPropertiesView.Error error;

    LoadUserAccessLevelPropertiesOnFailureLoadParams(LoadUserAccessLevelPropertiesView$$State viewState, LoadUserAccessLevelPropertiesView.Error error) {
        this.viewState = viewState;
        this.error = error;
    }
}
