/*
 * Event that pairs the stop-follow parameter (user and list position) with the StopFollowUser
 * result for it. Both are fixed at construction and read through getters.
 */
package com.norveza.asklikeplus.client.manager.events;

import com.lanmelor.asklikesdk.flow.follow.StopFollowUser;
import com.norveza.asklikeplus.client.manager.params.StopFollowOnTopUserParam;

public class StopFollowEvent {
    private StopFollowOnTopUserParam param;
    private StopFollowUser result;

    public StopFollowEvent(StopFollowOnTopUserParam param, StopFollowUser result) {
        this.param = param;
        this.result = result;
    }

    public StopFollowOnTopUserParam getParam() {
        return param;
    }

    public StopFollowUser getResult() {
        return result;
    }
}
