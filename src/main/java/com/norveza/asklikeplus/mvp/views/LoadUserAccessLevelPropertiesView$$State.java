/*
 * View-state proxy for LoadUserAccessLevelPropertiesView. It records each call in mViewCommands,
 * then forwards it to every attached view. restoreState replays the recorded list to a newly
 * attached view. Because recording happens before the check for attached views, calls made while
 * no view is attached still reach a view that attaches later. The command's SSEStrategy keeps the
 * most recent success along with the latest start or failure.
 */
package com.norveza.asklikeplus.mvp.views;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserAccessLevelProperties;

public class LoadUserAccessLevelPropertiesView$$State extends MvpViewState<LoadUserAccessLevelPropertiesView> implements LoadUserAccessLevelPropertiesView {

    /**
     * Ordered list of recorded commands, pruned on each beforeApply by the command's strategy.
     */
    private ViewCommands<LoadUserAccessLevelPropertiesView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(LoadUserAccessLevelPropertiesView view) {
        // Nothing to replay if no command has been recorded yet.
        if (!mViewCommands.isEmpty()) {
            mViewCommands.reapply(view);
        }
    }

    @Override
    public void onStartLoadUserAccessLevelProperties() {
        // Recorded first so restoreState can replay it even when no view is attached yet.
        mViewCommands.beforeApply(LoadUserAccessLevelPropertiesViewCommand.onStartLoadUserAccessLevelProperties, null);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoadUserAccessLevelPropertiesView view : mViews) {
            view.onStartLoadUserAccessLevelProperties();
        }
        mViewCommands.afterApply(LoadUserAccessLevelPropertiesViewCommand.onStartLoadUserAccessLevelProperties, null);
    }

    @Override
    public void onSuccessLoad(UserAccessLevelProperties properties) {
        // The params object keeps the properties for replay; it is built before the view check, so
        // it is stored either way.
        LoadUserAccessLevelPropertiesOnSuccessLoadParams params = new LoadUserAccessLevelPropertiesOnSuccessLoadParams(this, properties);
        mViewCommands.beforeApply(LoadUserAccessLevelPropertiesViewCommand.onSuccessLoad, params);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoadUserAccessLevelPropertiesView view : mViews) {
            view.onSuccessLoad(properties);
        }
        // Lets the strategy finish; not reached when no view is attached.
        mViewCommands.afterApply(LoadUserAccessLevelPropertiesViewCommand.onSuccessLoad, params);
    }

    @Override
    public void onFailureLoad(LoadUserAccessLevelPropertiesView.Error error) {
        LoadUserAccessLevelPropertiesOnFailureLoadParams params = new LoadUserAccessLevelPropertiesOnFailureLoadParams(this, error);
        mViewCommands.beforeApply(LoadUserAccessLevelPropertiesViewCommand.onFailureLoad, params);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (LoadUserAccessLevelPropertiesView view : mViews) {
            view.onFailureLoad(error);
        }
        mViewCommands.afterApply(LoadUserAccessLevelPropertiesViewCommand.onFailureLoad, params);
    }

}
