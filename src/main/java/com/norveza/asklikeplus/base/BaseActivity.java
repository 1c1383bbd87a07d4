/*
 * Base activity that passes toast requests on to AppEventBus and adds small helpers for hiding the
 * support action bar and reading colors from resources.
 */
package com.norveza.asklikeplus.base;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.norveza.asklikeplus.ui.AppEventBus;

public class BaseActivity extends AppCompatActivity {


  protected void showShortToast(String toast) {
    AppEventBus.showShortToast(toast);
  }

  protected void showShortToast(int resId) {
    AppEventBus.showShortToast(resId);
  }

  protected void showLongToast(String toast) {
    AppEventBus.showLongToast(toast);
  }

  protected void showLongToast(int resId) {
    AppEventBus.showLongToast(resId);
  }

  protected void hideActionBar() {
    // Returns without doing anything when the activity has no support action bar.
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.hide();
    }
  }

  public int getColorFromRes(int id) {
    return getResources().getColor(id);
  }

}
