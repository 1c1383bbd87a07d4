/*
 * Delayed main-thread task that calls b() on an l held only through a weak reference. It skips the
 * call once the object has been collected, and it prints any failure instead of letting it leave
 * run().
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication;

import i.a.a.a.l;

import java.lang.ref.Reference;

final class DismissRunnable implements Runnable {

    final Reference reference;

    DismissRunnable(Reference reference) {
        this.reference = reference;
    }

    @Override
    public void run() {
        try {
            l showcaseView = ((l) reference.get());
            if (showcaseView != null) {
                showcaseView.b();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
