package com.lanmelor.asklikesdk.backend.workers.likes.orders;

import e.a.a.a_2;
import e.a.a.d_2;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;

import java.util.ArrayList;
import java.util.List;

class LikesResponseParser extends BackendResponseParser<LoadLikesResult> {

    @Override
    public LoadLikesResult mapResult(d_2 json, int resultKey) {
        return decodeResult(json,resultKey);
    }

    /**
     * resultKey indexes LoadLikesResult.values(), so the enum's order must match the server's
     * codes; a key out of range throws ArrayIndexOutOfBoundsException.
     */
    public LoadLikesResult decodeResult(d_2 json, int resultKey) {
        LoadLikesResult result = LoadLikesResult.values()[resultKey];
        // Only OK reads a payload; every other result is returned unchanged.
        switch (result) {
            case OK:
                a_2 likes = (a_2) json.get(result.getResponseKey());

                List<LikeOrder> likeOrders = new ArrayList<>();

                // An empty array gives an empty list.
                for (int i = 0; i < likes.size(); i++)
                    likeOrders.add(LikeOrder.fromRequest((d_2) likes.get(i)));

                result = result.withLikes(likeOrders);
                break;

        }

        return result;
    }
}
