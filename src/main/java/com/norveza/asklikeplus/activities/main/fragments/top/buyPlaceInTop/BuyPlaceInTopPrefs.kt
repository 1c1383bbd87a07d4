/*
 * Stores a self-mode flag and a link for the buy-place-in-top screens in one private
 * SharedPreferences file, and turns a profile link into a bare username; subclasses reach all of
 * these through protected helpers.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.norveza.asklikeplus.base.LazyInitFragment
import com.norveza.asklikeplus.client.state.ClientData

abstract class BuyPlaceInTopPrefs : LazyInitFragment()
{
	/**
	 * Opened from applicationContext on first read and kept in the backing field, so every later
	 * read returns the same instance.
	 */
	private var preferencesCache : SharedPreferences? = null
		get()
		{
			return field ?: applicationContext
				.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
				.also { field = it }
		}

	protected fun setSelfMode(value: Boolean)
	{
		preferences().edit().putBoolean(selfModeKey, value).apply()
	}

	protected fun isSelfMode(): Boolean
	{
		// Defaults to true while nothing has been saved.
		return preferences().getBoolean(selfModeKey, true)
	}

	protected fun setLink(link: String)
	{
		preferences().edit().putString(KEY_LINK, link).apply()
	}

	protected fun getLink(): String
	{
		return preferences().getString(KEY_LINK, "")
	}

	private fun preferences(): SharedPreferences
	{
		return preferencesCache as (SharedPreferences)
	}

	// Takes the last non-empty path segment of the link and strips any '@'
	protected fun extractUsername(link: String?): String
	{
		if (link == null || TextUtils.isEmpty(link)) return ""

		// For "site/@name/" the split gives "site", "@name" and ""; the trailing empty piece is
		// dropped, "@name" is taken, and "name" is returned.
		val username = link
			.split("/".toRegex())
			.dropLastWhile {

				it.isEmpty()
			}
			.toTypedArray().let {

				return@let it.lastOrNull() ?: ""
			}

		return if (username.contains("@")) username.replace("@", "")
		else username
	}

	companion object
	{
		private val prefsName = "wdfdbfhebdhfbehdfehjfbehdbvhjdebv"
		private val selfModeKey = "is_self_mode"
		private val KEY_LINK = "link_1"
	}

	protected fun getClientData(): ClientData = ClientData.getInstance()
}
