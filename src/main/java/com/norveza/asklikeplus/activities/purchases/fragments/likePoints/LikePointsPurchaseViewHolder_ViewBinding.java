/*
 * ButterKnife binding for LikePointsPurchaseViewHolder. The constructor looks up each of the nine
 * bound views by id in the source and writes it into the holder's package-private fields; unbind
 * clears them again. findRequiredView and findRequiredViewAsType fail at bind time when an id is
 * missing or the view has another type.
 */
package com.norveza.asklikeplus.activities.purchases.fragments.likePoints;

import android.support.v7.widget.CardView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

public class LikePointsPurchaseViewHolder_ViewBinding<T extends LikePointsPurchaseViewHolder> implements Unbinder {
  protected T target;

  /**
   * target is kept only so unbind can reach the same holder.
   */
  public LikePointsPurchaseViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.descriptionTopSpace = finder.findRequiredView(source, R.id.descriptionTopSpace, "field 'descriptionTopSpace'");
    target.descriptionTextView = finder.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.rightFrameLayout = finder.findRequiredViewAsType(source, R.id.rightFrameLayout, "field 'rightFrameLayout'", FrameLayout.class);
    target.priceTextView1 = finder.findRequiredViewAsType(source, R.id.priceTextView1, "field 'priceTextView1'", TextView.class);
    target.descriptionBottomSpace = finder.findRequiredView(source, R.id.descriptionBottomSpace, "field 'descriptionBottomSpace'");
    target.priceTextView2 = finder.findRequiredViewAsType(source, R.id.priceTextView2, "field 'priceTextView2'", TextView.class);
    target.cardView = finder.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.pointsCountTextView = finder.findRequiredViewAsType(source, R.id.pointsCountTextView, "field 'pointsCountTextView'", TextView.class);
    target.takeOffTextView = finder.findRequiredViewAsType(source, R.id.takeOffTextView, "field 'takeOffTextView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.descriptionTopSpace = null;
    target.descriptionTextView = null;
    target.rightFrameLayout = null;
    target.priceTextView1 = null;
    target.descriptionBottomSpace = null;
    target.priceTextView2 = null;
    target.cardView = null;
    target.pointsCountTextView = null;
    target.takeOffTextView = null;

    // Clearing the reference releases the holder from this binding and makes any later unbind hit
    // the check above.
    this.target = null;
  }
}
