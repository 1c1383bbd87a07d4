package com.norveza.asklikeplus.activities.main.fragments.likes.questions

import android.content.Context

import com.lanmelor.asklikesdk.ask.data.QuestionData
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData
import com.norveza.asklikeplus.R
import com.norveza.asklikeplus.client.state.ClientData
import com.norveza.asklikeplus.ui.AppEventBus

/**
 * Holds the view only through a wrapper, so onDestroy can cut the link and late callbacks touch
 * nothing.
 */
class QuestionsPresenterImpl(private var context: Context?, view: QuestionsView) : QuestionsPresenter {

    companion object QuestionsPresenterCompanion{
        private val connectionErrorId=R.string.connectionErrorMsg

        private val parseErrorId=R.string.parseErrorWhileLoadQuestionsMsg
    }

    private val client=ClientData.getInstance()

    /**
     * Nullable so onDestroy can drop it; every use goes through ?. and is skipped afterwards.
     */
    private var viewWrapper:QuestionsViewWrapper?= QuestionsViewWrapper(view)

    private var questionLink:QuestionLinkData?=null

    override fun loadStoredQuestions() {
        viewWrapper?.showQuestions(client.getQuestions())
        viewWrapper?.showNoSuchUser()
        viewWrapper?.hideLoading()
    }

    override fun reload() {
        viewWrapper?.showError()
        viewWrapper?.hideLoading()
    }

    override fun handleError() {
        viewWrapper?.showNoSuchUser()
        viewWrapper?.hideLoading()
    }

    override fun showConnectionError() {
        showMessage(connectionErrorId)
    }

    override fun setQuestionLink(questionURLForOrder: QuestionLinkData) {
        this.questionLink=questionURLForOrder
    }

    override fun getQuestionLink(): QuestionLinkData? {
        return this.questionLink
    }

    override fun handleEmptyResult() {
        viewWrapper?.showNoSuchUser()
        viewWrapper?.showLoading()
    }

    override fun stopLoading() {
        viewWrapper?.hideLoading()
    }

    override fun onRestart() {
        viewWrapper?.hideLoading()
        viewWrapper?.showNoSuchUser()
    }

    override fun onQuestionsLoaded(questions: List<QuestionData>) {
        viewWrapper?.appendQuestions(questions)
        viewWrapper?.showNoSuchUser()
        viewWrapper?.hideLoading()
    }

    /**
     * Messages go through the app event bus, not the view, so they are posted whether or not a
     * view is attached.
     */
    private fun showMessage(resId:Int){
        AppEventBus.postMessage(resId)
    }

    /**
     * Detach before dropping the wrapper so its inner view reference is cleared too, then release
     * the context and the stored link.
     */
    override fun onDestroy() {
        viewWrapper?.detach()
        viewWrapper=null
        context=null
        questionLink=null
    }

    override fun onParseError() {
        viewWrapper?.showNoSuchUser()
        viewWrapper?.hideLoading()
        showMessage(parseErrorId)

    }
}
