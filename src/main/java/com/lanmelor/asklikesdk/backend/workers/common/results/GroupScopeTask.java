/*
 * Builds the group scope backend request. fillParams nests the GroupScope map under groupScope in
 * the parameters, and createParser supplies a GroupScopeResultParser, which turns the reply into a
 * BackendResult carrying client app properties.
 */
package com.lanmelor.asklikesdk.backend.workers.common.results;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.BaseRequest;

import net.minidev.json.JSONObject;

public class GroupScopeTask extends BaseRequest<GroupScope, BackendResult> {

    public GroupScopeTask(BackendMethodProperties methodProperties, GroupScope request) {
        super(methodProperties, request);
    }

    @Override
    protected BackendResponseParser<BackendResult> createParser() {
        return new GroupScopeResultParser();
    }

    @Override
    protected void fillParams(GroupScope request, JSONObject params) {
        params.put("groupScope", request.toMap());
    }

}
