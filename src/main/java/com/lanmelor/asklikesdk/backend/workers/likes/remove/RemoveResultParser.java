package com.lanmelor.asklikesdk.backend.workers.likes.remove;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;

import e.a.a.d_2;

/**
 * It is public because RemoveAmountWorker, in another package, reuses it.
 */
public class RemoveResultParser extends BackendResponseParser<DeleteLikeOrderResult> {

    @Override
    public DeleteLikeOrderResult mapResult(d_2 jsonObject, int ordinal) {
        // No result carries data.
        DeleteLikeOrderResult result = DeleteLikeOrderResult.values()[ordinal];
        switch (result){

        }
        return result;
    }
}
