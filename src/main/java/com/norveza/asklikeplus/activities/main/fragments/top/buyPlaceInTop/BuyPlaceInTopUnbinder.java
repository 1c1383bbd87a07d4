/*
 * Assigns and later clears the view fields of BuyPlaceInTopFragment using the Butterknife finder.
 * The constructor looks up each view by id in the source and stores it directly into the
 * fragment's package-visible fields. unbind sets every one back to null, so the fragment holds no
 * views once it is called.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.buyPlaceInTop;

import android.support.design.widget.TabLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

public class BuyPlaceInTopUnbinder<T extends BuyPlaceInTopFragment> implements Unbinder {
  protected T target;

  public BuyPlaceInTopUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The required lookups throw an exception naming the field when the layout lacks the id or the
    // view has the wrong type, so these fields are not left null while bound.
    target.buyPointsButton = finder.findRequiredViewAsType(source, R.id.buyPointsButton, "field 'buyPointsButton'", Button.class);
    target.toTopButton = finder.findRequiredViewAsType(source, R.id.toTopButton, "field 'toTopButton'", Button.class);
    target.priceTextView = finder.findRequiredViewAsType(source, R.id.priceInPointsTextView, "field 'priceTextView'", TextView.class);
    // hotValueView is used only as a View, so no type is checked.
    target.hotValueView = finder.findRequiredView(source, R.id.hotValueView, "field 'hotValueView'");
    target.helpImageButton = finder.findRequiredViewAsType(source, R.id.helpImageButton, "field 'helpImageButton'", ImageButton.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.timeInTopTextView = finder.findRequiredViewAsType(source, R.id.hoursTextView, "field 'timeInTopTextView'", TextView.class);
    target.rightImageButton = finder.findRequiredViewAsType(source, R.id.rightImageButton, "field 'rightImageButton'", ImageButton.class);
    target.leftImageButton = finder.findRequiredViewAsType(source, R.id.leftImageButton, "field 'leftImageButton'", ImageButton.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buyPointsButton = null;
    target.toTopButton = null;
    target.priceTextView = null;
    target.hotValueView = null;
    target.helpImageButton = null;
    target.editText = null;
    target.tabLayout = null;
    target.timeInTopTextView = null;
    target.rightImageButton = null;
    target.leftImageButton = null;

    this.target = null;
  }
}
