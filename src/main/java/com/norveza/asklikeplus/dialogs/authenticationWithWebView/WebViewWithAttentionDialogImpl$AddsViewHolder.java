/*
 * Groups the two auth-way image buttons and the auto-authentication switch, which its generated
 * binder fills from the ids given in @Bind.
 */
package com.norveza.asklikeplus.dialogs.authenticationWithWebView;

import android.support.v7.widget.SwitchCompat;
import android.widget.ImageButton;

import butterknife.Bind;

import com.norveza.asklikeplus.R;

class WebViewWithAttentionDialogImpl$AddsViewHolder {
    @Bind(R.id.autoAuthenticationSwitch) SwitchCompat autoAuthenticationSwitch;
    @Bind(R.id.mobAuthWayImageButton) ImageButton mobAuthWayImageButton;
    @Bind(R.id.webAuthWayImageButton) ImageButton webAuthWayImageButton;
}
