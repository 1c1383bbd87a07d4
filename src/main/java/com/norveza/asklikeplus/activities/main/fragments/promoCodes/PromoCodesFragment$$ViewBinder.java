/*
 * Binds the promo code input, the apply button and the help button of a PromoCodesFragment, then
 * clears them. bind finds each required view by id in source and casts it to the field's type,
 * throwing when one is absent. unbind nulls the same three fields.
 */
package com.norveza.asklikeplus.activities.main.fragments.promoCodes;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.norveza.asklikeplus.R;

public class PromoCodesFragment$$ViewBinder<T extends com.norveza.asklikeplus.activities.main.fragments.promoCodes.PromoCodesFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The cast is not checked at compile time, so a layout view of another type fails here at
    // runtime.
    view = finder.findRequiredView(source, R.id.promoCodeEditText, "field 'promoCodeEditText'");
    target.promoCodeEditText = finder.castView(view, R.id.promoCodeEditText, "field 'promoCodeEditText'");
    view = finder.findRequiredView(source, R.id.applyPromoCodeButton, "field 'applyPromoCodeButton'");
    target.applyPromoCodeButton = finder.castView(view, R.id.applyPromoCodeButton, "field 'applyPromoCodeButton'");
    view = finder.findRequiredView(source, R.id.helpImageButton, "field 'helpImageButton'");
    target.helpImageButton = finder.castView(view, R.id.helpImageButton, "field 'helpImageButton'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same three fields set in bind.
    target.promoCodeEditText = null;
    target.applyPromoCodeButton = null;
    target.helpImageButton = null;
  }
}
