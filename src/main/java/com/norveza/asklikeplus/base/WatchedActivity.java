/*
 * Activity layer that reports each lifecycle step, each state save and restore and each back press
 * to the shared ActivityTracker, always after the framework call. It also keeps an isWorkPossible
 * flag, true by default, that fragments read before doing work. Its empty fragment hooks are
 * called by WatchedFragment as that fragment's lifecycle moves on, for subclasses to override.
 */
package com.norveza.asklikeplus.base;

import android.os.Bundle;

import com.norveza.asklikeplus.base.application.ActivityTracker;
import com.norveza.asklikeplus.base.application.LGPApplication;

public class WatchedActivity extends BaseActivity {


  /**
   * Флаг, необходимо ли выполнять работу в текущей {@link android.app.Activity}.
   */
  private boolean isWorkPossible = true;

  /**
   * Read by LazyInitFragment.isCanCreated; only setIsWorkPossible changes it.
   */
  public boolean isWorkPossible() {
    return isWorkPossible;
  }

  public void setIsWorkPossible(boolean workPossible) {
    isWorkPossible = workPossible;
  }

  // region ========================= lifecycle

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activityWatcher().trackCreated(this);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    activityWatcher().trackDestroyed(this);
  }

  @Override protected void onStart() {
    super.onStart();
    activityWatcher().trackStarted(this);
  }

  @Override protected void onStop() {
    super.onStop();
    activityWatcher().trackStopped(this);
  }

  @Override protected void onResume() {
    super.onResume();
    activityWatcher().trackResumed(this);
  }

  @Override protected void onPause() {
    super.onPause();
    activityWatcher().trackPaused(this);
  }

  // endregion ========================= lifecycle

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    activityWatcher().trackSaveState(this, outState);
  }

  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    activityWatcher().trackRestoreState(this, savedInstanceState);
  }

  @Override public void onBackPressed() {
    super.onBackPressed();
    // Recorded after super, so the tracker hears of it once the back navigation has been handled.
    activityWatcher().trackPreDestroy(this);
  }

  public ActivityTracker activityWatcher() {
    return ActivityTracker.INSTANCE;
  }

  public LGPApplication getBaseApplication() {
    // Throws ClassCastException if the application class is not LGPApplication.
    return (LGPApplication) getApplication();
  }

  // region ========================= WatchedFragment

  protected void onFragmentCreateView(WatchedFragment fragment) {
    // fragment view is about to be created
  }

  /**
   * Called from WatchedFragment.onViewCreated once the view is complete; the create-view hook
   * above fires before a BindingFragment inflates its layout.
   */
  protected void onFragmentViewCreated(WatchedFragment fragment) {
    // fragment view is created
  }

  protected void onFragmentStart(WatchedFragment fragment) {
    // fragment is visible to user
  }

  protected void onFragmentResume(WatchedFragment fragment) {
    // fragment takes focus
  }

  protected void onFragmentPause(WatchedFragment fragment) {
    // fragment lost focus
  }

  protected void onFragmentStop(WatchedFragment fragment) {
    // fragment is not visible to user
  }

  protected void onFragmentDestroyView(WatchedFragment fragment) {
    // fragment view is destroyed
  }

  // endregion =================== WatchedFragment

}
