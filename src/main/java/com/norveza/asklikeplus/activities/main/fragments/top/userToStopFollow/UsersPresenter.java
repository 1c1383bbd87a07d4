/*
 * Presenter contract: register, unregister, and request a reload of the users.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow;

interface UsersPresenter {
    void register();

    void unregister();

    void loadUsers();
}
