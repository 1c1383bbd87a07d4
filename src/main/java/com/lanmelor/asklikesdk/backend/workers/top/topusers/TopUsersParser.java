package com.lanmelor.asklikesdk.backend.workers.top.topusers;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;

import e.a.a.a_2;
import e.a.a.d_2;

import java.util.ArrayList;
import java.util.List;

class TopUsersParser extends BackendResponseParser<TopUsersStatus> {
    @Override public TopUsersStatus mapResult(d_2 response, int statusCode) {
        return parseStatus(response, statusCode);
    }

    public TopUsersStatus parseStatus(d_2 response, int statusCode) {
        // This is an ordinal lookup: reordering TopUsersStatus constants changes which code maps
        // to which status, and out-of-range codes throw.
        TopUsersStatus status = TopUsersStatus.values()[statusCode];
        switch(status) {
            case OK:
                // Only OK reads the array, under OK's own key. Users keep server order.
                a_2 jsonArray = (a_2) response.get(status.getKey());
                List<TopUser> result = new ArrayList<>();
                for (int a=0; a<jsonArray.size(); a++) {
                    result.add(TopUser.fromMap((d_2) jsonArray.get(a)));
                }
                status = status.withResult(result);
                break;
        }
        return status;
    }
}
