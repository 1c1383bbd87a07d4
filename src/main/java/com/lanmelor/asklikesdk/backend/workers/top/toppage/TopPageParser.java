/*
 * Converts a page of the top list into a LoadedTopUsers constant picked by the status code's
 * position in the enum. Only for OK does it turn each element of the JSON array under that
 * constant's key into a UserToStopFollow. It keeps the server's order and attaches the list
 * through withResult.
 */
package com.lanmelor.asklikesdk.backend.workers.top.toppage;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TopPageParser extends BackendResponseParser<LoadedTopUsers> {
    @Override public LoadedTopUsers mapResult(JSONObject response, int statusCode) {
        return parseStatus(response, statusCode);
    }

    public LoadedTopUsers parseStatus(JSONObject response, int statusCode) {
        // A code outside the enum's range throws ArrayIndexOutOfBoundsException.
        LoadedTopUsers status = LoadedTopUsers.values()[statusCode];

        switch (status) {
            case OK:
                // Only OK reads a payload. Every array element must be a JSONObject or the cast throws.
                JSONArray jsonArray = (JSONArray) response.get(status.getKey());
                List<UserToStopFollow> data = new ArrayList<>();
                // An empty array yields an empty list; a missing key gives null, and size() then
                // throws NullPointerException.
                for (int a=0; a<jsonArray.size(); a++) {
                    data.add(UserToStopFollow.fromMap((JSONObject) jsonArray.get(a)));
                }
                // Every other constant is returned as-is, with no payload.
                status = status.withResult(data);
                break;
        }
        return status;
    }
}
