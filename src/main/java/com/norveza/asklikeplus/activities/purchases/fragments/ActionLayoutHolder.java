/*
 * Binds a progress bar, action button, container layout and message text found inside a given
 * view, and wires the button to the caller's click listener. It exposes toggles for progress and
 * button visibility, plus setters for the message and button text from a resource id or a
 * CharSequence. id() returns the container's view id, so callers can tell this layout apart from
 * others.
 */
package com.norveza.asklikeplus.activities.purchases.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norveza.asklikeplus.R;

public class ActionLayoutHolder {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.actionButton)
    Button button;
    @BindView(R.id.actionLinearLayout)
    LinearLayout layout;
    @BindView(R.id.messageTextView)
    TextView textView;

    /**
     * ButterKnife.bind must run before the listener is attached, because the button field stays
     * null until binding fills it.
     */
    public ActionLayoutHolder(View view, View.OnClickListener onClickListener) {
        ButterKnife.bind(this, view);
        button.setOnClickListener(onClickListener);
    }

    public int id(){
        return layout.getId();
    }

    public void onDestroy() {
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void showButton() {
        button.setVisibility(View.VISIBLE);
    }

    public void hideButton() {
        button.setVisibility(View.GONE);
    }

    public void setMessage(int resId) {
        textView.setText(resId);
    }

    public void setMessage(CharSequence text) {
        // The SPANNABLE buffer type keeps any spans in the caller's styled text and lets them be
        // changed after it is set.
        textView.setText(text, TextView.BufferType.SPANNABLE);
    }

    public void setButtonText(int resId) {
        button.setText(resId);
    }

    public void setButtonText(CharSequence text) {
        button.setText(text);
    }
}
