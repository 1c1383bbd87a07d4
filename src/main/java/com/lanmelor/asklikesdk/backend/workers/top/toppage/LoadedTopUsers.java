package com.lanmelor.asklikesdk.backend.workers.top.toppage;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow;

import java.util.List;

/**
 * Result of loading a page of the users the user follows; the order is the wire code.
 * IO_EXCEPTION and BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum LoadedTopUsers {
    OK,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private List<UserToStopFollow> users;

    public String getKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public LoadedTopUsers withResult(List<UserToStopFollow> users) {
        this.users = users;
        return this;
    }

    public List<UserToStopFollow> getUsers() {
        return users;
    }
}
