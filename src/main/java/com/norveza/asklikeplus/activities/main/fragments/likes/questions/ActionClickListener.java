/*
 * Handles a tap on the action button: the trimmed field text is first parsed as a question link
 * and posted as a CREATE_ORDER event. If parsing throws, the text is treated as a user name and
 * posted as OPEN_USER. The whole tap is ignored while canPostEvent returns false.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import android.view.View;

import com.lanmelor.asklikesdk.ask.exceptions.InvalidQuestionURLException;
import com.lanmelor.asklikesdk.ask.utils.QuestionURLUtils;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.norveza.asklikeplus.R;

class ActionClickListener implements View.OnClickListener {

    final QuestionsActionFragment fragment;

    ActionClickListener(QuestionsActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.canPostEvent()) {
            String url = fragment.editText.getText().toString().trim();
            try {
                QuestionLinkData questionLinkData = QuestionURLUtils.parseQuestionLinkData(url);
                QuestionsActionFragment.postEvent(QuestionsEvent.CREATE_ORDER.withQuestionLink(questionLinkData));

            } catch (InvalidQuestionURLException e) {
                // Fallback example: for "site/@some_name" the last segment with "@" removed is
                // "some_name". That matches the name pattern, so it is written back into the field
                // before OPEN_USER is posted; otherwise a toast reports an invalid link.
                String userName = fragment.extractUserName(url);
                if (fragment.isValidUserName(userName)) {
                    fragment.editText.setText(userName);
                    QuestionsActionFragment.postEvent(QuestionsEvent.OPEN_USER.withUserName(userName));
                } else {
                    fragment.showShortToast(R.string.invalidLinkTxt);
                }

            }
        }
    }
}
