/*
 * Looks up the seven views of a boost purchase card by id in the source and stores them in the
 * adapter's ViewHolder, failing on any view that is missing or of the wrong type. unbind sets them
 * all to null and refuses a second call.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.boosts;

import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

// Generated code from Butter Knife. Do not modify!
public class BoostPurchasesAdapter$ViewHolder_ViewBinding<T extends BoostPurchasesAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BoostPurchasesAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.titleTextView = finder.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = finder.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.iconImageView = finder.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
    target.isHotOfferTextView = finder.findRequiredViewAsType(source, R.id.isHotOfferTextView, "field 'isHotOfferTextView'", TextView.class);
    // checkImageView is bound to the foregroundImageView id, so here the field name and the layout
    // id differ.
    target.checkImageView = finder.findRequiredViewAsType(source, R.id.foregroundImageView, "field 'checkImageView'", ImageView.class);
    target.priceTextView = finder.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.cardView = finder.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.iconImageView = null;
    target.isHotOfferTextView = null;
    target.checkImageView = null;
    target.priceTextView = null;
    target.cardView = null;

    this.target = null;
  }
}
