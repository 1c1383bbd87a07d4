/*
 * Connects the users-to-stop-follow list to the shared job manager and the app event bus.
 * loadUsers shows the view's loading state and starts a load job only when none is running.
 * Results arrive as bus events, which hide loading and turn failures into error messages. register
 * has to come before a load for the result event to reach this presenter, and unregister also
 * cancels any pending load.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow;

import events.AppEventBus;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.client.manager.JobManager2;
import com.norveza.asklikeplus.client.manager.events.LoadedUsersToStopFollowEvent;
import com.norveza.asklikeplus.client.manager.events.StopFollowEvent;
import com.norveza.asklikeplus.client.manager.params.LoadUsersToStopFollowParam;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UsersPresenterImpl implements UsersPresenter {
    private UsersView view;
    private JobManager2 manager = JobManager2.instance;

    UsersPresenterImpl(final UsersView view) {
        this.view = view;
    }

    @Override
    public void register() {
        AppEventBus.getInstance().register(this);
    }

    @Override
    public void unregister() {
        AppEventBus.getInstance().unregister(this);
        manager.cancelLoadUsersToStopFollow();
    }

    @Override
    public void loadUsers() {
        view.showLoading();
        // If a load is already in progress it is reused: the spinner still shows, and that job's
        // result event hides it.
        if (!manager.isLoadUsersToStopFollowJobActive()) {
            manager.loadUsersToStopFollow(new LoadUsersToStopFollowParam());
        }
    }

    @Subscribe
    public void onEvent(final LoadedUsersToStopFollowEvent event) {
        view.hideLoading();
        switch (event.getResult()) {
            case OK:
                break;
            case IO_EXCEPTION:
                view.showError(R.string.connectionErrorMsg);
                break;
            case BACKEND_EXCEPTION:
                view.showError(R.string.backendErrorWhileLoadingUsersToStopFollowMsg);
                break;
            default:
                // Any result value not listed above throws instead of being ignored.
                throw new UnsupportedOperationException();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final StopFollowEvent event) {
        switch (event.getResult()) {
            case OK:
                break;
            case NOT_ENOUGH_POINTS:
                view.showError(R.string.notEnoughPointsTxt);
                break;
            case PARSE_EXCEPTION:
                view.showError(R.string.parseErrorWhileUnfollowingMsg);
                break;
            case IO_EXCEPTION:
                view.showError(R.string.connectionErrorMsg);
                break;
            case BACKEND_EXCEPTION:
                view.showError(R.string.beckendErrorWhileUnfollowingTopUserMsg);
                break;
            // Like OK, this result shows no message.
            case NOT_FOLLOWING_ON_BACKEND:
                break;
            default:
                throw new UnsupportedOperationException(event.getResult().toString());
        }
    }
}
