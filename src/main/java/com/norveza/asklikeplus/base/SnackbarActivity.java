/*
 * Activity layer that shows one snackbar at a time inside a coordinator layout registered by a
 * subclass, and can tint the status bar. Each showSnackbar overload turns resource ids into text
 * and ends up in the four-argument version. That version dismisses the previous snackbar, checks
 * that the layout can still be used, shows an indefinite snackbar and schedules a
 * SnackbarDismisser to close it after the given duration.
 */
package com.norveza.asklikeplus.base;

import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norveza.asklikeplus.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import utils.async.MainThreadExecutor;

public class SnackbarActivity extends WatchedActivity {

  private static final String LOG_TAG = "ViewActivity";

  /**
   * Held weakly so this activity does not keep a detached layout alive; setCoordinatorLayout must
   * be called before any snackbar can appear.
   */
  private WeakReference<CoordinatorLayout> coordinatorLayoutWeakReference;

  private Snackbar snackbar;

  protected void setCoordinatorLayout(CoordinatorLayout coordinatorLayout) {
    coordinatorLayoutWeakReference = new WeakReference<>(coordinatorLayout);
  }

  public boolean showSnackbar(int stringId, long duration) {
    return showSnackbar(getString(stringId), duration);
  }

  public boolean showSnackbar(CharSequence message, long duration) {
    return showSnackbar(message, duration, null, null);
  }

  public boolean showSnackbar(CharSequence message, long duration,
      int actionStringId, View.OnClickListener actionListener) {
    return showSnackbar(message, duration, getString(actionStringId), actionListener);
  }

  public boolean showSnackbar(CharSequence message, long duration,
      CharSequence action, View.OnClickListener actionListener) {
    // Runs before the checks, so a call that returns false still dismisses the snackbar currently
    // shown.
    tryCancelSnackbar();

    if (coordinatorLayoutWeakReference == null) {
      return false;
    }

    CoordinatorLayout coordinatorLayout = coordinatorLayoutWeakReference.get();

    if (coordinatorLayout == null) {
      return false;
    }

    // isAttachedToWindow exists only from KitKat on; on older devices the attachment check is
    // skipped.
    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
        && !coordinatorLayout.isAttachedToWindow()) {
      return false;
    }

    // Always indefinite; the real lifetime comes from the delayed SnackbarDismisser below, so
    // callers can pass any duration instead of the fixed lengths.
    snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_INDEFINITE);

    // An action is added only when both the text and the listener are given; the two-argument
    // overload passes nulls and gets a plain message.
    if (action != null && actionListener != null) {
      snackbar.setActionTextColor(getColorFromRes(R.color.amber_700));
      snackbar.setAction(action, actionListener);
    }

    snackbar.show();
    TextView text = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
    text.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.grey_50));

    // Weak so the pending dismiss task does not keep the snackbar, and through it the view
    // hierarchy, alive.
    final Reference<Snackbar> snRef = new WeakReference<>(snackbar);

    // Скрываем снекбар по истечении duration
    MainThreadExecutor.getInstance().postDelayed(new SnackbarDismisser(this, snRef), duration);

    return true;
  }

  public void tryCancelSnackbar() {
    if (snackbar != null) {
      snackbar.dismiss();
      snackbar = null;
    }
  }

  /**
   * Можно закрашивать цветом статус-бар.
   */
  public void setStatusBarColorV1(int status, int statusColor) {
    // statusColor is a color resource id; below API 21 the call does nothing.
    if (Build.VERSION.SDK_INT >= 21) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.setStatusBarColor(android.support.v4.content.ContextCompat.getColor(this, statusColor));
    }
  }
}
