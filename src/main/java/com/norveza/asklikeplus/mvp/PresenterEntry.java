/*
 * Immutable pairing of a presenter class and its store tag, used by LGMvpStoreManager to find
 * global presenters.
 */
package com.norveza.asklikeplus.mvp;

import com.arellomobile.mvp.MvpPresenter;

class PresenterEntry {
    public final Class<? extends MvpPresenter> cls;
    public final String tag;

    PresenterEntry(Class<? extends MvpPresenter> cls, String tag) {
        this.cls = cls;
        this.tag = tag;
    }
}
