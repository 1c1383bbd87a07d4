/*
 * Bus event carrying newly stored access level properties, readable through data.
 */
package com.norveza.asklikeplus.client

import com.lanmelor.asklikesdk.backend.workers.common.data.UserAccessLevelProperties

class UserPropertiesEvent(val data: UserAccessLevelProperties) : TimestampedEvent()
