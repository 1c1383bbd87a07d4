/*
 * Fixes the backend server environment, which AppConstants reads when it builds the backend
 * address.
 */
package com.norveza.asklikeplus;

import com.lanmelor.asklikesdk.backend.utils.method_executor.url.BackendServerType;

public final class UrlConfig {
    public static final BackendServerType environment = BackendServerType.RELEASE;
}
