package com.norveza.asklikeplus.activities.auth.fragments;

import android.view.View;

import com.norveza.asklikeplus.R;

/**
 * First-run terms screen (layout fragment_terms_of_service: the terms text and an accept button).
 * Accepting goes to the host's HelpCallback, which records the acceptance and opens the intro.
 */
public class TermsOfServiceFragment extends BaseAuthFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_terms_of_service;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        view.findViewById(R.id.acceptButton).setOnClickListener(new HelpClickListener(this));
    }
}
