/*
 * Drives the top-user list screen from cached data and from background load results that arrive
 * over the app event bus. start() registers for events and either shows the cached list at once or
 * begins a load; load outcomes then come back as TopUsersStatus events and are turned into view
 * calls. stop() drops the view, asks the job manager to stop loading, and unregisters, so start()
 * must come first for any event to reach this presenter.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment;

import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.lanmelor.asklikesdk.backend.workers.top.topusers.TopUsersStatus;
import com.norveza.asklikeplus.client.manager.JobManager2;
import com.norveza.asklikeplus.client.state.ClientData;

import events.AppEventBus;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class TopListPresenterImpl implements TopListPresenter {
    private TopListView view;
    private JobManager2 followManager;
    private ClientData cache;

    public TopListPresenterImpl(TopListView view) {
        this.view = view;
        this.followManager = JobManager2.instance;
        this.cache = ClientData.getInstance();
    }

    @Override
    public void start() {
        AppEventBus.getInstance().register(this);
        // The cache must return a non-null list; an empty list is what triggers a fresh load.
        List<TopUser> users = cache.getTopUsers();
        if (users.isEmpty()) {
            refresh();
        } else {
            view.showTopUsers(users);
        }
    }

    @Override
    public void stop() {
        view = null;
        followManager.stopLoadingTopUsers();
        AppEventBus.getInstance().unregister(this);
    }

    @Override
    public void refresh() {
        view.showProgress();
        // Progress is shown either way, but a new load starts only when none is already running,
        // so repeated refreshes share one job.
        if (!followManager.isLoadTopUsersJobActive()) {
            followManager.loadTopUsers();
        }
    }

    @Subscribe
    public void onEvent(TopUsersStatus event) {
        // OK carries the user list; the two failure statuses go to their own error views, and any
        // other status throws.
        switch (event) {
            case OK:
                view.showTopUsers(event.getTopUsers());
                break;
            case IO_EXCEPTION:
                view.showConnectionError();
                break;
            case BACKEND_EXCEPTION:
                view.showBackendError();
                break;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
