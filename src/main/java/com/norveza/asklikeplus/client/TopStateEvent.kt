/*
 * Bus event posted when setTopState stores a new top state.
 */
package com.norveza.asklikeplus.client

import com.lanmelor.asklikesdk.backend.workers.top.data.UserTopState

class TopStateEvent(private val data: UserTopState) : TimestampedEvent()
