/*
 * Backs the offers list: setItems wraps each AdsItem with isConfirming false and rebinds
 * everything, and rows get stable ids from the offer id. Each created view holder is subscribed to
 * an observable of EventsSubscriber, through a wrapper whose action unsubscribes it.
 * onStartConfirm, onStopConfirm and onConfirmed change flags on matching wrappers, then call
 * onButtonStateChanged on the observable's proxy so holders recompute their button.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.appsOffers

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanmelor.asklikesdk.backend.workers.adsdata.AdsItem
import com.norveza.asklikeplus.R
import events.Action
import events.ObservableWrapper
import events.SubscriberWrappers

class AppsAdapter(
    val inflater: LayoutInflater,
    val listener: ItemListener
) : RecyclerView.Adapter<AppViewHolder>() {

    /**
     * Replaced wholesale by setItems; the confirmation methods change these wrappers in place.
     */
    private val items = ArrayList<AdsItemWrapper>()
    private val observableWrapper: ObservableWrapper<EventsSubscriber> = ObservableWrapper<EventsSubscriber>(AppsAdapter.EventsSubscriber::class.java)

    init {
        // Stable ids come from getItemId, so offer ids are expected to be unique within the list.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val wrapper = items[position]
        holder.fill(wrapper)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        // Each holder is subscribed once here and reused across binds, reading whichever wrapper
        // fill last gave it.
        val view = inflater.inflate(R.layout.view_offer, null)
        val holder = AppViewHolder(view, listener)
        val holderWrapper = SubscriberWrappers.wrap(
            holder,
            Action<Any?> { subscriber: Any? ->
                observableWrapper.unsubscribe(subscriber as EventsSubscriber)
            }, EventsSubscriber::class.java
        )
        observableWrapper.subscribe(holderWrapper)
        return holder
    }

    fun setItems(items: List<AdsItem>) {
        this.items.clear()
        this.items.addAll(items.map { AdsItemWrapper(it, false) })
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The offer's Int id widened to Long.
     */
    override fun getItemId(position: Int): Long = items[position].data.id.toLong()

    fun onStartConfirm(id: Int) {
        setSubscribing(id, true)
    }

    fun onStopConfirm(id: Int) {
        setSubscribing(id, false)
    }

    private fun setSubscribing(id: Int, subscribing: Boolean) {
        // Unknown ids are ignored, and only the first matching item is updated.
        val index = items.indexOfFirst { it.data.id == id }
        if (index != -1) {
            val item = items[index]
            item.isConfirming = subscribing
            observableWrapper.getProxy().onButtonStateChanged(id)
        }
    }

    /**
     * Marking the offer reviewed makes its holder compute OPEN instead of CONFIRM or DOWNLOAD;
     * unlike setSubscribing, every matching item is updated, with one broadcast each.
     */
    fun onConfirmed(id: Int) {
        for (item in items) {
            if (item.data.id == id) {
                item.apply {
                    data.isReviewedByOwner = true
                    isConfirming = false
                }
                observableWrapper.getProxy().onButtonStateChanged(id)
            }
        }
    }

    interface EventsSubscriber {
        fun onButtonStateChanged(id: Int)
    }

    interface ItemListener : AppViewHolder.Listener
}
