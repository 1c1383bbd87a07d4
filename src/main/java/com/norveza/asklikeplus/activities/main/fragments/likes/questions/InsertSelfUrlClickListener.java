/*
 * On tap, fills the fragment's text field with the owner's short link; if anything in that call
 * chain is null, the NullPointerException is printed and the field stays unchanged.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import android.view.View;

class InsertSelfUrlClickListener implements View.OnClickListener {

    final QuestionsActionFragment fragment;

    InsertSelfUrlClickListener(QuestionsActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.editText.setText(QuestionsActionFragment.getClientInstance().getOwnerData().getShortLink());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }
}
