/*
 * Shows the help screen. It binds the toolbar from the layout and installs it as the action bar
 * with a styled title and an up icon. When the navigation icon is clicked, it sends the user to
 * the launch screen through HelpNavigationListener.
 */
package com.norveza.asklikeplus.activities;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.base.KeyboardAwareActivity;
import com.norveza.asklikeplus.base.Navigator;

import utils.FontUtils;

public class LaunchHelpActivity extends KeyboardAwareActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks up the required toolbar
        // in it and fails if the toolbar is absent.
        setContentView(R.layout.activity_launch_help);
        ButterKnife.bind(this);
        this.setStatusBarColorV1(R.color.teal_700, R.color.teal_800);

        setupToolbar();

    }

    private void setupToolbar() {
        SpannableString s = new SpannableString(getString(R.string.help_txt));
        s.setSpan(new TypefaceSpan("Roboto-Medium.otf"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The toolbar must become the action bar first, so that getSupportActionBar below returns
        // the bar backed by this toolbar.
        setSupportActionBar(toolbar);
        setTitle(s);
        toolbar.setNavigationOnClickListener(new HelpNavigationListener(this));
        ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayShowTitleEnabled(true);
            ab.setDisplayShowCustomEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.generalDark)));
            ab.setHomeAsUpIndicator(R.drawable.icon_cheat_ago);

            // getIdentifier returns 0 when the platform has no resource with this name.
            int titleId = Resources.getSystem().getIdentifier("action_bar_title", "id", "android");
            TextView abTitle = (TextView) findViewById(titleId);
            FontUtils.applyFontToViews(R.string.font_roboto_medium, abTitle);
        }
    }

    /**
     * Package-private so that HelpNavigationListener, in the same package, can call it.
     */
    final void navigateBack() {
        Navigator.getInstance().openLaunch(this);
    }
}
