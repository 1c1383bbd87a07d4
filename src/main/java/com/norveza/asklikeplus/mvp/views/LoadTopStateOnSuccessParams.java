/*
 * Carries the UserTopState from onSuccess so LoadTopStateViewCommand.onSuccess can pass it to
 * views that attach later.
 */
package com.norveza.asklikeplus.mvp.views;

import com.lanmelor.asklikesdk.backend.workers.top.data.UserTopState;

class LoadTopStateOnSuccessParams {
    final LoadTopStateView$$State viewState;
    UserTopState state;

    LoadTopStateOnSuccessParams(LoadTopStateView$$State viewState, UserTopState state) {
        this.viewState = viewState;
        this.state = state;
    }
}
