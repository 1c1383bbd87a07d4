package com.norveza.asklikeplus.activities.main.fragments.promoCodes;

import com.norveza.asklikeplus.activities.main.fragments.specialOpportunities.promoCodes.dialog.CheckPromoCodeDialogFragmentImpl;
import com.norveza.asklikeplus.base.KeyboardAwareActivity;

import app.events.AnalyticsEvents;
import app.prefs.PromoCodePrefs;
import utils.KeyboardUtil;

/**
 * Starting shows the page's form. Applying a code logs and stores it, then opens the dialog that
 * redeems it; an empty code too, so the backend's answer tells the user why not.
 */
class PromoCodePresenterImpl implements PromoCodePresenter {

    private KeyboardAwareActivity activity;
    private PageListener pageListener;
    private boolean started;

    PromoCodePresenterImpl(KeyboardAwareActivity activity, PageListener pageListener) {
        this.activity = activity;
        this.pageListener = pageListener;
    }

    @Override
    public void start() {
        started = true;
        // nothing to load: the page leaves its loading state at once
        pageListener.show();
    }

    /** The view is gone: the keyboard it may have opened is hidden. */
    @Override
    public void pause() {
        started = false;
        if (activity != null) {
            new KeyboardUtil(activity).hideKeyboard();
        }
    }

    @Override
    public void destroy() {
        started = false;
        activity = null;
        pageListener = null;
    }

    @Override
    public void apply(PromoCodeView view) {
        String code = view.getPromoCode().trim();
        if (!started || activity == null) {
            return;
        }
        AnalyticsEvents.INSTANCE.logApplyPromoCode(code);
        PromoCodePrefs.savePromoCode(activity, code);
        new KeyboardUtil(activity).hideKeyboard();
        CheckPromoCodeDialogFragmentImpl.newInstance(code)
                .show(activity.getSupportFragmentManager(), "check_promo_code_dialog");
    }
}
