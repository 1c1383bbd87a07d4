/*
 * Runs question loads on the shared AsyncTask thread pool and keeps at most one task. Each new
 * load cancels the previous one first. Results go to the callback stored in the package-visible
 * field that LoadQuestionsTask reads.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import android.os.AsyncTask;

import com.norveza.asklikeplus.client.question.LoadQuestionTask;
import com.norveza.asklikeplus.client.question.QuestionInput;

class DefaultQuestionsLoader implements QuestionsLoader {

    private LoadQuestionTask currentTask;
    QuestionsLoadCallback callback;

    @Override
    public void setCallback(QuestionsLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadQuestions(String userUrl, int postId) {
        cancelTask();
        currentTask = new LoadQuestionsTask(this);
        QuestionInput input = new QuestionInput(userUrl, postId);
        currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, input);
    }

    @Override
    public void cancel() {
        cancelTask();
    }

    private void cancelTask() {
        // A task that is pending or finished is only dropped, and only a running one is cancelled
        // with interruption; either way the reference is cleared.
        if (currentTask != null) {
            if (currentTask.getStatus() == AsyncTask.Status.RUNNING) {
                currentTask.cancel(true);
            }
            currentTask = null;
        }
    }
}
