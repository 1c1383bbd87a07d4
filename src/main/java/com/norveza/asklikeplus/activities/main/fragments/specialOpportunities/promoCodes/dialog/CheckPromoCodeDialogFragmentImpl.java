/*
 * newInstance puts the code into the arguments. getPromoCode hands it over as a PromoCode at most
 * once per dialog instance. onStartUsePromoCode shows the progress bar and hides OK. Both success
 * and error end in showMessage, which hides the progress bar, shows the text and brings OK back.
 * OK only dismisses.
 */
package com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.promoCodes.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.lanmelor.asklikesdk.backend.workers.common.promo.use.PromoCode;
import com.norveza.asklikeplus.R;

/**
 * Redeems one promo code and shows the outcome (layout dlg_check_promo_code): the points gotten or
 * why the code was refused.
 */
public class CheckPromoCodeDialogFragmentImpl extends CheckPromoCodeDialogFragment {

    private static final String KEY_CODE = "promo_code";

    @InjectPresenter
    CheckPromoCodePresenter presenter;

    private TextView messageTextView;
    private ProgressBar progressBar;
    /** The presenter asks on every attach; the code is given once per dialog. */
    private boolean codeGiven;

    public static CheckPromoCodeDialogFragmentImpl newInstance(String code) {
        CheckPromoCodeDialogFragmentImpl fragment = new CheckPromoCodeDialogFragmentImpl();
        Bundle arguments = new Bundle();
        // The code is stored exactly as given, even when it is empty. Any trimming is the caller's
        // job.
        arguments.putString(KEY_CODE, code);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.promo_codes);
    }

    @Override
    protected View createChildView() {
        View view = inflate(R.layout.dlg_check_promo_code, null);
        messageTextView = (TextView) view.findViewById(R.id.messageTextView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // Only the text and the listener are set here. createChildView never calls
        // showPositiveButton; showMessage does.
        setPositiveButtonText(R.string.ok);
        setPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void getPromoCode(CheckPromoCodeView$GetPromoCodeCallback callback) {
        // Once codeGiven is set, later calls return without invoking the callback, so the same
        // code is not handed over twice.
        if (!codeGiven) {
            codeGiven = true;
            callback.invoke(new PromoCode(getArguments().getString(KEY_CODE)));
        }
    }

    @Override
    public void onStartUsePromoCode() {
        progressBar.setVisibility(View.VISIBLE);
        messageTextView.setVisibility(View.GONE);
        // Hiding OK while the code is being redeemed keeps the dialog from being closed through
        // the button mid-request.
        hidePositiveButton();
    }

    @Override
    public void onUsePromoCodeSuccess(int points) {
        // For example, 50 points gives the youHaveGotten text followed by " 50 LP".
        showMessage(getString(R.string.youHaveGotten) + " " + points + " LP");
    }

    @Override
    public void onUsePromoCodeError(CheckPromoCodeView$Error error) {
        // Each listed constant has its own message. Any other constant gets the generic one.
        switch (error) {
            case NO_FREE_SLOTS:
                showMessage(getString(R.string.promoCodeNoFreeSlotsMsg));
                break;
            case ALREADY_USED:
                showMessage(getString(R.string.promoCodeAlreadyUsedMsg));
                break;
            case IS_NOT_ACTIVE:
                showMessage(getString(R.string.promoCodeIsNotActiveMsg));
                break;
            case NO_SUCH_PROMO_CODE:
                showMessage(getString(R.string.noSuchPromoCodeMsg));
                break;
            case CONNECTION_ERROR:
                showMessage(getString(R.string.connectionErrorMsg));
                break;
            case BACKEND_ERROR:
                showMessage(getString(R.string.backendErrorMsg));
                break;
            default:
                showMessage(getString(R.string.somethingWentWrongMsg));
        }
    }

    private void showMessage(CharSequence message) {
        // Every outcome, success or error, ends here. This is the only place that shows OK again.
        progressBar.setVisibility(View.GONE);
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(message);
        showPositiveButton();
    }
}
