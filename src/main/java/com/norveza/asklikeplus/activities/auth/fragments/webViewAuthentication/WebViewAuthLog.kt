/*
 * Extension that logs the receiver string to ContentLogger under the web_view_auth tag.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication

import com.immersion.content.ContentLogger

fun String.logWebViewAuth() = ContentLogger.logn("web_view_auth", this)
