/*
 * Creates the shared ErrorNotifier on first access, such as the first getInstance call.
 */
package com.lanmelor.asklikesdk.flow.callbacks;

final class ErrorNotifierHolder {

    static ErrorNotifier instance = new ErrorNotifier();
}
