/*
 * Lets the top-user list screen show or hide a loading indicator and display the loaded users.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment;

import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;

import java.util.List;

public interface TopListContent {
    void showProgress();

    void showTopUsers(List<TopUser> users);

    void hideProgress();
}
