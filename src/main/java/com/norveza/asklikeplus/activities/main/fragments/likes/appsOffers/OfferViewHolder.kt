/*
 * Shows one app offer row and sets its action button from the wrapped item to one of four states:
 * open the link, download from the store, claim the reward, or a disabled confirming state. bind
 * stores the wrapper and fills the title, description, icon and button. onItemChanged reruns the
 * same button logic on the stored wrapper, so the adapter's changes to that shared wrapper show up
 * without a rebind. The click handler acts on the state last stored in btnState.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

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
import utils.AppUtils
import utils.share.ShareIntents

class OfferViewHolder(itemView: View, val listener: OfferActionListener) :
        RecyclerView.ViewHolder(itemView), ItemUpdateListener {

    /**
     * Read on each use, so it reflects the view's current context.
     */
    private val ctx: Context get() = itemView.context

    private val ivIcon: ImageView = itemView.findViewById(R.id.imageView) as ImageView
    private val tvDesc: TextView = itemView.findViewById(R.id.descriptionTextView) as TextView
    private val tvTitle: TextView = itemView.findViewById(R.id.titleTextView) as TextView
    private val btnAction: Button = itemView.findViewById(R.id.actionButton) as Button

    /**
     * Set by bind and shared with the adapter, which changes its flags before firing
     * onItemChanged; it is null until the first bind.
     */
    private var current: AdsItemWrapper? = null
    /**
     * NONE only before the first bind; each bind or refresh replaces it with one of the other four
     * states.
     */
    private var btnState = OfferState.NONE

    init {
        // Before any bind the current helper skips the block, so a click does nothing.
        btnAction.setOnClickListener {
            current {
                when (btnState) {
                    // Passes CopyLinkCallback as the fallback, which copies the link to the
                    // clipboard.
                    OfferState.OPEN -> ShareIntents.openUriWithFallback(ctx, it.link,
                            CopyLinkCallback)
                    OfferState.DOWNLOAD -> ShareIntents.openPlayStore(ctx, it.identifier)
                    OfferState.CONFIRM -> {
                        // Only this state reaches the listener; the other states act locally or
                        // not at all.
                        listener.onItemAction(it.id)
                    }
                    OfferState.CONFIRMING -> {/*none*/
                    }
                    OfferState.NONE -> {/*none*/
                    }
                }
            }
        }
    }

    fun bind(ads: AdsItemWrapper) {
        val item = ads.data
        this.current = ads

        tvTitle.setText(Html.fromHtml(item.title), TextView.BufferType.SPANNABLE)
        tvDesc.setText(Html.fromHtml(item.description), TextView.BufferType.SPANNABLE)

        Glide
                .with(ctx)
                .load(item.imageUrl)
                .centerCrop()
                .placeholder(com.norveza.asklikeplus.R.drawable.grey_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivIcon)

        // define button state
        btnState = when {
            // Order matters here: an installed, unreviewed rewarded offer shows CONFIRMING while
            // confirming is true and CONFIRM once it is cleared, while reviewed or non-rewarded
            // offers fall through to OPEN.
            ads.confirming -> OfferState.CONFIRMING
            item.adsType == AdsType.REWARDED_ADS && !item.reviewedByOwner ->
            when {
                AppUtils.isPackageInstalled(item.identifier, ctx) -> OfferState.CONFIRM
                else -> OfferState.DOWNLOAD
            }
            else -> OfferState.OPEN
        }

        // set button state
        btnAction.isEnabled = btnState.enabled

        when (btnState) {
            // The reward replaces the [points] placeholder, so rewardForReview 10 puts 10 where
            // [points] stood.
            OfferState.CONFIRM -> btnAction.setText(
                    getString(R.string.get_lp)
                            .replace("[points]", item.rewardForReview.toString()),
                    TextView.BufferType.SPANNABLE)
            OfferState.CONFIRMING -> btnAction.setText(getString(R.string.confirming))
            OfferState.DOWNLOAD -> btnAction.setText(getString(R.string.download_plus_lp)
                    .replace("[points]", item.rewardForReview.toString()),
                    TextView.BufferType.SPANNABLE)
            OfferState.OPEN -> btnAction.setText(getString(R.string.open))
            // The when above never yields NONE, so this line is reached only if that mapping
            // changes.
            OfferState.NONE -> throw IllegalStateException("state $btnState")
        }
    }

    /**
     * The argument is ignored and the state comes from the stored wrapper, so each call refreshes
     * the button of whatever item this holder currently shows.
     */
    override fun onItemChanged(position: Int) {
        if (current == null) {
            return
        }

        val item = current!!.data

        // define button state
        btnState = when {
            current!!.confirming -> OfferState.CONFIRMING
            item.adsType == AdsType.REWARDED_ADS && !item.reviewedByOwner ->
            when {
                AppUtils.isPackageInstalled(item.identifier, ctx) -> OfferState.CONFIRM
                else -> OfferState.DOWNLOAD
            }
            else -> OfferState.OPEN
        }

        btnAction.isEnabled = btnState.enabled

        when (btnState) {
            OfferState.CONFIRM -> btnAction.setText(
                    getString(R.string.get_lp)
                            .replace("[points]", item.rewardForReview.toString()),
                    TextView.BufferType.SPANNABLE)
            OfferState.CONFIRMING -> btnAction.setText(getString(R.string.confirming))
            OfferState.DOWNLOAD -> btnAction.setText(getString(R.string.download_plus_lp)
                    .replace("[points]", item.rewardForReview.toString()),
                    TextView.BufferType.SPANNABLE)
            OfferState.OPEN -> btnAction.setText(getString(R.string.open))
            OfferState.NONE -> throw IllegalStateException("state $btnState")
        }
    }

    /**
     * Runs block with the bound item only when one is bound.
     */
    private fun current(block: (AdsItem) -> Unit) {
        if (null != current) {
            block(current!!.data)
        }
    }

    fun getString(resId: Int): String {
        return ctx.getString(resId)
    }
}
