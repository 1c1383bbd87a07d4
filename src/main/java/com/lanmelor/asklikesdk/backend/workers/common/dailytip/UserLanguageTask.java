/*
 * Builds the backend request that sends the user's language. fillParams places the UserLanguage
 * map under userLanguage in the parameters, and createParser supplies a DailyTipResultParser,
 * which turns the reply into a UserLanguageResult that may carry a DailyTip.
 */
package com.lanmelor.asklikesdk.backend.workers.common.dailytip;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendMethodProperties;
import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.utils.method_executor.request.BaseRequest;

import net.minidev.json.JSONObject;

public class UserLanguageTask extends BaseRequest<UserLanguage, UserLanguageResult> {
	public UserLanguageTask(final BackendMethodProperties methodProperties, final UserLanguage request) {
		super(methodProperties, request);
	}

	@Override
	protected BackendResponseParser<UserLanguageResult> createParser() {
		return new DailyTipResultParser();
	}

	@Override
	protected void fillParams(UserLanguage request, JSONObject params) {
		params.put("userLanguage", request.toMap());
	}

}
