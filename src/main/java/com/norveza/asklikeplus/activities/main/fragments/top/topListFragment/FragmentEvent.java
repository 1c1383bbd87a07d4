/*
 * Event type with a single constant; TopListFragment posts ON_DESTROY on the app event bus from
 * onDestroyView.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment;

public enum FragmentEvent {
    ON_DESTROY
}
