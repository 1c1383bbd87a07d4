package com.norveza.asklikeplus.activities.main.fragments.promoCodes;

import android.view.View;
import android.widget.ViewAnimator;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.base.KeyboardAwareActivity;
import com.norveza.asklikeplus.base.TouchKeyboardCallback;

/**
 * show() brings the page from its loading state to the code form; while the page shows, a touch
 * outside the code field hides the keyboard (the page is the activity's keyboard callback).
 */
class PageListenerImpl implements PageListener, TouchKeyboardCallback {

    private PromoCodesFragment fragment;

    PageListenerImpl(PromoCodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void show() {
        View root = fragment == null ? null : fragment.getView();
        if (root != null) {
            ViewAnimator animator = (ViewAnimator) root.findViewById(R.id.viewAnimator);
            animator.setDisplayedChild(animator.indexOfChild(animator.findViewById(R.id.contentLayout)));
        }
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
