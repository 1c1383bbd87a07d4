/*
 * Parameter pairing a user to stop following with an int position. StopFollowEvent carries it back
 * together with the result.
 */
package com.norveza.asklikeplus.client.manager.params;

import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow;

public class StopFollowOnTopUserParam {
    private UserToStopFollow user;
    /**
     * The -1 default is always replaced by the constructor's value.
     */
    private int position = -1;

    public StopFollowOnTopUserParam(UserToStopFollow user, int position) {
        this.user = user;
        this.position = position;
    }

    public UserToStopFollow getUser() {
        return user;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public String toString() {
        return "StopFollowOnTopUserParam{" +
                "user=" + user +
                ", position=" + position +
                '}';
    }
}
