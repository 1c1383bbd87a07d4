/*
 * Callback that UserListAdapter calls at most once, when its first load returns no rows.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow.list;

public interface EmptyListListener {

    void onEmpty();

}
