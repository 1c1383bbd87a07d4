/*
 * Bus event posted when setDataContainer stores a new properties container.
 */
package com.norveza.asklikeplus.client

import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppPropertiesContainer

class ContainerEvent(private val data: ClientAppPropertiesContainer) : TimestampedEvent()
