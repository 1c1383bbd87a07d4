/*
 * Binding fragment that splits setup into init, run right after the view is built, and postInit,
 * run on the first resume after each new view. Unless useEventBus returns false, it registers
 * itself with the app event bus for as long as its view exists.
 */
package com.norveza.asklikeplus.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import events.AppEventBus;

public abstract class LazyInitFragment extends BindingFragment {

  protected boolean isAllInitialized = false;

  protected boolean useEventBus() {
    return true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    init(savedInstanceState);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (useEventBus()) {
      try {
        // Any registration error is printed and swallowed, so view creation goes on.
        AppEventBus.getInstance().register(this);
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (useEventBus()) {
      try {
        AppEventBus.getInstance().unregister(this);
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
    // Reset so the next view created for this fragment gets postInit again.
    isAllInitialized = false;
  }

  @Override public void onResume() {
    super.onResume();
    if (!isAllInitialized) {
      postInit();
      isAllInitialized = true;
    }
  }

  protected boolean isCanCreated() {
    // False when there is no host or the host has been marked as not allowed to do work.
    return getBaseActivity() != null && getBaseActivity().isWorkPossible();
  }

  /**
   * Вызывается сразу после создания View фрагмента.
   */
  protected void init(Bundle savedInstanceState) {
  }
  /**
   * Вызывается один раз в первом onResume после создания View.
   */
  protected void postInit() {
  }
}
