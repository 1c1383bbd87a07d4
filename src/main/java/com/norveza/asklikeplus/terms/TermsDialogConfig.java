/*
 * Carries the options for TermsDialog: cancelability, an optional callback, and the positive
 * button's string resource. The positive button resource must be set, because TermsDialog rejects
 * the default of -1.
 */
package com.norveza.asklikeplus.terms;

public class TermsDialogConfig {

    private boolean cancelable = true;
    private TermsDialogCallback callback;
    private int positiveButtonResId = -1;

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public TermsDialogCallback getCallback() {
        return callback;
    }

    public void setCallback(TermsDialogCallback callback) {
        this.callback = callback;
    }

    public int getPositiveButtonResId() {
        return positiveButtonResId;
    }

    public void setPositiveButtonResId(int positiveButtonResId) {
        this.positiveButtonResId = positiveButtonResId;
    }
}
