/*
 * Shows the terms of service in an AlertDialog and restyles its text and buttons once it appears.
 * The positive button's listener records acceptance. If the callback reports the terms as not yet
 * accepted, the neutral button opens a second yes/no prompt for rejecting them. Both dialogs share
 * one dismiss listener that clears the stored dialog field, and each dialog is passed to the
 * optional callback once it is shown.
 */
package com.norveza.asklikeplus.terms;

import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norveza.asklikeplus.R;

import utils.FontUtils;

public class TermsDialog {

    /**
     * Holds the last dialog shown; it is set after each show and set to null by the shared dismiss
     * listener.
     */
    AlertDialog dialog;
    private final TermsDismissListener dismissListener = new TermsDismissListener(this);
    final AppCompatActivity activity;
    final TermsDialogConfig config;

    public TermsDialog(AppCompatActivity activity, TermsDialogConfig config) {
        // A positive button label is required: the config's default of -1 means unset and is
        // rejected here.
        if (config.getPositiveButtonResId() == -1) {
            throw new IllegalArgumentException();
        }
        this.activity = activity;
        this.config = config;
    }

    public void show() {
        // The later setCancelable call wins, so cancelability follows the config, which defaults
        // to true.
        AlertDialog localDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.termsOfServiceTxt)
                .setMessage(R.string.termsOfServiceText)
                .setOnDismissListener(dismissListener)
                .setPositiveButton(config.getPositiveButtonResId(), new TermsPositiveListener(this))
                .setNeutralButton(R.string.dismissTxt, new TermsNeutralClickListener(this))
                .setCancelable(true).setCancelable(config.isCancelable()).show();
        dialog = localDialog;
        // Styling has to happen after show(), because the dialog's views exist only once it is
        // displayed.
        applyFonts(localDialog);
        notifyCallback(localDialog);
    }

    private void applyFonts(AlertDialog dialog) {
        View title = dialog.findViewById(R.id.alertTitle);
        View content = dialog.findViewById(android.R.id.message);
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);

        // Failures while resizing are printed and swallowed, so the fonts below are still applied.
        try {
            if (content != null) {
                // Sets every TextView under the message view to 13, which setTextSize reads as
                // scaled pixels.
                setTextSizeRecursive(content, 13);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        FontUtils.applyFontToViews(R.string.font_roboto_medium, title);
        FontUtils.applyFontToViews(R.string.font_roboto_light, content);
        FontUtils.applyFontToViews(R.string.font_roboto_regular, positiveButton, negativeButton, neutralButton);
    }

    /**
     * Walks the view tree depth first, recursing into groups and skipping views that are not
     * TextViews. An exception is logged inside the call that hit it, so siblings are still
     * resized.
     */
    private void setTextSizeRecursive(View v, int size) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    setTextSizeRecursive(group.getChildAt(i), size);
                }
            } else if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setTextSize(size);
            }
        } catch (Exception e) {
            Log.e("appdebug", "", e);
        }
    }

    /**
     * Asks whether to reject the terms. Yes withdraws acceptance and opens launch, No only closes.
     */
    final void showExitConfirm() {
        // Unlike show, this applies no fonts and leaves cancelability at the builder default.
        AlertDialog localDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.termsOfServiceTxt)
                .setMessage(R.string.areYouSureDismissTermsOfServiceText)
                .setOnDismissListener(dismissListener)
                .setPositiveButton(R.string.yesTxt, new TermsConfirmYesListener(this))
                .setNegativeButton(R.string.noTxt, new TermsConfirmNoListener(this))
                .show();
        dialog = localDialog;
        notifyCallback(localDialog);
    }

    /**
     * Does nothing when no callback is configured.
     */
    private void notifyCallback(AlertDialog dialog) {
        if (config.getCallback() != null) {
            config.getCallback().onDialogReady(dialog);
        }
    }

}
