/*
 * Holds the authentication dialog's views, which ButterKnife fills from the @Bind ids, and decides
 * how the dialog closes. If a secondary AlertDialog is stored and showing, dismiss cancels only
 * that AlertDialog; otherwise the dialog itself is dismissed. When a dialog it listens to is
 * dismissed, it closes itself and unbinds its views.
 */
package com.norveza.asklikeplus.dialogs.authenticationWithWebView;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.dialogs.authenticationWithWebView.views.AuthWebView;
import com.norveza.asklikeplus.dialogs.authenticationWithWebView.views.ExitButtonView;
import com.norveza.asklikeplus.dialogs.authenticationWithWebView.views.URLTextView;

public class WebViewAuthDialogImpl extends BaseAuthDialog implements DialogInterface.OnDismissListener {
    @Bind(R.id.webView) AuthWebView webView;
    @Bind(R.id.messageTextView) TextView messageTextView;
    @Bind(R.id.titleTextView) URLTextView urlTextView;
    @Bind(R.id.progressBar) ProgressBar progressBar;
    @Bind(R.id.fuckEditText) EditText fuckEditText;
    @Bind(R.id.closeImageButton) ExitButtonView closeButton;

    private AlertDialog alertDialog;

    /**
     * The alertDialog field is cleared in both inner branches, so after one call has cancelled a
     * showing alert, a second call takes the outer else and closes this dialog.
     */
    @Override public void dismiss() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) alertDialog.cancel();
            else super.dismiss();
            alertDialog = null;
        }
        else super.dismiss();
    }

    /**
     * Calls super.dismiss() rather than the override, so the alertDialog handling is skipped here.
     * The unbind that follows nulls the bound views.
     */
    @Override public void onDismiss(DialogInterface dialog) {
        super.dismiss();
        ButterKnife.unbind(this);
    }
}
