/*
 * Builds app-wide constants when the class loads: the backend address for the configured
 * environment, and the store type resolved from its string key. An unknown key would make
 * fromValue throw and fail this class's initialization.
 */
package com.norveza.asklikeplus;

import com.lanmelor.asklikesdk.backend.utils.method_executor.url.BackendURL;

public class AppConstants {

    public static final BackendURL backendUrl = new BackendURL(UrlConfig.environment, 28);
    public static final StoreType storeType = StoreType.fromValue("play_market");

}
