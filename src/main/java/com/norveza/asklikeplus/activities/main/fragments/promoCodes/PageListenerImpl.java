package com.norveza.asklikeplus.activities.main.fragments.promoCodes;

import com.norveza.asklikeplus.base.KeyboardAwareActivity;
import com.norveza.asklikeplus.base.TouchKeyboardCallback;

/**
 * While the promo code page shows, a touch outside the code field hides the keyboard (the page
 * is the activity's keyboard callback); leaving the page hides it too.
 */
class PageListenerImpl implements PageListener, TouchKeyboardCallback {

    private PromoCodesFragment fragment;

    PageListenerImpl(PromoCodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void show() {
        KeyboardAwareActivity activity = getActivity();
        if (activity != null) {
            activity.setTouchKeyboardCallback(this);
        }
    }

    @Override
    public void hide() {
        KeyboardAwareActivity activity = getActivity();
        if (activity != null) {
            activity.setTouchKeyboardCallback(null);
        }
    }

    @Override
    public void release() {
        fragment = null;
    }

    @Override
    public boolean shouldHideKeyboard() {
        return true;
    }

    private KeyboardAwareActivity getActivity() {
        return fragment == null ? null : fragment.getBaseActivity();
    }
}
