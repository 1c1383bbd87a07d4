/*
 * Attaches QuestionsFragment's views: bind delegates to bindFragment, which builds the unbinder
 * that fills the fields in its constructor. The unbinder is returned so the caller can clear the
 * fields later.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class QuestionsFragment_ViewBinder implements ViewBinder<QuestionsFragment> {
  @Override
  public Unbinder bind(Finder finder, QuestionsFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, QuestionsFragment target, Object source) {
    return new QuestionsFragmentUnbinder<>(target, finder, source);
  }
}
