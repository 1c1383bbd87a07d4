/*
 * Runs one background request for the client app properties of the web view authentication group
 * and reports to a ConstantsListener. AsyncTask runs onPreExecute, and so onStart, on the UI
 * thread inside execute, then loadConstants on a worker thread, then onPostExecute on the UI
 * thread, which forwards through deliver. A cancelled task gets onCancelled instead of
 * onPostExecute, so its listener never sees onResult.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication

import android.os.AsyncTask
import com.lanmelor.asklikesdk.backend.workers.common.results.BackendResult
import com.lanmelor.asklikesdk.flow.data.ParseMode
import com.norveza.asklikeplus.client.AppClient

internal class ConstantsTask(
        private val listener: ConstantsListener): AsyncTask<Void, Void, BackendResult>() {

    override fun doInBackground(vararg params: Void?): BackendResult {
        return loadConstants(*params)
    }

    override fun onPostExecute(result: BackendResult?) {
        // doInBackground never returns null, so this assertion holds for this task.
        deliver(result!!)
    }

    override fun onPreExecute() {
        super.onPreExecute()
        listener.onStart()
    }

    protected fun loadConstants(vararg params: Void?): BackendResult {
        val result =
                AppClient.ClientSession.getClientAppProperties(
                    ParseMode.STRICT,
                    "authentication_with_web_view")
        return result
    }


    protected fun deliver(result: BackendResult) {

        super.onPostExecute(result)
        listener.onResult(result)
    }

    fun cancelTask() {
        // Passing true lets AsyncTask interrupt the worker thread while the request is still
        // running.
        cancel(true)
    }
}
