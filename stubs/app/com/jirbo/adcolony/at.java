// Stand-in for AdColony's rewarded video ad (minified name at; the SDK is not served): j() "plays"
// it at once, tells the ab listener it started and finished, and grants the reward to the aa
// listeners registered with u.a(aa).
package com.jirbo.adcolony;

import java.util.ArrayList;
import java.util.List;

public class at extends z {
    private ab listener;

    public at a(ab listener) {
        this.listener = listener;
        return this;
    }

    public void j() {
        if (listener != null) {
            listener.a(this);
            listener.b(this);
        }
        List<aa> targets;
        synchronized (u.class) {
            targets = new ArrayList<>(u.rewardListeners);
        }
        for (aa target : targets) {
            target.a(new ax(true, u.rewardAmount));
        }
    }
}
