/*
 * UserLogResultParser picks a constant by its ordinal, so OK stands for status 0 and NOT_OK for
 * status 1.
 */
package com.lanmelor.asklikesdk.backend.workers.common.userlog.request;

public enum  UserLogResult {
    OK,NOT_OK
}
