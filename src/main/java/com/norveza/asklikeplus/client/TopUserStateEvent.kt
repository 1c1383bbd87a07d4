/*
 * Bus event posted by setTopUserState, a separate type from TopStateEvent.
 */
package com.norveza.asklikeplus.client

import com.lanmelor.asklikesdk.backend.workers.top.data.UserTopState

class TopUserStateEvent(private val data: UserTopState) : TimestampedEvent()
