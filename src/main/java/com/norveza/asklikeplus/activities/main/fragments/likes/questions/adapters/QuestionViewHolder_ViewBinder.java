/*
 * ButterKnife's ViewBinder for QuestionViewHolder. bind performs the lookups through a new
 * QuestionViewHolderUnbinder and returns it so the bindings can be cleared later.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QuestionViewHolder_ViewBinder implements ViewBinder<QuestionViewHolder> {
  public Unbinder bind(Finder finder, QuestionViewHolder target, Object source) {
    return new QuestionViewHolderUnbinder<>(target, finder, source);
  }
}
