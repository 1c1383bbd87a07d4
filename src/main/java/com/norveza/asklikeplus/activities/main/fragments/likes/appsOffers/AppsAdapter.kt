/*
 * Holds the offer list as wrappers that add a confirming flag to each item, and pushes per-item
 * state changes to view holders through an event registry instead of adapter notifications.
 * setItems resets every flag to false and reloads the list; the confirm methods change the
 * matching wrapper, which bound holders keep a reference to, then fire onItemChanged with the
 * offer id.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.appsOffers

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsItem
import com.norveza.asklikeplus.R
import events.EventBus
import events.EventCallback
import events.EventRegistry

class AppsAdapter(private val inflater: LayoutInflater, private val listener: OffersListener) :
        RecyclerView.Adapter<OfferViewHolder>() {

    private val items = ArrayList<AdsItemWrapper>()
    /**
     * Each holder made in onCreateViewHolder is added here, and the subscribe callback removes its
     * proxy again.
     */
    private val eventBus: EventRegistry<ItemUpdateListener> = EventRegistry(ItemUpdateListener::class.java)

    init {
        // Ids come from data.id, the same value the confirm methods look items up by.
        setHasStableIds(true)
    }

    fun setItems(items: List<AdsItem>) {
        this.items.clear()
        this.items.addAll(items.map { AdsItemWrapper(it, false) })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].data.id.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view = inflater.inflate(R.layout.view_offer, null)
        val holder = OfferViewHolder(view, listener)
        val callback = EventCallback { proxy -> eventBus.remove(proxy as ItemUpdateListener) }
        eventBus.add(EventBus.subscribe(holder, callback, ItemUpdateListener::class.java))

        return holder
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(items[position])
    }

    fun startConfirming(id: Int) {
        updateConfirming(id, true)
    }

    fun stopConfirming(id: Int) {
        updateConfirming(id, false)
    }

    private fun updateConfirming(id: Int, confirming: Boolean) {
        items.forEach {
            if (it.data.id == id) {
                it.confirming = confirming
                eventBus.get().onItemChanged(id)
                // Stops at the first item with this id, so at most one event fires per call.
                return
            }
        }
    }

    fun markConfirmed(id: Int) {
        // Unlike updateConfirming, this scans the whole list, updating and firing once for every
        // item with this id.
        items.forEach {
            if (it.data.id == id) {
                it.data.reviewedByOwner = true
                it.confirming = false
                eventBus.get().onItemChanged(id)
            }
        }
    }
}
