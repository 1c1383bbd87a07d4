/*
 * The code field's Enter key redeems the code through the fragment's presenter, the same way the
 * apply button does.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter in the code field redeems the code, like the apply button.
 */
class PromoKeyListener implements View.OnKeyListener {

    final PromoCodesFragment fragment;

    PromoKeyListener(PromoCodesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Any key other than Enter returns false, so the field handles normal typing itself.
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        // Enter sends both a down and an up event. Applying only on ACTION_UP redeems once per
        // press, while returning true consumes both events.
        if (event.getAction() == KeyEvent.ACTION_UP && fragment.presenter != null) {
            fragment.presenter.apply(fragment);
        }
        return true;
    }
}
