/*
 * Turns loading-state callbacks for a questions list into show and hide calls on a view, routed
 * through a QuestionsViewWrapper. After resetView, the view calls do nothing. A full reload reads
 * the list from the shared ClientData. Appended pages arrive as arguments. Each error path hides
 * both indicators and posts a string resource through AppEventBus instead of touching the view.
 * questionLink is only stored between setQuestionLink and getQuestionLink, and resetView clears
 * it.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions

import android.content.Context

import com.lanmelor.asklikesdk.ask.data.QuestionData
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData
import com.norveza.asklikeplus.R
import com.norveza.asklikeplus.client.state.ClientData
import com.norveza.asklikeplus.ui.AppEventBus

class QuestionsPresenterImpl(private var context: Context?, view: QuestionsView) : QuestionsPresenter2 {

    companion object QuestionsPresenterCompanion{
        private val connectionErrorId=R.string.connectionErrorMsg

        private val parseErrorId=R.string.parseErrorWhileLoadQuestionsMsg
    }

    private val client=ClientData.getInstance()

    /**
     * Nullable so that resetView can drop it; every later ?. call on it is then skipped without a
     * null check at the call site.
     */
    private var viewWrapper:QuestionsViewWrapper?= QuestionsViewWrapper(view)

    private var questionLink:QuestionLinkData?=null

    override fun showContent() {
        // The list comes from ClientData's current state, not from a parameter, so it replaces
        // whatever the view showed before.
        viewWrapper?.showQuestions(client.getQuestions())
        viewWrapper?.hideRefreshing()
        viewWrapper?.hideLoading()
    }

    override fun showLoading() {
        // A full reload shows the refreshing indicator and hides the bottom loading indicator;
        // showLoadMore does the reverse.
        viewWrapper?.showRefreshing()
        viewWrapper?.hideLoading()
    }

    override fun showCancelled() {
        viewWrapper?.hideRefreshing()
        viewWrapper?.hideLoading()
    }

    override fun showIoError() {
        viewWrapper?.hideRefreshing()
        viewWrapper?.hideLoading()
        showMessage(connectionErrorId)
    }

    override fun setQuestionLink(questionURLForOrder: QuestionLinkData) {
        this.questionLink=questionURLForOrder
    }

    override fun getQuestionLink(): QuestionLinkData? {
        return this.questionLink
    }

    override fun showLoadMore() {
        viewWrapper?.hideRefreshing()
        viewWrapper?.showLoading()
    }

    override fun showNoMore() {
        viewWrapper?.hideLoading()
    }

    override fun showLoadMoreCancelled() {
        viewWrapper?.hideLoading()
        viewWrapper?.hideRefreshing()
    }

    override fun showMoreQuestions(questions: List<QuestionData>) {
        viewWrapper?.appendQuestions(questions)
        viewWrapper?.hideRefreshing()
        viewWrapper?.hideLoading()
    }

    /**
     * Posting happens whether or not a view is still attached, because it does not go through
     * viewWrapper.
     */
    private fun showMessage(resId:Int){
        AppEventBus.postMessage(resId)
    }

    override fun resetView() {
        // Detaching first also cuts the view off for anyone else still holding this wrapper.
        viewWrapper?.detach()
        viewWrapper=null
        context=null
        questionLink=null
    }

    override fun showParseError() {
        viewWrapper?.hideRefreshing()
        viewWrapper?.hideLoading()
        showMessage(parseErrorId)

    }
}
