/*
 * Copies a link to the clipboard under the label app_url and posts the link_copied message only
 * when the copy succeeds.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

import android.content.Context
import com.norveza.asklikeplus.R
import com.norveza.asklikeplus.ui.AppEventBus
import utils.ClipboardUtils
import utils.share.ShareFallback

internal object CopyLinkCallback : ShareFallback {
    override fun invoke(s: String, context: Context) {
        if (ClipboardUtils.copyToClipboard("app_url", s, context)) {
            AppEventBus.post(R.string.link_copied)
        }
    }
}
