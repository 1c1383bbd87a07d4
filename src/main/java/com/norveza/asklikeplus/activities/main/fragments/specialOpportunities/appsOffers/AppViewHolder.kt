/*
 * Shows one app offer card in a list and drives its single action button. fill stores the bound
 * wrapper, renders title and description as HTML, loads the image through Glide, then derives a
 * ButtonState from the wrapper's confirming flag, the offer's ads type, its review flag and
 * whether its package is installed. The click handler dispatches on the stored buttonState and the
 * bound offer to open the link, open the store page or ask the listener to confirm.
 * onButtonStateChanged recomputes the state from the currently bound wrapper, so clicks and
 * refreshes do nothing until fill has run once.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsItem
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsType
import com.norveza.asklikeplus.R
import com.norveza.asklikeplus.ui.AppEventBus
import utils.AppUtils
import utils.ClipboardUtils
import utils.share.ShareIntents

class AppViewHolder(itemView: View, val listener: Listener) : RecyclerView.ViewHolder(itemView), AppsAdapter.EventsSubscriber {

    /**
     * Set by fill and read by every click and refresh; while null, forItem and forWrapper skip
     * their block.
     */
    private var wrapper: AdsItemWrapper? = null
    private val imageView: ImageView = itemView.findViewById(R.id.imageView) as ImageView
    private val descriptionTextView: TextView = itemView.findViewById(R.id.descriptionTextView) as TextView
    private val titleTextView: TextView = itemView.findViewById(R.id.titleTextView) as TextView
    private val actionButton: Button = itemView.findViewById(R.id.actionButton) as Button
    private val context: Context
        get() = itemView.context

    /**
     * Last state from computeButtonState; the click handler dispatches on it, so it has to match
     * the text applyButtonState put on the button.
     */
    private var buttonState = AppViewHolder.ButtonState.NONE

    init {
        actionButton.setOnClickListener {
            forItem { data ->
                when (buttonState) {
                    // When the link cannot be opened, the fallback copies the URL to the clipboard
                    // and shows the message only if the copy succeeded.
                    AppViewHolder.ButtonState.OPEN -> ShareIntents.openUriWithFallback(
                        context,
                        data.link,
                        { url, context ->
                            if (ClipboardUtils.copyToClipboard("app_url", url, context)) {
                                AppEventBus.showMessage(R.string.link_copied)
                            }
                        }
                    )

                    // Only notifies the listener; the button keeps its current state until a
                    // refresh arrives through onButtonStateChanged.
                    AppViewHolder.ButtonState.CONFIRM -> listener.confirm(data.id)

                    AppViewHolder.ButtonState.DOWNLOAD -> ShareIntents.openPlayStore(context, data.identifier)

                    // NONE and CONFIRMING have isEnabled false, so these branches are left empty.
                    AppViewHolder.ButtonState.NONE -> {
                    }
                    AppViewHolder.ButtonState.CONFIRMING -> {

                    }
                }
            }
        }
    }


    fun getString(id: Int): String {
        return context.getString(id)
    }

    fun fill(wrapper: AdsItemWrapper) {
        this.wrapper = wrapper
        val data = wrapper.data
        // Title and description may carry HTML markup, which Html.fromHtml turns into styled text.
        titleTextView.setText(Html.fromHtml(data.title), TextView.BufferType.SPANNABLE)
        descriptionTextView.setText(Html.fromHtml(data.description), TextView.BufferType.SPANNABLE)
        // The grey placeholder shows while loading, and DiskCacheStrategy.ALL keeps both the
        // source and the transformed image on disk.
        Glide.with(context)
            .load(data.imageUrl)
            .centerCrop()
            .placeholder(R.drawable.grey_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)

        applyButtonState(wrapper)
    }

    private fun applyButtonState(wrapper: AdsItemWrapper) {
        computeButtonState(wrapper) { buttonState ->
            val data = wrapper.data
            // Enabled follows the enum flag, so a CONFIRMING button cannot be clicked until the
            // state changes again.
            actionButton.isEnabled = buttonState.isEnabled
            when (buttonState) {
                AppViewHolder.ButtonState.DOWNLOAD -> {
                    // "[points]" in the string is replaced with the reward, e.g. rewardForReview
                    // 50 puts "50" in its place.
                    val text = getString(R.string.download_plus_lp).replace("[points]", "${data.rewardForReview}")
                    actionButton.setText(text, TextView.BufferType.SPANNABLE)
                }

                AppViewHolder.ButtonState.CONFIRM -> {
                    val text = getString(R.string.get_lp).replace("[points]", "${data.rewardForReview}")
                    actionButton.setText(text, TextView.BufferType.SPANNABLE)
                }
                AppViewHolder.ButtonState.OPEN -> actionButton.setText(getString(R.string.open))

                // computeButtonState never produces NONE, so reaching this branch throws an
                // IllegalStateException.
                AppViewHolder.ButtonState.NONE -> error("state $buttonState")
                AppViewHolder.ButtonState.CONFIRMING -> actionButton.setText(getString(R.string.confirming))
            }
        }
    }

    private fun computeButtonState(
        wrapper: AdsItemWrapper,
        callback: (ButtonState) -> Unit
    ) {
        val data = wrapper.data
        // Order matters: confirming wins over everything; an unreviewed rewarded offer gives
        // CONFIRM if its package is installed and DOWNLOAD otherwise; every other case, including
        // a reviewed rewarded offer, gives OPEN.
        buttonState = when {
            wrapper.isConfirming -> AppViewHolder.ButtonState.CONFIRMING
            data.adsType == AdsType.REWARDED_ADS && !data.isReviewedByOwner -> {
                val isPackageReady: Boolean = AppUtils.isPackageInstalled(data.identifier, context)
                if (isPackageReady) {
                    AppViewHolder.ButtonState.CONFIRM
                } else {
                    AppViewHolder.ButtonState.DOWNLOAD
                }
            }
            else -> AppViewHolder.ButtonState.OPEN
        }
        // The field is set before the callback runs, so the click handler sees the state the
        // button is about to show.
        callback(buttonState)
    }

    /**
     * The id is not used; every notified holder recomputes from its own wrapper, which also
     * re-checks whether the package is installed.
     */
    override fun onButtonStateChanged(id: Int) {
        forWrapper { wrapper ->
            applyButtonState(wrapper)
        }
    }

    internal fun forItem(block: (AdsItem) -> Unit) {
        forWrapper { block(it.data) }
    }

    private fun forWrapper(block: (AdsItemWrapper) -> Unit) {
        wrapper?.apply(block)
    }

    /**
     * isEnabled decides whether the action button is clickable in that state.
     */
    private enum class ButtonState(val isEnabled: Boolean) {
        OPEN(true),
        CONFIRMING(false),
        DOWNLOAD(true),
        CONFIRM(true),
        NONE(false),
    }

    /**
     * confirm receives the bound offer's AdsItem.id.
     */
    interface Listener {
        fun confirm(id: Int)
    }
}
