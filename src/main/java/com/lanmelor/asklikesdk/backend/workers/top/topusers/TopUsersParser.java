/*
 * Decodes the top-users reply into a TopUsersStatus chosen by the code's position in the enum.
 * Only for OK does it turn each element of the JSON array under that constant's key into a
 * TopUser. The list is attached through withResult in server order.
 */
package com.lanmelor.asklikesdk.backend.workers.top.topusers;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class TopUsersParser extends BackendResponseParser<TopUsersStatus> {
    @Override public TopUsersStatus mapResult(JSONObject response, int statusCode) {
        return parseStatus(response, statusCode);
    }

    public TopUsersStatus parseStatus(JSONObject response, int statusCode) {
        // An out-of-range code throws ArrayIndexOutOfBoundsException.
        TopUsersStatus status = TopUsersStatus.values()[statusCode];
        switch(status) {
            case OK:
                JSONArray jsonArray = (JSONArray) response.get(status.getKey());
                List<TopUser> result = new ArrayList<>();
                // An element that is not a JSONObject makes the cast throw ClassCastException; an
                // empty array gives an empty list.
                for (int a=0; a<jsonArray.size(); a++) {
                    result.add(TopUser.fromMap((JSONObject) jsonArray.get(a)));
                }
                status = status.withResult(result);
                break;
        }
        return status;
    }
}
