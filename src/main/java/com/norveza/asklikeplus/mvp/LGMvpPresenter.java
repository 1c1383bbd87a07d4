/*
 * Abstract presenter base that adds nothing to MvpPresenter beyond the view type bound.
 */
package com.norveza.asklikeplus.mvp;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

public abstract class LGMvpPresenter<V extends MvpView> extends MvpPresenter<V>{
}
