/*
 * Renders a remaining time in seconds as a styled "HH<hoursPrefix> MM<minutesPrefix>" string in a
 * TextView. updateTime splits the seconds into whole hours and leftover minutes, builds one
 * span-styled piece for each, joins them with a space and passes the result to showTime, which
 * subclasses may override to display it differently. Leftover seconds are dropped.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import java.util.concurrent.TimeUnit

open class CountdownFormatter(
	private val textView: TextView,
	private val hoursPrefix: String,
	private val minutesPrefix: String,
	private val hoursColor: Int,
	private val minutesColor: Int
)
{
	fun updateTime(timeInSeconds: Long)
	{
		showTime(buildTime(timeInSeconds), textView)
	}

	open fun showTime(time: Spanned, textView: TextView)
	{
		textView.setText(time, TextView.BufferType.SPANNABLE)
	}

	/**
	 * For 3725 seconds: hours is 1 and minutes is 2, giving "01" + hoursPrefix + " " + "02" +
	 * minutesPrefix.
	 */
	private fun buildTime(timeInSeconds: Long): Spanned
	{
		val hoursLeft = hoursOf(timeInSeconds)
		val minutesLeft = minutesOf(timeInSeconds)

		val spannableStringBuilder = SpannableStringBuilder()

		spannableStringBuilder.append(buildHours(hoursLeft))
		spannableStringBuilder.append(" ")
		spannableStringBuilder.append(buildMinutes(minutesLeft))

		return spannableStringBuilder
	}

	private fun buildHours(hoursLeft: Long): Spanned
	{
		// Pads to two digits. Hours are not capped at 24, so 90000 seconds shows "25", and 100 or
		// more hours give three digits.
		val secondLeftTime = if (hoursLeft == 0L) "00"
		else if (hoursLeft < 10) "0" + hoursLeft
		else hoursLeft.toString()

		val end = secondLeftTime.length

		val spannableStringBuilder = SpannableStringBuilder()

		spannableStringBuilder.append(secondLeftTime)
		spannableStringBuilder.append(hoursPrefix)
		// The digits take hoursColor, while the prefix takes minutesColor at half size;
		// buildMinutes styles its part the same way.
		spannableStringBuilder.setSpan(ForegroundColorSpan(hoursColor), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		spannableStringBuilder.setSpan(ForegroundColorSpan(minutesColor), end, end + hoursPrefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		spannableStringBuilder.setSpan(RelativeSizeSpan(.5f), end, end + hoursPrefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

		return spannableStringBuilder
	}

	private fun buildMinutes(minutesLeft: Long): CharSequence
	{
		val secondLeftTime = if (minutesLeft == 0L) "00"
		else if (minutesLeft < 10) "0" + minutesLeft
		else minutesLeft.toString()

		val end = secondLeftTime.length

		val spannableStringBuilder = SpannableStringBuilder()

		spannableStringBuilder.append(secondLeftTime)
		spannableStringBuilder.append(minutesPrefix)
		spannableStringBuilder.setSpan(ForegroundColorSpan(hoursColor), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		spannableStringBuilder.setSpan(ForegroundColorSpan(minutesColor), end, end + minutesPrefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		spannableStringBuilder.setSpan(RelativeSizeSpan(.5f), end, end + minutesPrefix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

		return spannableStringBuilder
	}

	companion object
	{
		private fun hoursOf(seconds: Long): Long
		{
			return TimeUnit.SECONDS.toHours(seconds)
		}

		private fun minutesOf(seconds: Long): Long
		{
			// Removes the whole hours first, so the result stays in 0..59.
			return TimeUnit.SECONDS.toMinutes(seconds - TimeUnit.HOURS.toSeconds(hoursOf(seconds)))
		}
	}
}
