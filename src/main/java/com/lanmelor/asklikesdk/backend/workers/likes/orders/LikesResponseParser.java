/*
 * Turns the backend reply to the likes request into a LoadLikesResult, and attaches the parsed
 * list of like orders when the result code means OK.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.orders;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;

import java.util.ArrayList;
import java.util.List;

class LikesResponseParser extends BackendResponseParser<LoadLikesResult> {

    @Override
    public LoadLikesResult mapResult(JSONObject json, int resultKey) {
        return decodeResult(json,resultKey);
    }

    public LoadLikesResult decodeResult(JSONObject json, int resultKey) {
        // resultKey is taken as the constant's ordinal, so a value outside the range throws
        // ArrayIndexOutOfBoundsException.
        LoadLikesResult result = LoadLikesResult.values()[resultKey];
        switch (result) {
            case OK:
                JSONArray likes = (JSONArray) json.get(result.getResponseKey());

                List<LikeOrder> likeOrders = new ArrayList<>();

                // An empty array gives an empty list. An absent key makes likes null, so size()
                // throws NullPointerException.
                for (int i = 0; i < likes.size(); i++)
                    likeOrders.add(LikeOrder.fromRequest((JSONObject) likes.get(i)));

                result = result.withLikes(likeOrders);
                break;

        }

        return result;
    }
}
