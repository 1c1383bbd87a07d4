/*
 * Binds nine views of an ExtraPointsFragment to its fields by resource id when constructed, and
 * sets those fields back to null on unbind. Construction both creates this object and fills the
 * fragment's fields, so the views must already exist in source. unbind may run only once.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints;

import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

public class ExtraPointsFragmentUnbinder<T extends ExtraPointsFragment> implements Unbinder {
  /**
   * Null after unbind, and that null is what makes a second unbind throw.
   */
  protected T target;

  public ExtraPointsFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: the finder fails if the id is missing or belongs to another view
    // class, and the quoted text names the field in its error.
    target.helpImageButton = finder.findRequiredViewAsType(source, R.id.helpImageButton, "field 'helpImageButton'", ImageButton.class);
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.watchVideoButton = finder.findRequiredViewAsType(source, R.id.watchVideoButton, "field 'watchVideoButton'", Button.class);
    target.tapJoyButton = finder.findRequiredViewAsType(source, R.id.tapJoyButton, "field 'tapJoyButton'", Button.class);
    target.viewAnimator = finder.findRequiredViewAsType(source, R.id.viewAnimator, "field 'viewAnimator'", ViewAnimator.class);
    target.tapJoyShortDescriptionTextView = finder.findRequiredViewAsType(source, R.id.tapJoyShortDescriptionTextView, "field 'tapJoyShortDescriptionTextView'", TextView.class);
    target.adColonyCardView = finder.findRequiredViewAsType(source, R.id.adColonyCardView, "field 'adColonyCardView'", CardView.class);
    target.adcolonyShortDescriptionTextView = finder.findRequiredViewAsType(source, R.id.adcolonyShortDescriptionTextView, "field 'adcolonyShortDescriptionTextView'", TextView.class);
    target.tapJoyCardView = finder.findRequiredViewAsType(source, R.id.tapJoyCardView, "field 'tapJoyCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the fragment's references to the bound views.
    target.helpImageButton = null;
    target.titleTextView = null;
    target.watchVideoButton = null;
    target.tapJoyButton = null;
    target.viewAnimator = null;
    target.tapJoyShortDescriptionTextView = null;
    target.adColonyCardView = null;
    target.adcolonyShortDescriptionTextView = null;
    target.tapJoyCardView = null;

    // Marks this binding as cleared for the check above.
    this.target = null;
  }
}
