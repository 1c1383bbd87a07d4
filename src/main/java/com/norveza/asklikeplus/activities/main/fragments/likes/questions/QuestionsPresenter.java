/*
 * Drives the question list through start, refresh, paging, reload and final release.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

interface QuestionsPresenter {

    void start();

    void refresh();

    void loadMore();

    void reload();

    void release();
}
