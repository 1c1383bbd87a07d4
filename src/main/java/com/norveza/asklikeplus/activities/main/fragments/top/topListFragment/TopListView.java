/*
 * Screen-facing calls the list presenter makes: show users, report errors, show progress, and
 * detach.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment;

import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;

import java.util.List;

public interface TopListView {
    void detach();

    void showTopUsers(List<TopUser> users);

    void showConnectionError();

    void showBackendError();

    void showProgress();
}
