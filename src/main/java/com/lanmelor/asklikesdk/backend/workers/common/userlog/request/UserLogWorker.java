/*
 * Sends a UserLog through BaseRequest without session data, and parses the reply with
 * UserLogResultParser.
 */
package com.lanmelor.asklikesdk.backend.workers.common.userlog.request;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.BaseRequest;
import com.lanmelor.asklikesdk.backend.workers.common.userlog.model.UserLog;
import net.minidev.json.JSONObject;

public class UserLogWorker extends BaseRequest<UserLog,UserLogResult> {

    public UserLogWorker(BackendMethodProperties methodName, UserLog data) {
        super(methodName, data);
    }

    @Override
    protected BackendResponseParser<UserLogResult> createParser() {
        return new UserLogResultParser();
    }

    /**
     * Places the log's map under userLog, for example
     * {"userLog":{"deviceId":...,"text":...,"errorCode":...}}; a null UserLog throws
     * NullPointerException.
     */
    @Override
    protected void buildRequest(UserLog request, JSONObject object) {
        object.put("userLog",request.toMap());
    }
}
