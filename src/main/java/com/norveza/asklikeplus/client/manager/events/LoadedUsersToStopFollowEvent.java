/*
 * Event pairing the request parameter with the loaded top users. Only the result has a getter,
 * while the parameter appears only in toString.
 */
package com.norveza.asklikeplus.client.manager.events;

import com.lanmelor.asklikesdk.backend.workers.top.toppage.LoadedTopUsers;
import com.norveza.asklikeplus.client.manager.params.LoadUsersToStopFollowParam;

public class LoadedUsersToStopFollowEvent {
    private LoadUsersToStopFollowParam param;
    private LoadedTopUsers result;

    /**
     * Neither argument is checked, so both fields may be null.
     */
    public LoadedUsersToStopFollowEvent(LoadUsersToStopFollowParam param,
            LoadedTopUsers result) {
        this.param = param;
        this.result = result;
    }

    public LoadedTopUsers getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "OnLoadedUsersToStopFollowEvent{" +
                "param=" + param +
                ", result=" + result +
                '}';
    }
}
