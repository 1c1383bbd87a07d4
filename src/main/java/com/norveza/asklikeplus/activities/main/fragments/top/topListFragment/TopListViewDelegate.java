/*
 * Adapts the presenter's view calls onto a TopListContent and the app message bus. Results and
 * both error cases hide the progress indicator, and errors also post a string-resource message.
 * detach() clears both references, so no other method may be called after it.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment;

import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.base.KeyboardAwareActivity;
import com.norveza.asklikeplus.ui.AppEventBus;

import java.util.List;

public class TopListViewDelegate implements TopListView {
    private KeyboardAwareActivity activity;
    private TopListContent content;

    public TopListViewDelegate(KeyboardAwareActivity activity, TopListContent content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void detach() {
        activity = null;
        content = null;
    }

    @Override
    public void showTopUsers(List<TopUser> users) {
        // The list is shown before the progress indicator is hidden.
        content.showTopUsers(users);
        content.hideProgress();
    }

    @Override
    public void showConnectionError() {
        content.hideProgress();
        AppEventBus.showMessage(R.string.connectionErrorMsg);
    }

    @Override
    public void showBackendError() {
        content.hideProgress();
        AppEventBus.showMessage(R.string.backendErrorWhileLoadingTopUsersMsg);
    }

    @Override
    public void showProgress() {
        content.showProgress();
    }
}
