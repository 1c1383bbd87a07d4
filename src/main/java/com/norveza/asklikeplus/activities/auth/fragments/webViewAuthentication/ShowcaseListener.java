/*
 * Callback of type k that ShowcaseRunnable attaches to the sequence. Each a() call logs the int
 * argument and asks WebViewFragment.scheduleShowcaseDismiss to post a DismissRunnable for the
 * given l eight seconds later.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication;

import com.immersion.content.b_2;

import i.a.a.a.k;
import i.a.a.a.l;

import java.util.concurrent.TimeUnit;

class ShowcaseListener implements k {
    final ShowcaseRunnable runnable;

    ShowcaseListener(ShowcaseRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void a(l showcaseView, int i) {
        b_2.a("MaterialShowcaseSequence", "int i = " + i);
        WebViewFragment.scheduleShowcaseDismiss(
                TimeUnit.SECONDS.toMillis(8),
                showcaseView
        );
    }
}
