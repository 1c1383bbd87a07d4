package com.lanmelor.asklikesdk.backend.workers.top.topusers;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;

import java.util.List;

/**
 * Result of loading the top users. The order of the wire codes is the protocol; IO_EXCEPTION and
 * BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum TopUsersStatus {
    OK,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private List<TopUser> topUsers;

    public String getKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public TopUsersStatus withResult(List<TopUser> topUsers) {
        this.topUsers = topUsers;
        return this;
    }

    public List<TopUser> getTopUsers() {
        return topUsers;
    }
}
