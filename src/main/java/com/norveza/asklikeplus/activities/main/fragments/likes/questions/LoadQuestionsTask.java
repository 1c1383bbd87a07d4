/*
 * Passes a background question load to the owning loader's callback. onPreExecute reports the
 * start, and the finished result is cast to QuestionsLoadResult and routed to one callback method
 * per outcome. Cancellation is reported through onCancelled instead.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import com.norveza.asklikeplus.client.question.LoadQuestionTask;
import com.lanmelor.asklikesdk.flow.questions.QuestionsLoadResult;

class LoadQuestionsTask extends LoadQuestionTask {

    final DefaultQuestionsLoader owner;

    LoadQuestionsTask(DefaultQuestionsLoader owner) {
        this.owner = owner;
    }

    @Override
    protected void onPostExecute(Object o) {
        handleResult((QuestionsLoadResult) o);
    }

    @Override
    protected void onPreExecute() {
        owner.callback.onLoadStarted();
    }

    @Override
    protected void handleResult(QuestionsLoadResult result) {
        // Only result dispatch checks for a missing callback, while onPreExecute and onCancelled
        // call it directly. So setCallback must run before loadQuestions.
        if (owner.callback != null) {
            switch (result) {
                case OK:
                    owner.callback.onLoadSuccess(result.getQuestions());
                    break;
                case IO_EXCEPTION:
                    owner.callback.onIoError();
                    break;
                case NO_SUCH_USER_EXCEPTION:
                    owner.callback.onUserNotFound();
                    break;
                case PARSE_EXCEPTION:
                    owner.callback.onParseError();
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    protected void onCancelled() {
        owner.callback.onCancelled();
    }
}
