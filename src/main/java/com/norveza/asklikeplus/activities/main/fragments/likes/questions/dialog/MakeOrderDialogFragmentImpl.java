/*
 * Reads a like count, hands it with the question link to MakeOrderPresenter and shows the
 * presenter's progress, success and error callbacks. The link and an open-orders flag live in the
 * fragment arguments set by newInstance, and getLink rereads them on each use. A count that is not
 * a positive number is rejected here without a request; every other failure comes back through
 * onError, which brings back the order button for a retry. The neutral button appears only after
 * an AdColony availability callback.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.lanmelor.asklikesdk.ask.exceptions.InvalidQuestionURLException;
import com.lanmelor.asklikesdk.ask.utils.QuestionURLUtils;
import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.MainAction;

import ads.adcolony.AdColonyManager;
import events.AppEventBus;

/**
 * Asks how many likes to order for one question (layout dlg_make_order) and makes the order. Opened
 * from the question list (then the orders screen opens after a success) and from an order of the
 * orders screen. While a rewarded video is available the neutral button plays it.
 */
public class MakeOrderDialogFragmentImpl extends MakeOrderDialogFragment {

    /**
     * Argument keys written by putArgument and read by getLink and onSuccess.
     */
    private static final String KEY_LINK = "question_link";
    private static final String KEY_OPEN_ORDERS = "open_orders";

    @InjectPresenter
    MakeOrderPresenter presenter;

    private TextView messageTextView;
    private EditText likesCountEditText;
    private ProgressBar progressBar;

    public static MakeOrderDialogFragmentImpl newInstance(QuestionLinkData link, boolean openOrders) {
        MakeOrderDialogFragmentImpl fragment = new MakeOrderDialogFragmentImpl();
        // Arguments, unlike fields, are restored with the fragment when it is recreated.
        fragment.setArguments(putArgument(new Bundle(), link, openOrders));
        return fragment;
    }

    /**
     * Returns the given bundle, so a caller can add the same two values to a bundle of its own.
     */
    public static Bundle putArgument(Bundle bundle, QuestionLinkData link, boolean openOrders) {
        bundle.putParcelable(KEY_LINK, link);
        bundle.putBoolean(KEY_OPEN_ORDERS, openOrders);
        return bundle;
    }

    private QuestionLinkData getLink() {
        return getArguments().getParcelable(KEY_LINK);
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.label_order);
    }

    @Override
    protected View createChildView() {
        View view = inflate(R.layout.dlg_make_order, null);
        messageTextView = (TextView) view.findViewById(R.id.messageTextView);
        likesCountEditText = (EditText) view.findViewById(R.id.likesCountEditText);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        TextView questionTextView = (TextView) view.findViewById(R.id.questionTextView);
        try {
            // Falls back to the user name when no mobile link can be built from the stored link.
            questionTextView.setText(QuestionURLUtils.buildMobileQuestionLink(getLink()));
        } catch (InvalidQuestionURLException e) {
            questionTextView.setText(getLink().getUserName());
        }
        setPositiveButtonText(R.string.label_order);
        setNegativeButtonText(R.string.cancel);
        setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeOrder();
            }
        });
        setNegativeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setNeutralClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The neutral button stays hidden until onAdColonyAvailable shows it with the
                // reward as its label.
                AdColonyManager.INSTANCE.hideProgress();
            }
        });
        // Only the order and cancel buttons start visible.
        showPositiveButton();
        showNegativeButton();
        return view;
    }

    private void makeOrder() {
        int needLikes;
        try {
            // Input " 15 " is trimmed and gives 15; empty text, letters or a number beyond int
            // range throw and become 0.
            needLikes = Integer.parseInt(likesCountEditText.getText().toString().trim());
        } catch (NumberFormatException e) {
            needLikes = 0;
        }
        // Zero and negatives are reported as below the minimum without asking the backend, which
        // maps its own minimum check to the same error.
        if (needLikes <= 0) {
            onError(MakeOrderView$Error.LESS_THEN_MIN_LIKES_COUNT_TO_ORDER);
        } else {
            presenter.makeOrder(getLink(), needLikes);
        }
    }

    @Override
    public void onStartMakingOrder() {
        progressBar.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.GONE);
        // Hiding the order button keeps a second tap from sending another order while the first
        // runs.
        hidePositiveButton();
    }

    @Override
    public void onSuccess(boolean isNewOrder) {
        Toast.makeText(getActivity(), isNewOrder ? R.string.orderCreatedMsg : R.string.orderUpdatedMsg, Toast.LENGTH_SHORT).show();
        // Set only by callers that want the orders screen after a success.
        if (getArguments().getBoolean(KEY_OPEN_ORDERS)) {
            AppEventBus.getInstance().post(MainAction.OPEN_ORDERS);
        }
        // Allows state loss because the result can arrive after the activity saved its state, when
        // a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(MakeOrderView$Error error) {
        progressBar.setVisibility(View.GONE);
        // The order button comes back so the user can correct the count and retry.
        showPositiveButton();
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(getErrorText(error));
    }

    private static int getErrorText(MakeOrderView$Error error) {
        switch (error) {
            case CONNECTION_ERROR:
                return R.string.connectionErrorMsg;
            case BACKEND_ERROR:
                return R.string.backendErrorMsg;
            case NOT_ENOUGH_POINTS:
                return R.string.notEnoughPoints;
            case INVALID_URL:
                return R.string.invalidLinkTxt;
            case LESS_THEN_MIN_LIKES_COUNT_TO_ORDER:
                return R.string.lessThenMinLikesCountMsg;
            case QUESTION_REMOVED_EXCEPTION:
                return R.string.questionRemovedMsg;
            // SMT_WENT_WRONG and any error without its own text share the generic message.
            default:
                return R.string.somethingWentWrongMsg;
        }
    }

    @Override
    public void onAdColonyAvailable(int reward) {
        setNeutralButtonText("+" + reward + " LP");
        showNeutralButton();
    }

    @Override
    public void onAdColonyUnavailable() {
        hideNeutralButton();
    }

    @Override
    public void onAdColonyChecking() {
        hideNeutralButton();
    }
}
