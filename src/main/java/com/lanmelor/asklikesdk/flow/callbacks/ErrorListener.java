/*
 * Told which ErrorType occurred; ErrorNotifier calls onError on each registered listener.
 */
package com.lanmelor.asklikesdk.flow.callbacks;

public interface ErrorListener {
    void onError(ErrorType errorType);
}
