/*
 * Parameter wrapping question link data, read through its getter and shown in toString.
 */
package com.norveza.asklikeplus.client.manager.params;

import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;

public class LoadQuestionDataParam {
    private QuestionLinkData questionLinkData;

    public QuestionLinkData getQuestionLinkData() {
        return questionLinkData;
    }

    /**
     * The text embeds the link data's own string form.
     */
    @Override
    public String toString() {
        return "LoadQuestionDataParam{" +
                "questionLinkData=" + questionLinkData +
                '}';
    }
}
