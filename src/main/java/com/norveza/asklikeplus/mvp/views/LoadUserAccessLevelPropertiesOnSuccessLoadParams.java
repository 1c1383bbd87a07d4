/*
 * Stores the UserAccessLevelProperties given to onSuccessLoad, together with the view state that
 * created it, so the recorded command can pass them to views that attach later.
 */
package com.norveza.asklikeplus.mvp.views;

import com.lanmelor.asklikesdk.backend.workers.common.data.UserAccessLevelProperties;

class LoadUserAccessLevelPropertiesOnSuccessLoadParams {
    final LoadUserAccessLevelPropertiesView$$State viewState;
    UserAccessLevelProperties properties;

    LoadUserAccessLevelPropertiesOnSuccessLoadParams(LoadUserAccessLevelPropertiesView$$State viewState, UserAccessLevelProperties properties) {
        this.viewState = viewState;
        this.properties = properties;
    }
}
