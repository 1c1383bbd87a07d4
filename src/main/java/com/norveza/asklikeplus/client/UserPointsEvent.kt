/*
 * Bus event carrying the points counter, exposed publicly through data.
 */
package com.norveza.asklikeplus.client

import com.lanmelor.asklikesdk.backend.workers.common.results2.UserPointsData

class UserPointsEvent(val data: UserPointsData) : TimestampedEvent()
