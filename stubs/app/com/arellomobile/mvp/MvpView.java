// Stand-in for Moxy's MvpView (the early Moxy API the app is written against; not served).
package com.arellomobile.mvp;

/** Marks a view that presenters drive through their view state. */
public interface MvpView {
}
