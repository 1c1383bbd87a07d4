/*
 * Package-private class that declares no members.
 */
package com.lanmelor.asklikesdk.flow.callbacks;

class CallbackUtils {
}
