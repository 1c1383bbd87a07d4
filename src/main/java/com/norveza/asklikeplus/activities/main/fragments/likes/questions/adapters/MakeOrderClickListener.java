/*
 * Turns a tap on a row's make-order button into a CREATE_ORDER action carrying that row's
 * question. The action is posted on the events.AppEventBus instance for its subscribers.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.adapters;

import android.view.View;

import com.lanmelor.asklikesdk.ask.data.QuestionData;

import events.AppEventBus;

class MakeOrderClickListener implements View.OnClickListener {

    final QuestionsAdapter adapter;
    final QuestionData question;

    MakeOrderClickListener(QuestionsAdapter adapter, QuestionData question) {
        this.adapter = adapter;this.question = question;
    }

    @Override
    public void onClick(View view) {
        AppEventBus.getInstance().post(QuestionAction.CREATE_ORDER.withQuestion(question));
    }
}
