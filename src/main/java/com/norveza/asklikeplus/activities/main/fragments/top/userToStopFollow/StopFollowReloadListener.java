package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow;

import com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow.list.EmptyListListener;

/**
 * Reloads the users through the fragment's presenter when the adapter reports an empty list.
 */
class StopFollowReloadListener implements EmptyListListener {
    final UsersToStopFollowFragment fragment;

    StopFollowReloadListener(final UsersToStopFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmpty() {
        // presenter is null after onDestroyView, so an empty report after that point is ignored.
        if (fragment.presenter != null) {
            fragment.presenter.loadUsers();
        }
    }
}
