/*
 * Activity layer that hides the soft keyboard when the user touches outside the focused text
 * field, and starts and ends an analytics session in onStart and onStop. Touch handling works only
 * between onResume and onPause. A TouchKeyboardCallback, when one is set, decides for each touch
 * whether hiding may happen. The MvpDelegate follows the lifecycle only when a subclass returns
 * true from isInjectPresenter.
 */
package com.norveza.asklikeplus.base;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.arellomobile.mvp.MvpDelegate;

import app.events.AnalyticsEvents;
import utils.KeyboardUtil;

public abstract class KeyboardAwareActivity extends SnackbarActivity {

  private boolean isResumed = false;

  private KeyboardUtil keyboardUtil;

  private MvpDelegate<KeyboardAwareActivity> mvpDelegate;
  /**
   * Created lazily, so an activity that never injects a presenter never builds a delegate.
   */
  private MvpDelegate<KeyboardAwareActivity> getMvpDelegate() {
    if (mvpDelegate == null) {
      mvpDelegate = new MvpDelegate<>(this);
    }
    return mvpDelegate;
  }

  private TouchKeyboardCallback touchKeyboardCallback;

  public void setTouchKeyboardCallback(TouchKeyboardCallback touchKeyboardCallback) {
    this.touchKeyboardCallback = touchKeyboardCallback;
  }

  protected boolean isInjectPresenter() {
    return false;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    keyboardUtil = new KeyboardUtil(this);
    if (isInjectPresenter()) {
      getMvpDelegate().onCreate(savedInstanceState);
    }
  }

  @Override protected void onStart() {
    super.onStart();
    AnalyticsEvents.INSTANCE.startSession(this);
    if (isInjectPresenter()) {
      getMvpDelegate().onStart();
    }
  }

  @Override protected void onStop() {
    super.onStop();
    AnalyticsEvents.INSTANCE.endSession(this);
    if (isInjectPresenter()) {
      getMvpDelegate().onStop();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cleared so that a late touch after destruction fails the null check in tryHideKeyboard
    // instead of using the old helper.
    keyboardUtil = null;
    if (isInjectPresenter()) {
      getMvpDelegate().onDestroy();
    }
  }

 @Override protected void onSaveInstanceState(Bundle outState) {
   super.onSaveInstanceState(outState);
   if (isInjectPresenter()) {
     getMvpDelegate().onSaveInstanceState(outState);
   }
  }

  @Override protected void onResume() {
    super.onResume();
    isResumed = true;
  }

  @Override protected void onPause() {
    super.onPause();
    isResumed = false;
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    // Without a callback every touch may hide the keyboard; with one, the callback decides for
    // each event.
    if (isResumed) {
      if (touchKeyboardCallback != null) {
        if (touchKeyboardCallback.shouldHideKeyboard()) {
          tryHideKeyboard(ev);
        }
      } else {
        tryHideKeyboard(ev);
      }
    }
    // The touch is always passed on, so hiding the keyboard never swallows the event.
    return super.dispatchTouchEvent(ev);
  }

  private void tryHideKeyboard(MotionEvent ev) {
    int action = ev.getAction();
    // Reacts to lifts and drags but not to ACTION_DOWN.
    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
      View v = getCurrentFocus();
      // Skips input views whose class names start with android.webkit., and touches that land
      // inside the focused field's own bounds.
      if (v != null
          && keyboardUtil != null
          && (v instanceof EditText)
          && !v.getClass().getName().startsWith("android.webkit.")
          && !isClickEventOnViewArea(v, ev)) {

        // Снимаем фокус с текущего поля.
        v.requestFocus();
        v.clearFocus();
        // И прячем клавиатуру.
        keyboardUtil.hideKeyboard();
      }
    }
  }

  protected boolean isClickEventOnViewArea(View v, MotionEvent event) {
    return !isClickEventOutsideViewArea(v, event);
  }

  protected boolean isClickEventOutsideViewArea(View v, MotionEvent event) {
    int[] viewLocation = new int[2];
    v.getLocationOnScreen(viewLocation);
    // Turns raw screen coordinates into the coordinates of the view's parent. Example: a view at
    // screen x 100 with left 20 and right 220; a touch at raw x 150 gives 150 + 20 - 100 = 70,
    // which is inside, while raw x 350 gives 270, past the right edge, so it is outside.
    float x = event.getRawX() + v.getLeft() - viewLocation[0];
    float y = event.getRawY() + v.getTop() - viewLocation[1];
    // The comparisons are strict, so a touch exactly on an edge counts as inside.
    return (x < v.getLeft())
        || (x > v.getRight())
        || (y < v.getTop())
        || (y > v.getBottom());
  }
}
