/*
 * The empty-state icon tap triggers a presenter refresh, the same as a pull-to-refresh.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final QuestionsFragment fragment;

    RetryClickListener(QuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.refresh();
    }
}
