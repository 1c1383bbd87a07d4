/*
 * Parses the reply to the group scope request into a BackendResult. Only when the ordinal selects
 * OK does it attach a ClientAppPropertiesContainer; every other constant is returned with nothing
 * attached.
 */
package com.lanmelor.asklikesdk.backend.workers.common.results;

import com.lanmelor.asklikesdk.backend.utils.method_executor.BackendResponseParser;
import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppPropertiesContainer;

import net.minidev.json.JSONObject;

public class GroupScopeResultParser extends BackendResponseParser<BackendResult> {

    @Override
    public BackendResult parseResult(final JSONObject jsonRPCResponse, int ordinal) {
        // An ordinal outside the range of values() throws ArrayIndexOutOfBoundsException.
        BackendResult result = BackendResult.values()[ordinal];
        switch (result) {
            case OK:
                JSONObject propertiesResult = (JSONObject) jsonRPCResponse.get(result.getResultKey());

                // The object under the OK result key must contain an appProperties array, which
                // becomes the name-to-value map.
                ClientAppPropertiesContainer clientAppPropertiesContainer = ClientAppPropertiesContainer.fromMap(propertiesResult);
                result = result.withResult(clientAppPropertiesContainer);
                break;

            default:
                break;
        }

        return result;
    }

}
