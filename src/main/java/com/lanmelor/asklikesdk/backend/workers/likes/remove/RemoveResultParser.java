/*
 * Maps a removal reply to the DeleteLikeOrderResult constant at the given ordinal without reading
 * the JSON body. RemoveWorker and RemoveAmountWorker both use it.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.remove;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;

import net.minidev.json.JSONObject;

public class RemoveResultParser extends BackendResponseParser<DeleteLikeOrderResult> {

    @Override
    public DeleteLikeOrderResult mapResult(JSONObject jsonObject, int ordinal) {
        DeleteLikeOrderResult result = DeleteLikeOrderResult.values()[ordinal];
        switch (result){

        }
        return result;
    }
}
