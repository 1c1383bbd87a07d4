/*
 * Presenter contract; TopListFragment calls start in onViewCreated, refresh on each user refresh
 * and stop in onDestroyView.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment;

public interface TopListPresenter {

    void start();

    void stop();

    void refresh();
}
