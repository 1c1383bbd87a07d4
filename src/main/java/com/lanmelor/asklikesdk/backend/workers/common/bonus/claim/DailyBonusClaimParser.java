/*
 * Converts a daily-bonus claim reply into DailyBonusClaimResult, choosing the constant by the
 * result code's position. GOT attaches the reward parsed as AfterGetDailyBonusPack,
 * ALREADY_GOT_TODAY attaches a DailyBonusState giving when the next claim opens, and any other
 * constant is returned bare.
 */
package com.lanmelor.asklikesdk.backend.workers.common.bonus.claim;

import net.minidev.json.JSONObject;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.data.DailyBonusState;
import com.lanmelor.asklikesdk.backend.workers.common.data.AfterGetDailyBonusPack;

class DailyBonusClaimParser extends BackendResponseParser {
    @Override
    public Enum mapResult(JSONObject responseJson, int result) {
        return parse(responseJson, result);
    }

    public DailyBonusClaimResult parse(JSONObject responseJson, int num) {
        DailyBonusClaimResult data = DailyBonusClaimResult.values()[num];
        JSONObject object;
        switch (data){
            case GOT:
                // Each branch looks up its payload with its own constant's getDataKey, so GOT and
                // ALREADY_GOT_TODAY need not share a key.
                object = (JSONObject) responseJson.get(data.getDataKey());
                AfterGetDailyBonusPack dailyBonusPack = AfterGetDailyBonusPack.fromMap(object);
                data = DailyBonusClaimResult.GOT.withData(dailyBonusPack);
                break;
            case ALREADY_GOT_TODAY:
                object = (JSONObject) responseJson.get(data.getDataKey());
                DailyBonusState dailyBonusState = DailyBonusState.fromMap(object);
                data = DailyBonusClaimResult.ALREADY_GOT_TODAY.withData(dailyBonusState);
                break;
        }
        return data;
    }
}
