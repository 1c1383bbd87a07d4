/*
 * Binds six views from a LaunchFragment's layout into its fields and clears them again. bind looks
 * up each id in source through the Finder, which throws when a required view is missing, then
 * casts the view to the field's type. unbind nulls the same fields so the fragment keeps no view
 * references once its views are gone. bind must run before any of these fields are read.
 */
package com.norveza.asklikeplus.activities.auth.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.norveza.asklikeplus.R;

public class LaunchFragment$$ViewBinder<T extends com.norveza.asklikeplus.activities.auth.fragments.LaunchFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used in the error message if the id is missing or the cast
    // fails.
    view = finder.findRequiredView(source, R.id.loginButton, "field 'loginButton'");
    target.loginButton = finder.castView(view, R.id.loginButton, "field 'loginButton'");
    view = finder.findRequiredView(source, R.id.firstContainerLinearLayout, "field 'firstContainerLinearLayout'");
    target.firstContainerLinearLayout = finder.castView(view, R.id.firstContainerLinearLayout, "field 'firstContainerLinearLayout'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.needHelpTextView, "field 'needHelpTextView'");
    target.needHelpTextView = finder.castView(view, R.id.needHelpTextView, "field 'needHelpTextView'");
  }

  @Override
  public void unbind(T target) {
    // This must clear exactly the fields bind sets, so a field added there needs a matching line
    // here.
    target.loginButton = null;
    target.firstContainerLinearLayout = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.needHelpTextView = null;
  }
}
