/*
 * Loads the data behind one question link in the background and returns both the link and the
 * client's result, so the receiver of the Result knows which link it answers. The anonymous
 * JobTask checks its single parameter, calls client.loadQuestionData, and wraps both values.
 * Unlike plain execute(), this task runs on AsyncTask's shared thread pool executor.
 */
package com.norveza.asklikeplus.client.manager.jobs;

import android.os.AsyncTask;

import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.lanmelor.asklikesdk.flow.results.LoadQuestionDataResult;
import com.norveza.asklikeplus.client.manager.JobTask;
import com.norveza.asklikeplus.client.manager.ManagedJob;
import com.norveza.asklikeplus.client.manager.params.LoadQuestionDataParam;

public class LoadQuestionDataJob extends ManagedJob<LoadQuestionDataParam, Void, LoadQuestionDataJob.Result> {

    @Override
    protected JobTask<LoadQuestionDataParam, Void, Result> getRunningTask() {
        return (JobTask<LoadQuestionDataParam, Void, Result>) new JobTask<LoadQuestionDataParam, Void, Result>() {
            private volatile QuestionLinkData questionLinkData;

            @Override
            protected Result doInBackground(LoadQuestionDataParam... params) {
                // Exactly one non-null param is required: a null array, an empty array, two params
                // or a null entry all throw before any request is made.
                if(params == null || params.length != 1 || params[0] == null)
                    throw new IllegalArgumentException();

                // The link is kept in the task's field as well as in the returned Result.
                questionLinkData = params[0].getQuestionLinkData();
                final LoadQuestionDataResult result = client.loadQuestionData(questionLinkData);
                return new Result(questionLinkData, result);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, getParams());
    }

    /**
     * Immutable pair handed back from the task, holding both values as they were passed, including
     * null.
     */
    public static class Result {
        public final LoadQuestionDataResult result;
        public final QuestionLinkData questionLinkData;

        public Result(QuestionLinkData questionLinkData,
                      LoadQuestionDataResult result) {
            this.questionLinkData = questionLinkData;
            this.result = result;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "result=" + result +
                    ", questionLinkData=" + questionLinkData +
                    '}';
        }
    }
}
