package com.norveza.asklikeplus.client.question;

import android.os.AsyncTask;

import com.lanmelor.asklikesdk.flow.questions.QuestionsLoadResult;
import com.norveza.asklikeplus.client.AppClient;

/**
 * Loads one page of a user's questions from the site through the client. The result (a
 * QuestionsLoadResult) goes to handleResult.
 */
public abstract class LoadQuestionTask extends AsyncTask<QuestionInput, Void, Object> {

    @Override
    protected Object doInBackground(QuestionInput... inputs) {
        QuestionInput input = inputs[0];
        return AppClient.INSTANCE.loadUserQuestions(input.getUserUrl(), input.getPage());
    }

    protected abstract void handleResult(QuestionsLoadResult result);
}
