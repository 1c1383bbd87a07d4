package com.lanmelor.asklikesdk.backend.workers.top.toppage;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow;

import e.a.a.a_2;
import e.a.a.d_2;

import java.util.ArrayList;
import java.util.List;

public class TopPageParser extends BackendResponseParser<LoadedTopUsers> {
    @Override public LoadedTopUsers mapResult(d_2 response, int statusCode) {
        return parseStatus(response, statusCode);
    }

    public LoadedTopUsers parseStatus(d_2 response, int statusCode) {
        // The status code is used as the enum ordinal, so constant order must match the server's
        // codes. A code out of range throws ArrayIndexOutOfBoundsException.
        LoadedTopUsers status = LoadedTopUsers.values()[statusCode];

        switch (status) {
            case OK:
                // Only OK reads a payload. Every array element must be a d_2 or the cast throws.
                a_2 jsonArray = (a_2) response.get(status.getKey());
                List<UserToStopFollow> data = new ArrayList<>();
                for (int a=0; a<jsonArray.size(); a++) {
                    data.add(UserToStopFollow.fromMap((d_2) jsonArray.get(a)));
                }
                status = status.withResult(data);
                break;
        }
        return status;
    }
}
