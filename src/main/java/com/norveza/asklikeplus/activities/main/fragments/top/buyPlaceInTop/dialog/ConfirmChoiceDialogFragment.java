/*
 * packArguments puts the chosen TopPrice and an optional target user name into the arguments.
 * createChildView fills in the duration, the price and an editable name. The positive button
 * passes the original target and the edited name, together with the offer's seconds, to
 * presenter.buy. onStartBuying, onSuccess and onError then switch the dialog between busy, closed
 * and showing a message.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop.dialog;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopPrice;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop.CountdownFormatter;
import com.norveza.asklikeplus.base.BaseDialogFragment;
import com.norveza.asklikeplus.client.state.ClientData;

/**
 * Confirms buying a place in the top (layout dlg_confirm_choice): the time and price of the chosen
 * offer and the name to show in the top, for the owner or, with a user name, for that user.
 */
public class ConfirmChoiceDialogFragment extends BaseDialogFragment implements ConfirmChoiceView {

    private static final String KEY_PRICE = "top_price";
    private static final String KEY_USER_NAME = "user_name";

    @InjectPresenter
    ConfirmChoicePresenter presenter;

    private EditText userNameEditText;
    private TextView messageTextView;
    private ProgressBar progressBar;

    /** userName is the other user to put in the top, null for the owner. */
    public static Bundle packArguments(Bundle out, TopPrice price, String userName) {
        // TopPrice goes in as a Parcelable. A null userName is stored as null and read back as
        // null, which every later check treats as buying for the owner.
        out.putParcelable(KEY_PRICE, price);
        out.putString(KEY_USER_NAME, userName);
        return out;
    }

    private TopPrice getPrice() {
        return getArguments().getParcelable(KEY_PRICE);
    }

    private String getTargetUserName() {
        return getArguments().getString(KEY_USER_NAME);
    }

    @Override
    protected boolean isShouldInjectsPresenters() {
        return true;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.enterTopBtnTxt);
    }

    @Override
    protected View createChildView() {
        View view = inflate(R.layout.dlg_confirm_choice, null);
        userNameEditText = (EditText) view.findViewById(R.id.userNameEditText);
        messageTextView = (TextView) view.findViewById(R.id.messageTextView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        TopPrice price = getPrice();
        // Formats the offer's length in seconds into timeTextView, using the hour and minute
        // prefixes and two grey colours.
        new CountdownFormatter((TextView) view.findViewById(R.id.timeTextView),
                getString(R.string.hoursPrefix), getString(R.string.minutesPrefix),
                ContextCompat.getColor(getActivity(), R.color.grey_800), ContextCompat.getColor(getActivity(), R.color.grey_600))
                .updateTime(price.getSeconds());
        // The owner pays getPrice, and a named other user costs getPriceForOtherUser. For example,
        // if the other-user price is 300, the text reads "300 LP".
        int points = getTargetUserName() == null ? price.getPrice() : price.getPriceForOtherUser();
        ((TextView) view.findViewById(R.id.priceTextView)).setText(points + " LP");
        // For the owner, the field is prefilled with the owner data's short link. This relies on
        // ClientData already holding owner data.
        String name = getTargetUserName() != null ? getTargetUserName()
                : ClientData.getInstance().getOwnerData().getShortLink();
        setUserName(name);

        setPositiveButtonText(R.string.enterTopBtnTxt);
        setNegativeButtonText(R.string.cancel);
        setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the null-or-target name from the arguments and the trimmed name typed in
                // the field are passed. The presenter therefore sees who was chosen and what the
                // field now says. The seconds are read from the arguments again.
                presenter.buy(getTargetUserName(), userNameEditText.getText().toString().trim(), getPrice().getSeconds());
            }
        });
        setNegativeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showPositiveButton();
        showNegativeButton();
        return view;
    }

    @Override
    public void setUserName(String userName) {
        userNameEditText.setText(userName);
    }

    @Override
    public void onStartBuying() {
        progressBar.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.GONE);
        // Hiding the positive button blocks a second buy while one is running. onError shows it
        // again.
        hidePositiveButton();
    }

    @Override
    public void onSuccess() {
        Toast.makeText(getActivity(), R.string.placeInTopBoughtMsg, Toast.LENGTH_SHORT).show();
        // dismissAllowingStateLoss closes the dialog even when success arrives after the activity
        // has saved its state, a case where dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(Error error) {
        progressBar.setVisibility(View.GONE);
        messageTextView.setVisibility(View.VISIBLE);
        showPositiveButton();
        // NO_SUCH_OTHER_USER and NO_SUCH_ASK_FM_USER_EXCEPTION share the noSuchUser message. Any
        // constant not listed gets the generic message.
        switch (error) {
            case NOT_ENOUGH_POINTS:
                messageTextView.setText(R.string.notEnoughPointsBuyPlaceInTopText);
                break;
            case INVALID_NAME:
                messageTextView.setText(R.string.invalidTopNameMsg);
                break;
            case CONNECTION_ERROR:
                messageTextView.setText(R.string.connectionErrorMsg);
                break;
            case BACKEND_ERROR:
                messageTextView.setText(R.string.backendErrorMsg);
                break;
            case NO_SUCH_OTHER_USER:
            case NO_SUCH_ASK_FM_USER_EXCEPTION:
                messageTextView.setText(R.string.noSuchUser);
                break;
            case PARSE_EXCEPTION:
                messageTextView.setText(R.string.parseErrorMsg);
                break;
            default:
                messageTextView.setText(R.string.somethingWentWrongMsg);
        }
    }
}
