// Stand-in for Moxy's MvpViewState: stands for the views of a presenter; a subclass (X$$State)
// forwards each call to mViews and replays what it kept in restoreState.
package com.arellomobile.mvp.viewstate;

import com.arellomobile.mvp.MvpView;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class MvpViewState<View extends MvpView> {
    protected Set<View> mViews = new LinkedHashSet<>();

    public abstract void restoreState(View view);

    public void attachView(View view) {
        if (mViews.add(view)) {
            restoreState(view);
        }
    }

    public void detachView(View view) {
        mViews.remove(view);
    }
}
