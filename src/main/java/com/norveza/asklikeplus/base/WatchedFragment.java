/*
 * Fragment layer that forwards each of its lifecycle steps to the matching hook of its host
 * activity, always after the inherited call, so the host can follow its fragments.
 */
package com.norveza.asklikeplus.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WatchedFragment extends BaseFragment {

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Fires after the inherited onCreateView but before a subclass such as BindingFragment
    // inflates its own layout.
    getParentActivity().onFragmentCreateView(this);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getParentActivity().onFragmentViewCreated(this);
  }

  @Override public void onStart() {
    super.onStart();
    getParentActivity().onFragmentStart(this);
  }

  @Override public void onResume() {
    super.onResume();
    getParentActivity().onFragmentResume(this);
  }

  @Override public void onPause() {
    super.onPause();
    getParentActivity().onFragmentPause(this);
  }

  @Override public void onStop() {
    super.onStop();
    getParentActivity().onFragmentStop(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    getParentActivity().onFragmentDestroyView(this);
  }

  private WatchedActivity getParentActivity() {
    // The host must be a WatchedActivity; any other host makes this cast throw ClassCastException.
    return (WatchedActivity) getActivity();
  }

}
