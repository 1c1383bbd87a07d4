/*
 * Delayed task that dismisses one particular snackbar if it can still be reached, leaving any
 * newer one untouched.
 */
package com.norveza.asklikeplus.base;

import android.support.design.widget.Snackbar;

import java.lang.ref.Reference;

class SnackbarDismisser implements Runnable {

  final SnackbarActivity owner;

  final Reference<Snackbar> snackbarRef;

  SnackbarDismisser(SnackbarActivity owner, Reference snackbar) {
    this.owner = owner;
    this.snackbarRef = snackbar;
  }

  @Override public void run() {
    Snackbar snackbar = snackbarRef.get();
    if (snackbar != null) {
      snackbar.dismiss();
      // Clearing the reference makes a second run do nothing.
      snackbarRef.clear();
    }
  }
}
