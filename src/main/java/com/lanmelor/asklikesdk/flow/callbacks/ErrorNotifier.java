package com.lanmelor.asklikesdk.flow.callbacks;

import java.util.HashSet;
import java.util.Set;

/**
 * Shared broadcaster of ErrorType values, reached through getInstance, which returns the instance
 * held by ErrorNotifierHolder.
 */
public class ErrorNotifier {

    private Set<ErrorListener> listeners = new HashSet<>();

    ErrorNotifier() {
    }

    public static ErrorNotifier getInstance() {
        return ErrorNotifierHolder.instance;
    }

    /**
     * A HashSet holds the listeners, so adding one twice returns false and it is still notified
     * once per error, in no fixed order.
     */
    public boolean addListener(ErrorListener listener) {
        return listeners.add(listener);
    }

    public void notifyListeners(ErrorType errorType) {
        for (ErrorListener listener : listeners) {
            listener.onError(errorType);
        }
    }
}
