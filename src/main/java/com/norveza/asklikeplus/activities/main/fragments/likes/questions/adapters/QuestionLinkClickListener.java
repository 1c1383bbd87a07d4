/*
 * Copies a row's mobile question link to the clipboard when its link button is tapped, and tells
 * the user by toast whether copying worked.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.adapters;

import android.view.View;
import android.widget.Toast;

import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.lanmelor.asklikesdk.ask.exceptions.InvalidQuestionURLException;
import com.lanmelor.asklikesdk.ask.utils.QuestionURLUtils;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.ui.AppEventBus;

import utils.ClipboardUtils;

class QuestionLinkClickListener implements View.OnClickListener {

    final QuestionViewHolder holder;
    final QuestionData question;

    QuestionLinkClickListener(QuestionViewHolder holder, QuestionData question) {
        this.holder = holder;
        this.question = question;
    }

    @Override
    public void onClick(View view) {
        try {
            QuestionLinkData linkData = question.getQuestionLinkData();
            // QuestionURLUtils builds the link from the link data's user name and question id, and
            // it is saved under the clip label "question url".
            boolean result = ClipboardUtils.copyToClipboard("question url", QuestionURLUtils.buildMobileQuestionLink(linkData.getUserName(), linkData.getQuestionId()), view.getContext());
            if (result) {
                Toast.makeText(view.getContext(), R.string.questionLinkCopiedMsg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(view.getContext(), R.string.errorWhileCopingQuestionLinkMsg, Toast.LENGTH_SHORT).show();
            }
        } catch (NullPointerException e) {
            // A NullPointerException, for example from missing link data, is printed and nothing
            // is shown to the user.
            e.printStackTrace();
            // do nothing
        } catch (InvalidQuestionURLException e) {
            // An invalid URL gets the same error text as a failed copy, but it is posted through
            // the app event bus rather than as a direct Toast.
            e.printStackTrace();
            AppEventBus.showToast(R.string.errorWhileCopingQuestionLinkMsg);
        }
    }
}
