/*
 * Shows a non-cancelable dialog announcing the daily bonus as a number followed by an accented
 * "LP" label. The view is built in the constructor, and the text is rebuilt the same way after
 * state restore. The number comes from getBonusValue, which reads the client's token count unless
 * a subclass overrides it. Tapping the image or pressing back closes the dialog.
 */
package com.norveza.asklikeplus.dailybonus;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.norveza.asklikeplus.AccentColorSpan;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.client.state.ClientData;

import utils.FontUtils;

public class BonusDialog extends Dialog {

    private TextView bonusValueView;

    public BonusDialog(Context context) {
        super(context);
        setupView();
    }

    private void setupView() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_on_get_dayily_bonus, null);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        // Clears the default window background, so only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bonusValueView = (TextView) view.findViewById(R.id.bonusValueTextView);
        CharSequence tokenKey;
        SpannableString s = new SpannableString("LP");
        s.setSpan(AccentColorSpan.accentSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tokenKey = s;
        // For a bonus of 5 this shows "5 LP", with only "LP" in the accent color.
        bonusValueView.setText(TextUtils.concat(String.valueOf(getBonusValue()), " ", tokenKey));
        ((ImageView) view.findViewById(R.id.imageView)).setOnClickListener(new BonusDialogCloseListener(this));
        FontUtils.applyFontToViews(R.string.font_roboto_light, view);
        // Taps outside the dialog are ignored; back is handled in onBackPressed instead.
        setCancelable(false);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (bonusValueView != null) {
            CharSequence tokenKey;
            SpannableString s = new SpannableString("LP");
            s.setSpan(AccentColorSpan.accentSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tokenKey = s;
            bonusValueView.setText(TextUtils.concat(String.valueOf(getBonusValue()), " ", tokenKey));
        }
    }

    /**
     * Runs during construction from setupView, so an override must not depend on fields its
     * subclass sets in its own constructor.
     */
    public int getBonusValue() {
        return ClientData.getInstance().getTokenCount();
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is non-cancelable, the super call does not close it; the explicit
        // dismiss does.
        super.onBackPressed();
        dismiss();
    }

}
