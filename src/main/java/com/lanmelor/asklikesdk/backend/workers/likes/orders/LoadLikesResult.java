package com.lanmelor.asklikesdk.backend.workers.likes.orders;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;

import java.util.List;

/**
 * Result of loading the user's like orders. The order of the wire codes is the protocol;
 * IO_EXCEPTION and BACKEND_EXCEPTION are set by the app when a call fails.
 */
public enum LoadLikesResult {
    OK,
    NO_ORDERS,
    IO_EXCEPTION,
    BACKEND_EXCEPTION;

    private List<LikeOrder> likes;

    public String getResponseKey() {
        return BackendResponseParser.DATA_KEY;
    }

    public LoadLikesResult withLikes(List<LikeOrder> likes) {
        this.likes = likes;
        return this;
    }

    public List<LikeOrder> getLikes() {
        return likes;
    }
}
