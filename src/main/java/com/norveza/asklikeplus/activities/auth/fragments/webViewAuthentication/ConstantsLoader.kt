/*
 * Holds at most one ConstantsTask; start cancels and drops any running task first, so only the
 * newest listener receives a result.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication

class ConstantsLoader: Cancellable {
    private var task: ConstantsTask? = null

    fun start(listener: ConstantsListener) {
        cancel()
        task = ConstantsTask(listener)
        task?.execute()
    }


    fun cancel() {
        task?.cancelTask()
        task = null
    }
}
