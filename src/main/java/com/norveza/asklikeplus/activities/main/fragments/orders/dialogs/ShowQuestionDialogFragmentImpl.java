/*
 * The order shown travels in the dialog's arguments: putArgument stores it before the dialog is
 * shown, and getOrder reads it back each time it is needed. getQuestionLink answers with the link
 * data carried by the order's like bid. The onLoad, onLoaded and onError callbacks switch the body
 * between the progress bar, the question text and the message text. The order and delete buttons
 * hand the order to the parent fragment's Callback and then dismiss. Cancel only dismisses.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders.dialogs;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.norveza.asklikeplus.R;

/**
 * Shows the question of one like order (layout dlg_show_question) as the site has it now, with
 * buttons to order more likes for it or to delete the order. Shown by a fragment that implements
 * Callback, on its child fragment manager.
 */
public class ShowQuestionDialogFragmentImpl extends ShowQuestionDialogFragment {

    private static final String KEY_ORDER = "like_order";

    /** Implemented by the parent fragment. */
    public interface Callback {
        void delete(LikeOrder order);

        void makeOrder(LikeOrder order);
    }

    @InjectPresenter
    LoadQuestionPresenter presenter;

    private TextView questionTextView;
    private TextView messageTextView;
    private ProgressBar progressBar;

    /**
     * getOrder reads from getArguments(), so this bundle must be set as the dialog's arguments
     * before it is shown. Otherwise the lookup has no bundle, or no order, to read.
     */
    public static Bundle putArgument(Bundle bundle, LikeOrder order) {
        bundle.putSerializable(KEY_ORDER, order);
        return bundle;
    }

    private LikeOrder getOrder() {
        return (LikeOrder) getArguments().getSerializable(KEY_ORDER);
    }

    /**
     * The cast throws ClassCastException when the parent fragment doesn't implement Callback. If
     * the dialog was shown without a parent fragment, the result is null and the button handlers
     * fail when they call it.
     */
    private Callback getCallback() {
        return (Callback) getParentFragment();
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.label_questions);
    }

    @Override
    protected View createChildView() {
        // The three views are looked up only here. onLoad, onLoaded and onError use these fields,
        // so they depend on this view having been created first.
        View view = inflate(R.layout.dlg_show_question, null);
        questionTextView = (TextView) view.findViewById(R.id.questionTextView);
        messageTextView = (TextView) view.findViewById(R.id.messageTextView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        setPositiveButtonText(R.string.label_order);
        setNegativeButtonText(R.string.label_delete);
        setNeutralButtonText(R.string.cancel);
        setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the parent lookup happens while the dialog
                // is still attached to it.
                getCallback().makeOrder(getOrder());
                dismiss();
            }
        });
        setNegativeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCallback().delete(getOrder());
                dismiss();
            }
        });
        setNeutralClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // All three buttons are shown at once, so ordering or deleting doesn't wait for the
        // question to load.
        showPositiveButton();
        showNegativeButton();
        showNeutralButton();
        return view;
    }

    @Override
    public void getQuestionLink(GetLinkCallback callback) {
        // Answers at once from the stored order. Nothing about the question itself is fetched
        // here; its text arrives through onLoaded.
        callback.invoke(getOrder().getLikeBid().getQuestionLinkData());
    }

    @Override
    public void onLoad() {
        progressBar.setVisibility(View.VISIBLE);
        // Both text views are hidden during a load, so an error message from an earlier attempt
        // doesn't stay next to the spinner.
        questionTextView.setVisibility(View.GONE);
        messageTextView.setVisibility(View.GONE);
    }

    @Override
    public void onLoaded(QuestionData questionData) {
        progressBar.setVisibility(View.GONE);
        questionTextView.setVisibility(View.VISIBLE);
        // String.valueOf turns a null question into the text "null" instead of throwing.
        // Html.fromHtml then renders the tags and entities in the question. messageTextView stays
        // as onLoad left it.
        questionTextView.setText(Html.fromHtml(String.valueOf(questionData.getQuestion())));
    }

    @Override
    public void onError(Error result) {
        progressBar.setVisibility(View.GONE);
        messageTextView.setVisibility(View.VISIBLE);
        // Each listed Error constant gets its own message. Any other constant falls through to the
        // generic one.
        switch (result) {
            case CONNECTION_ERROR:
                messageTextView.setText(R.string.connectionErrorMsg);
                break;
            case BACKEND_ERROR:
                messageTextView.setText(R.string.backendErrorMsg);
                break;
            case QUESTION_REMOVED:
                messageTextView.setText(R.string.questionRemovedMsg);
                break;
            case PARSE_ERROR:
                messageTextView.setText(R.string.parseErrorMsg);
                break;
            default:
                messageTextView.setText(R.string.somethingWentWrongMsg);
        }
    }
}
