/*
 * Holds an AfterConfirmAutoFollowTask, a UserData and a FollowTask, set once in the constructor
 * and exposed only through getters. Having no setters, the references cannot be swapped later,
 * though the objects they point to are stored as given, not copied.
 */
package com.lanmelor.asklikesdk.flow.data;

import com.lanmelor.asklikesdk.ask.data.UserData;
import com.lanmelor.asklikesdk.backend.workers.top.data.AfterConfirmAutoFollowTask;
import com.lanmelor.asklikesdk.backend.workers.top.data.FollowTask;

public class AfterGotPointForAutoFollow {

    private AfterConfirmAutoFollowTask pack;
    private UserData userData;
    private FollowTask followTask;

    /**
     * No argument is checked, so any of the three may be null; toString prints a null one as null.
     */
    public AfterGotPointForAutoFollow(AfterConfirmAutoFollowTask pack, UserData userData, FollowTask followTask) {
        this.pack = pack;
        this.userData = userData;
        this.followTask = followTask;
    }

    public AfterConfirmAutoFollowTask getPack() {
        return pack;
    }

    public UserData getUserData() {
        return userData;
    }

    public FollowTask getFollowTask() {
        return followTask;
    }

    @Override
    public String toString() {
        return "AfterGotPointForAutoFollow{" +
                "pack=" + pack +
                ", userData=" + userData +
                ", followTask=" + followTask +
                '}';
    }
}
