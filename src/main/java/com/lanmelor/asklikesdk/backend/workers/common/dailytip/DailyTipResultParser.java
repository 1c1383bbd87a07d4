/*
 * Turns a backend reply into a UserLanguageResult, reading a DailyTip and attaching it only when
 * the ordinal selects OK.
 */
package com.lanmelor.asklikesdk.backend.workers.common.dailytip;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.data.DailyTip;

import net.minidev.json.JSONObject;

public class DailyTipResultParser extends BackendResponseParser<UserLanguageResult> {

	@Override
	public UserLanguageResult parseResult(final JSONObject jsonRPCResponse, int ordinal) {
		// An ordinal outside the range of values() throws ArrayIndexOutOfBoundsException; any
		// constant other than OK is returned with nothing attached.
		UserLanguageResult result = UserLanguageResult.values()[ordinal];
		switch (result) {
			case OK:
				JSONObject tipJSON = (JSONObject) jsonRPCResponse.get(result.getResultKey());
				DailyTip dailyTip = DailyTip.fromMap(tipJSON);
				result = result.withResult(dailyTip);
				break;

			default:
				break;
		}

		return result;
	}

}
