/*
 * Handles the outcomes of loading the first page of questions by writing straight into the
 * presenter's view, client and flags. Every outcome updates the view and then clears the loading
 * flag that onLoadStarted set, so loadMore can run again. A page of 10 questions leaves hasMore
 * false, so later loadMore calls do nothing until another first page arrives.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.norveza.asklikeplus.R;

import java.util.List;

class FirstPageLoadCallback implements QuestionsLoadCallback {

    final QuestionsListPresenterImpl presenter;

    FirstPageLoadCallback(QuestionsListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadStarted() {
        presenter.view.showLoading();
        presenter.loading = true;
    }

    @Override
    public void onLoadSuccess(List<QuestionData> questions) {
        // Paging continues only if the first page is full (25 questions).
        presenter.hasMore = questions.size() >= 25;
        // The first page replaces the client's stored questions, where NextPageLoadCallback adds
        // to them.
        presenter.client.setQuestions(questions);
        presenter.view.showContent();
        presenter.loading = false;
    }

    @Override
    public void onIoError() {
        presenter.view.showIoError();
        presenter.loading = false;
    }

    @Override
    public void onCancelled() {
        presenter.view.showCancelled();
        presenter.loading = false;
    }

    @Override
    public void onUserNotFound() {
        // Goes through onCancelled so the view and loading flag are handled as for a cancel, then
        // posts a user-not-found toast.
        onCancelled();
        QuestionsListPresenterImpl.showToast(R.string.noSuchUser);
    }

    @Override
    public void onParseError() {
        presenter.view.showParseError();
        presenter.loading = false;
    }
}
