/*
 * Forwards each QuestionsView call to the wrapped view until detach nulls it; after that every
 * call is dropped, so the presenter can release the view without null checks.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions

import com.lanmelor.asklikesdk.ask.data.QuestionData

 class QuestionsViewWrapper(private var view: QuestionsView?) : QuestionsView {

    override fun showRefreshing() {
        view?.showRefreshing()
    }

    override fun hideRefreshing() {
        view?.hideRefreshing()
    }

    override fun showLoading() {
        view?.showLoading()
    }

    override fun hideLoading() {
        view?.hideLoading()
    }

    override fun appendQuestions(questions: List<QuestionData>) {
        view?.appendQuestions(questions)
    }

    override fun showQuestions(questions: List<QuestionData>) {
        view?.showQuestions(questions)
    }

    fun detach(){
        view=null
    }
}
