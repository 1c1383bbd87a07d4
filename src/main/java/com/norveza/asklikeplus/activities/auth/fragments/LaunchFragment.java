/*
 * Builds the launch screen. Three text views slide and fade into place, the login button reports
 * to the activity's LoginCallback, and the help text starts a support email. Long-pressing all
 * three text views, in any order, turns on file logging through flags shared with the long-click
 * listeners. On each start a counter gate may show a promo dialog, unless the arguments say it was
 * shown before or the promoted package is already installed. onStop closes that dialog.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanmelor.asklikesdk.utils.logutils.log.TUDLogger;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.SdkVersion;
import com.norveza.asklikeplus.ui.AppEventBus;

import java.util.concurrent.atomic.AtomicBoolean;

import utils.AppUtils;
import utils.CounterGate;
import utils.DisplayUtils;
import utils.FontUtils;
import utils.log.Logger;
import utils.share.ShareIntents;
import utils.share.ShareMessageBuilder;

public class LaunchFragment extends BaseAuthFragment {

    /**
     * Set from the activity on attach and cleared on detach. LoginClickListener checks it for
     * null.
     */
    LoginCallback loginCallback;
    private Button           loginButton;
    private LinearLayout     firstContainerLayout;
    private TextView         firstTextView;
    private TextView         secondTextView;
    private TextView         thirdTextView;
    private TextView         needHelpTextView;
    /**
     * Set by the three long-click listeners and never reset, so the presses can come in separate
     * gestures.
     */
    final   AtomicBoolean    firstLongPressed  = new AtomicBoolean(false);
    final   AtomicBoolean    secondLongPressed = new AtomicBoolean(false);
    final   AtomicBoolean    thirdLongPressed  = new AtomicBoolean(false);
    /**
     * The promo dialog being shown, or null. PromoDismissListener and onStop both clear it.
     */
    AlertDialog promoDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_launch;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        loginCallback = (LoginCallback) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        loginCallback = null;
    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        loginButton          = (Button)           contentView.findViewById(R.id.loginButton);
        firstContainerLayout = (LinearLayout)     contentView.findViewById(R.id.firstContainerLinearLayout);
        firstTextView        = (TextView)         contentView.findViewById(R.id.textView1);
        // Note the ids: secondTextView is bound to textView3 and thirdTextView to textView2.
        secondTextView       = (TextView)         contentView.findViewById(R.id.textView3);
        thirdTextView        = (TextView)         contentView.findViewById(R.id.textView2);
        needHelpTextView     = (TextView)         contentView.findViewById(R.id.needHelpTextView);
        needHelpTextView.setOnClickListener(new NeedHelpClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
        // Half the screen width in dp. A 360dp-wide screen gives 180, so each view starts 180
        // pixels left of its place.
        final float translationxSize = (float) (DisplayUtils.getScreenWidthDp(getApplicationContext()) / 2.0);
        firstTextView.setOnLongClickListener(new FirstLongClickListener(this));
        secondTextView.setOnLongClickListener(new SecondLongClickListener(this));
        thirdTextView.setOnLongClickListener(new ThirdLongClickListener(this));
        // Starting shifted left and transparent lets onViewCreated animate the views into place.
        firstTextView.setTranslationX(-translationxSize);
        firstTextView.setAlpha(0);
        secondTextView.setTranslationX(-translationxSize);
        secondTextView.setAlpha(0);
        thirdTextView.setTranslationX(-translationxSize);
        thirdTextView.setAlpha(0);
        FontUtils.applyFontToViews(R.string.font_roboto_medium, firstTextView, secondTextView, thirdTextView);
        FontUtils.applyFontToViews(R.string.font_roboto_light, needHelpTextView, firstContainerLayout);
        FontUtils.applyFontToViews(R.string.font_roboto_regular, loginButton);
    }

    // File logging is switched on once all three text views have been long-pressed.
    final void enableLogsIfUnlocked() {
        // Each listener calls this after setting its own flag. Whichever press comes last sets the
        // file flags of both loggers and posts a confirmation message.
        if (firstLongPressed.get() && secondLongPressed.get() && thirdLongPressed.get()) {
            Logger.errorToFile = true;
            Logger.infoToFile = true;
            TUDLogger.IS_ENABLED_FILE_LOG_ERROR = true;
            TUDLogger.IS_ENABLED_FILE_LOG_INFO = true;
            AppEventBus.postMessage("logs enabled!");
        }
    }

    /**
     * Builds the email: a fixed address, a subject ending in the SDK version tag in parentheses,
     * and body text ending in a colon. It then offers a chooser. NoEmailClientListener reports the
     * case where no client can send it.
     */
    final void sendSupportEmail() {
        final ShareMessageBuilder shareMessageBuilder = new ShareMessageBuilder();
        shareMessageBuilder.setEmail("support@mail.example");
        shareMessageBuilder.setSubject(getString(R.string.supportEmailTopicText)
                + String.format(" (%s)", SdkVersion.versionTag));
        shareMessageBuilder.setText(getString(R.string.standardEmailSupportText) + ": ");
        shareMessageBuilder.setChooserTitle(getString(R.string.sendEmailUsingText));
        ShareIntents.sendEmail(getActivity(),
                shareMessageBuilder.build(),
                new NoEmailClientListener(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three animations run for 450 ms with start delays of 250, 100 and 50 ms. The third
        // view therefore appears first and the first view last.
        firstTextView.animate().setDuration(450)
                .translationX(0)
                .setStartDelay(250)
                .alpha(1)
                .start();
        secondTextView.animate().setDuration(450)
                .translationX(0)
                .setStartDelay(100)
                .alpha(1)
                .start();
        thirdTextView.animate().setDuration(450)
                .translationX(0)
                .setStartDelay(50)
                .alpha(1)
                .start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start, so the gate is consulted each time the fragment becomes started.
        showPromoIfNeeded();
    }

    private void showPromoIfNeeded() {
        Bundle arguments = getArguments();
        // Skipped when the is_showed_before argument is true or the promoted package is installed.
        // A missing bundle or key counts as not shown.
        if ((arguments == null
                || !arguments.containsKey("is_showed_before")
                || !arguments.getBoolean("is_showed_before"))
                && !AppUtils.isPackageInstalled("com.pockybop.sociali", getContext())) {
            // The gate, keyed by name and given a threshold of 3, decides when to call
            // PromoCheckCallback.
            CounterGate.getInstance(getContext()).onThreshold("neutrino_app_promo_dialog",
                    3,
                    new PromoCheckCallback(this));
        }
    }

    /**
     * Called from PromoCheckCallback. The dialog is not cancelable, so back cannot close it and
     * the user has to pick a button. On dismissal the listener frees the icon image and clears
     * promoDialog.
     */
    final void showPromoDialog() {

        final LayoutInflater inflater          = getActivityLayoutInflater();
        final View           promoLayout       = inflater.inflate(R.layout.dlg_neutrino_promo,
                null);
        final TextView       messageTextView   = (TextView)  promoLayout.findViewById(R.id.messageTextView);
        final ImageView      iconImageView     = (ImageView) promoLayout.findViewById(R.id.iconImageView);
        messageTextView.setText(Html.fromHtml(getString(R.string.dlg_neutrino_plus_promo_message)), TextView.BufferType.SPANNABLE);
        promoDialog = new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setView(promoLayout)
                .setPositiveButton(R.string.download, new PromoPositiveClickListener(this))
                .setNegativeButton(R.string.cancel, new PromoNegativeClickListener(this))
                .setOnDismissListener(new PromoDismissListener(this, iconImageView))
                .show();
        // Fonts are applied after show() because the dialog's buttons exist only once it has been
        // shown.
        FontUtils.applyFontToViews(R.string.font_roboto_regular,
                messageTextView,
                promoDialog.getButton(AlertDialog.BUTTON_POSITIVE),
                promoDialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        Glide.with(this)
                .load(R.drawable.neutrino_logo)
                .centerCrop()
                .dontAnimate()
                .into(iconImageView);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancel and then dismiss close the dialog when the fragment stops. Setting the field to
        // null stops a later stop from closing it again.
        if (promoDialog != null) {
            promoDialog.cancel();
            promoDialog.dismiss();
            promoDialog = null;
        }
    }

}
