/*
 * Decodes the backend's reply to a target-user point request into a PointAwardResult chosen by
 * ordinal. Depending on the outcome, it attaches either post-confirmation data or a number of
 * seconds.
 */
package com.lanmelor.asklikesdk.backend.workers.top.points;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.top.data.AfterConfirmAutoFollowTask;

import net.minidev.json.JSONObject;

public class TargetUserResultReader
        extends BackendResponseParser<PointAwardResult> {

    @Override
    public PointAwardResult readResult(JSONObject previousResult, int resultCode) {
        PointAwardResult result = PointAwardResult.values()[resultCode];
        switch (result) {
            case GOT_POINT:
                JSONObject afterConfirmAutoFollowTaskMap =
                        (JSONObject) previousResult.get(result.getKey());
                AfterConfirmAutoFollowTask afterConfirmAutoFollowTask =
                        AfterConfirmAutoFollowTask.fromMap(afterConfirmAutoFollowTaskMap);
                result = result.withData(afterConfirmAutoFollowTask);
                break;
            case TO_EARLY_TO_CONFIRM_TASK:
                // Here the value under the key is a plain seconds count rather than a nested
                // object, so it must be stored as an Integer for the cast to succeed.
                int seconds = (int) previousResult.get(result.getKey());
                result = result.withSeconds(seconds);
                break;
            // GOT_NOTHING and every other code pass through with no extra data.
            case GOT_NOTHING:
                break;
            default:
                break;
        }
        return result;
    }
}
