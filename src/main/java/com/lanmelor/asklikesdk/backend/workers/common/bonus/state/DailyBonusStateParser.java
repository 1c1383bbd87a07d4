/*
 * Maps a daily-bonus state reply to DailyBonusStateResult by using the result code as an ordinal.
 * Only DAILY_BONUS_STATE reads the object under its data key and attaches it as DailyBonusState;
 * other constants are returned without data.
 */
package com.lanmelor.asklikesdk.backend.workers.common.bonus.state;

import net.minidev.json.JSONObject;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.data.DailyBonusState;

class DailyBonusStateParser extends BackendResponseParser {

    @Override
    public Enum mapResult(JSONObject responseJson, int result) {
        return parse(responseJson, result);
    }

    public DailyBonusStateResult parse(JSONObject responseJson, int num) {
        DailyBonusStateResult daResult = DailyBonusStateResult.values()[num];
        switch (daResult){
            case DAILY_BONUS_STATE:
                JSONObject data = (JSONObject) responseJson.get(daResult.getDataKey());
                daResult = daResult.withData(DailyBonusState.fromMap(data));
                break;
        }
        return daResult;
    }
}
