/*
 * Does the view binding for QuestionViewHolder by hand, in ButterKnife's form. The constructor
 * looks up each of the six row views by id in source and assigns it to the holder's field. unbind
 * later sets them all to null.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.adapters;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

public class QuestionViewHolderUnbinder<T extends QuestionViewHolder> implements Unbinder {
  protected T target;

  public QuestionViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name is used in that failure message.
    target.copyAskerImageButton = finder.findRequiredViewAsType(source, R.id.copyAskerImageButton, "field 'copyAskerImageButton'", ImageButton.class);
    target.timeTextView = finder.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.likesTextView = finder.findRequiredViewAsType(source, R.id.likesTextView, "field 'likesTextView'", TextView.class);
    target.questionTextView = finder.findRequiredViewAsType(source, R.id.questionTextView, "field 'questionTextView'", TextView.class);
    target.copyQuestionURLImageButton = finder.findRequiredViewAsType(source, R.id.copyQuestionURLImageButton, "field 'copyQuestionURLImageButton'", ImageButton.class);
    target.makeOrderButton = finder.findRequiredViewAsType(source, R.id.makeOrderButton, "field 'makeOrderButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.copyAskerImageButton = null;
    target.timeTextView = null;
    target.likesTextView = null;
    target.questionTextView = null;
    target.copyQuestionURLImageButton = null;
    target.makeOrderButton = null;

    this.target = null;
  }
}
