/*
 * Base event that stamps its creation time in epoch milliseconds by default.
 */
package com.norveza.asklikeplus.client

abstract class TimestampedEvent(private val timestamp: Long = System.currentTimeMillis())
