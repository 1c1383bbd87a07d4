/*
 * Three error kinds passed to ErrorListener.onError through ErrorNotifier.
 */
package com.lanmelor.asklikesdk.flow.callbacks;

public enum ErrorType {
    NOT_AUTHENTICATED_ERROR, PAGE_NOT_FOUND, FORBIDDEN_ERROR
}
