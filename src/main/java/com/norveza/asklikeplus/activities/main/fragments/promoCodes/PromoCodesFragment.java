/*
 * Shows a screen where the user enters a promo code and applies it, with a help button and a
 * loading state wrapped in a ViewAnimator. onCreate builds a page listener and then a presenter
 * that takes it. initViews wires the listeners, the length filter and the fonts on the inflated
 * layout. onViewCreated shows loading, starts the presenter and the page listener, and logs
 * analytics. onDestroyView pauses and hides them, and onDestroy releases and drops them.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import app.events.AnalyticsEvents;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.base.LazyInitFragment;

import utils.FontUtils;
import utils.LoadingViewHelper;

public class PromoCodesFragment extends LazyInitFragment implements PromoCodeView
{
    private PageListener pageListener;
    PromoCodePresenter presenter;
    @BindView(R.id.promoCodeEditText)
    EditText promoCodeEditText;
    @BindView(R.id.applyPromoCodeButton)
    Button applyPromoCodeButton;
    @BindView(R.id.helpImageButton)
    ImageButton helpImageButton;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The page listener is created first because the presenter's constructor takes it.
        pageListener = new PageListenerImpl(this);
        presenter = new PromoCodePresenterImpl(getBaseActivity(), pageListener);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Any Throwable is swallowed so teardown cannot crash the host. The references are nulled
        // only when both release and destroy succeed.
        try {
            pageListener.release();
            presenter.destroy();

            pageListener = null;
            presenter = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_promo_codes;
    }

    @Override
    protected void initViews(View view)
    {
        super.initViews(view);

        ViewAnimator viewAnimator = (ViewAnimator) view.findViewById(R.id.viewAnimator);
        // loadingState is first assigned here, and onViewCreated later calls showLoading on it.
        loadingState = new LoadingViewHelper(viewAnimator, R.id.contentLayout, R.id.progressBar, 1200L);
        loadingState.init();

        // LengthFilter(128) cuts typed or pasted text to 128 characters, while setMaxLines(5) only
        // limits the field's visible height.
        final InputFilter[] filters = {new InputFilter.LengthFilter(128)};

        promoCodeEditText.setMaxLines(5);
        promoCodeEditText.setFilters(filters);
        promoCodeEditText.setOnKeyListener(new PromoKeyListener(PromoCodesFragment.this));

        applyPromoCodeButton.setOnClickListener(new ApplyClickListener(PromoCodesFragment.this));

        helpImageButton.setOnClickListener(new HelpClickListener(PromoCodesFragment.this));
        FontUtils.applyFont(R.string.font_roboto_light, view);
        FontUtils.applyFont(R.string.font_roboto_regular, applyPromoCodeButton);
    }

    /**
     * Applies the app fonts to a built AlertDialog and shrinks its message to 13, which
     * setTextSize treats as scaled pixels.
     */
    final void styleDialogFonts(AlertDialog dialog)
    {
        View titleView = dialog.findViewById(R.id.alertTitle);
        View messageView = dialog.findViewById(android.R.id.message);

        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button other = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);

        // Shrink the message text
        if(messageView != null)
        {
            try
            {
                setTextSizeRecursive(messageView, 13);
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
        }

        FontUtils.applyFont(R.string.font_roboto_medium, titleView);
        FontUtils.applyFont(R.string.font_roboto_regular, messageView);
        FontUtils.applyFont(R.string.font_roboto_regular, ok, cancel, other);
    }

    /**
     * Walks the tree depth first. A ViewGroup recurses into every child, and a TextView, including
     * a Button, gets the new size. Other views are left as they are. Each call catches its own
     * exception, so one failing child does not stop its siblings.
     */
    private void setTextSizeRecursive(View view, int newSize)
    {
        try
        {
            if(view instanceof ViewGroup)
            {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++)
                {
                    View child = viewGroup.getChildAt(i);
                    setTextSizeRecursive(child, newSize);
                }
            }
            else if(view instanceof TextView)
            {
                TextView textView = (TextView) view;
                textView.setTextSize(newSize);
            }
        }
        catch (Exception e)
        {
            Log.e("devuser", "", e);
        }
    }

    @Override
    protected int getFontIdentifier()
    {
        return -1;
    }

    private LoadingViewHelper loadingState;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Loading is shown before the presenter starts, so the progress state is visible while it
        // works.
        loadingState.showLoading();
        presenter.start();
        pageListener.show();
        AnalyticsEvents.INSTANCE.logOpenPromoCodesScreen();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        try
        {
            // These calls undo the start and show from onViewCreated. The final release and
            // destroy happen in onDestroy.
            presenter.pause();
            pageListener.hide();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public String getPromoCode() {
        // Returns the raw text, untrimmed and at most 128 characters, or an empty string when
        // nothing was entered.
        return promoCodeEditText.getText().toString();
    }

}
