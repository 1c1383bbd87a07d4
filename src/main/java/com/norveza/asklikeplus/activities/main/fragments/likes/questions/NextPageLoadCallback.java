/*
 * Handles the outcomes of loading a further page of questions, using the load-more parts of the
 * presenter's view. Unlike the first-page callback, only an empty page ends paging. A page of 10
 * questions is appended and hasMore stays true, so the next loadMore still asks for another page.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.norveza.asklikeplus.R;

import java.util.List;

class NextPageLoadCallback implements QuestionsLoadCallback {

    final QuestionsListPresenterImpl presenter;

    NextPageLoadCallback(QuestionsListPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadStarted() {
        presenter.view.showLoadMore();
        presenter.loading = true;
    }

    @Override
    public void onLoadSuccess(List<QuestionData> questions) {
        if (questions.isEmpty()) {
            presenter.view.showNoMore();
            presenter.hasMore = false;
        } else {
            // The new page is added to the client's stored questions, and the same list is passed
            // to the view to show.
            presenter.client.addQuestions(questions);
            presenter.view.showMoreQuestions(questions);
        }
        presenter.loading = false;
    }

    @Override
    public void onCancelled() {
        presenter.view.showLoadMoreCancelled();
        presenter.loading = false;
    }

    @Override
    public void onUserNotFound() {
        // Reuses onCancelled to reset the load-more state, then posts a not-found toast.
        onCancelled();
        QuestionsListPresenterImpl.showToast(R.string.noSuchUser);
    }

    @Override
    public void onParseError() {
        presenter.view.showParseError();
        presenter.loading = false;
    }

    @Override
    public void onIoError() {
        presenter.view.showIoError();
        presenter.loading = false;
    }
}
