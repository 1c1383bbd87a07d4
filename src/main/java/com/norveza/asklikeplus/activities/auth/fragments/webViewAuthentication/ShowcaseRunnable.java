/*
 * Posted by WebViewFragment.maybeShowShowcase one second after a menu build, and it uses the same
 * flag key. When sequence.a() is false and findOverflowItem finds an ActionMenuItemView, it
 * configures an i_2 on that view with the description and button strings, attaches a
 * ShowcaseListener, starts it and stores the flag as false. If the view is missing, it clears
 * fragment.showcaseShown so the next menu build posts it again.
 */
package com.norveza.asklikeplus.activities.auth.fragments.webViewAuthentication;

import android.support.v7.view.menu.ActionMenuItemView;

import com.norveza.asklikeplus.R;

import app.prefs.AppFlagsPrefs;
import i.a.a.a.i_2;
import i.a.a.a.v;

class ShowcaseRunnable implements Runnable {
    final WebViewFragment fragment;

    ShowcaseRunnable(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            final String FLAG_WV_SHOWCASE = "auth_wv_showcase_v3";
            i_2 sequence = new i_2(fragment.getActivity(), FLAG_WV_SHOWCASE);
            if (!sequence.a()) {

                final ActionMenuItemView expectedView = fragment.findOverflowItem();
                if (expectedView != null) {
                    v config = new v();
                    config.a(400L);

                    sequence.a(config);
                    sequence.a(expectedView,
                            fragment.getString(R.string.doneWVButtonShowcaseDescription),
                            fragment.getString(R.string.gotIt));
                    sequence.a(new ShowcaseListener(this));
                    sequence.b();
                    AppFlagsPrefs.getInstance().setFlag(FLAG_WV_SHOWCASE, false);
                } else {
                    fragment.showcaseShown = false;
                }
            }
            else {
                // The flag is also stored as false when sequence.a() is true, so maybeShowShowcase
                // stops posting this runnable.
                AppFlagsPrefs.getInstance().setFlag(FLAG_WV_SHOWCASE, false);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
