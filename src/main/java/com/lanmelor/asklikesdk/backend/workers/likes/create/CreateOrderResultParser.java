/*
 * Maps an order-creation reply to the CreateOrderResult constant at the given ordinal. For some
 * outcomes it also attaches data that it reads from the JSON body under that constant's own data
 * key.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.create;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;

import net.minidev.json.JSONObject;

class CreateOrderResultParser extends BackendResponseParser<CreateOrderResult> {

    @Override
    public CreateOrderResult mapResult(JSONObject jsonObject, int ordinal) {
        CreateOrderResult result = CreateOrderResult.values()[ordinal];
        switch (result){
            case CREATED:
            case UPDATED:
                // CREATED and UPDATED share this branch by falling through. The value stored under
                // the data key is cast to JSONObject and read as UserPointsData, so a value of any
                // other type throws ClassCastException.
                result = result.withData(UserPointsData.fromMap((JSONObject) jsonObject.get(result.getDataKey())));
                break;
            case INVALID_QUESTION_LINK:
                result = result.withData(QuestionLinkData.fromRequest((JSONObject) jsonObject.get(result.getDataKey())));
                break;
            case NOT_ENOUGH_POINT:
                result = result.withData(UserPointsData.fromMap((JSONObject) jsonObject.get(result.getDataKey())));
                break;
            case LESS_THEN_MIN_LIKES_COUNT_TO_ORDER:
                //todo - а какие данные?
                break;
        }
        // Constants without a case, and LESS_THEN_MIN_LIKES_COUNT_TO_ORDER, are returned without
        // attached data.
        return result;
    }


}
