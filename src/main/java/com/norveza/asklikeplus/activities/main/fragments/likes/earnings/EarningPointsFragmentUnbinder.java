/*
 * Looks up seven views of an EarningPointsFragment by resource id and stores them in its fields,
 * then sets those fields back to null on unbind. The constructor does all the binding, so the
 * target's fields are filled as soon as this object exists. Unbind may run only once, and
 * afterwards this object holds no target.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.earnings;

import android.support.v7.widget.SwitchCompat;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;
import views.earningPointsButton.ProgressButton;

public class EarningPointsFragmentUnbinder<T extends EarningPointsFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  protected T target;

  public EarningPointsFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: the finder fails when the id is absent or the view has another
    // class, and the quoted text names the field in that error.
    target.threadEarningModeSwitch = finder.findRequiredViewAsType(source, R.id.threadEarningModeSwitch, "field 'threadEarningModeSwitch'", SwitchCompat.class);
    target.scrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.descriptionImageButton = finder.findRequiredViewAsType(source, R.id.descriptionImageButton, "field 'descriptionImageButton'", ImageButton.class);
    target.autoFollowOnTopUsersSwitch = finder.findRequiredViewAsType(source, R.id.autoFollowOnTopUsersSwitch, "field 'autoFollowOnTopUsersSwitch'", SwitchCompat.class);
    target.gottenPointsTextView = finder.findRequiredViewAsType(source, R.id.gottenPointsTextView, "field 'gottenPointsTextView'", TextView.class);
    target.boostImageButton = finder.findRequiredViewAsType(source, R.id.boostImageButton, "field 'boostImageButton'", ImageButton.class);
    target.earningPointsButton = finder.findRequiredViewAsType(source, R.id.earningPointsButton, "field 'earningPointsButton'", ProgressButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.threadEarningModeSwitch = null;
    target.scrollView = null;
    target.descriptionImageButton = null;
    target.autoFollowOnTopUsersSwitch = null;
    target.gottenPointsTextView = null;
    target.boostImageButton = null;
    target.earningPointsButton = null;

    this.target = null;
  }
}
