/*
 * Maps a complaint reply to the ComplainResult constant at the given ordinal. The JSON body is
 * ignored, and an out-of-range ordinal throws.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.complain;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;

import net.minidev.json.JSONObject;

class ComplainResultParser extends BackendResponseParser<ComplainResult> {

    @Override
    public ComplainResult mapResult(JSONObject jsonObject, int ordinal) {
        return ComplainResult.values()[ordinal];
    }
}
