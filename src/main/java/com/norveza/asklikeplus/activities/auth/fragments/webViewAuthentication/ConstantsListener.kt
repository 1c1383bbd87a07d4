/*
 * Receives one constants load: onStart before the request, then onResult with its outcome.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication

import com.lanmelor.asklikesdk.backend.workers.common.results.BackendResult

interface ConstantsListener {
    fun onStart();
    fun onResult(result: BackendResult)
}
