/*
 * Converts the status code straight into a UserLogResult ordinal and ignores the body: 0 gives OK,
 * 1 gives NOT_OK, and any other code throws ArrayIndexOutOfBoundsException.
 */
package com.lanmelor.asklikesdk.backend.workers.common.userlog.request;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import net.minidev.json.JSONObject;

class UserLogResultParser extends BackendResponseParser<UserLogResult> {
    @Override
    public UserLogResult parseResult(JSONObject object, int statusCode) {
        return UserLogResult.values()[statusCode];
    }
}
