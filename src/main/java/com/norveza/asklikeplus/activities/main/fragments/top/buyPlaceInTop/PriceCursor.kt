/*
 * Walks a fixed list of top prices one step at a time, tracking the current index.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop

import com.lanmelor.asklikesdk.backend.workers.top.data.TopPrice

class PriceCursor(private val prices: List<TopPrice>)
{
	/**
	 * -1 marks an empty list. In that case current() throws, and hasNext() is false because -1
	 * equals size - 1.
	 */
	private var position: Int = if (prices.isNotEmpty()) 0 else -1

	fun isEmpty(): Boolean
	{
		return size() == 0
	}

	fun size(): Int
	{
		return prices.size
	}

	fun hasPrevious(): Boolean
	{
		return position > 0
	}

	fun hasNext(): Boolean
	{
		return position != prices.size - 1
	}

	fun moveNext()
	{
		if(!hasNext()) throw IllegalStateException()

		position++
	}

	fun movePrevious()
	{
		if(!hasPrevious()) throw IllegalStateException()

		position--
	}

	fun current(): TopPrice
	{
		if (position == -1) throw IllegalStateException()

		return prices[position]
	}
}
