/*
 * Actions the presenter exposes: start, cancel, and react to load failure or closing.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication

interface WebViewAuthView {
    fun load()
    fun cancelLoad()
    fun onLoadFailed()
    fun onClose()
}
