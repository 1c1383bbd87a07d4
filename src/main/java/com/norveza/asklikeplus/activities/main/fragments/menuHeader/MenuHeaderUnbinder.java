/*
 * Sets and clears the view fields of a MenuHeaderFragmentImpl. The constructor looks up each
 * required view in the source by its id and stores it on the target. Later, unbind sets those same
 * fields to null and drops its target reference, so each unbinder can be unbound only once. Code
 * that reads these fields after unbind sees null.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuHeader;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MenuHeaderUnbinder<T extends MenuHeaderFragmentImpl> implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  protected T target;

  public MenuHeaderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view has another type.
    target.updateTextView = finder.findRequiredViewAsType(source, R.id.updateTextView, "field 'updateTextView'", TextView.class);
    target.userNameTextView = finder.findRequiredViewAsType(source, R.id.userNameTextView, "field 'userNameTextView'", TextView.class);
    target.clientTypeImageView = finder.findRequiredViewAsType(source, R.id.clientTypeImageView, "field 'clientTypeImageView'", ImageView.class);
    // The field and id names differ here: the avatar field is bound from avatarImageView, and
    // topStateImageView below from topIconImageView.
    target.userAvatarCircleImageView = finder.findRequiredViewAsType(source, R.id.avatarImageView, "field 'userAvatarCircleImageView'", CircleImageView.class);
    target.giftImageView = finder.findRequiredViewAsType(source, R.id.giftImageView, "field 'giftImageView'", ImageView.class);
    target.bonusTextView = finder.findRequiredViewAsType(source, R.id.bonusTextView, "field 'bonusTextView'", TextView.class);
    target.boostImageView = finder.findRequiredViewAsType(source, R.id.boostImageView, "field 'boostImageView'", ImageView.class);
    target.backgroundImageView = finder.findRequiredViewAsType(source, R.id.backgroundImageView, "field 'backgroundImageView'", ImageView.class);
    target.userShortLinkTextView = finder.findRequiredViewAsType(source, R.id.userShortLinkTextView, "field 'userShortLinkTextView'", TextView.class);
    target.topStateImageView = finder.findRequiredViewAsType(source, R.id.topIconImageView, "field 'topStateImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.updateTextView = null;
    target.userNameTextView = null;
    target.clientTypeImageView = null;
    target.userAvatarCircleImageView = null;
    target.giftImageView = null;
    target.bonusTextView = null;
    target.boostImageView = null;
    target.backgroundImageView = null;
    target.userShortLinkTextView = null;
    target.topStateImageView = null;

    this.target = null;
  }
}
