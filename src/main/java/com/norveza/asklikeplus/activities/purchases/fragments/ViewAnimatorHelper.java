/*
 * Switches a ViewAnimator to the child holding a given view id, keeping only a weak reference so
 * the helper does not keep the animator alive. If the animator is gone or the id is not found,
 * show does nothing.
 */
package com.norveza.asklikeplus.activities.purchases.fragments;

import android.view.View;
import android.widget.ViewAnimator;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ViewAnimatorHelper {

    final private Reference<ViewAnimator> animatorReference;

    public ViewAnimatorHelper(ViewAnimator animator) {
        this.animatorReference = new WeakReference<>(animator);
    }

    public void show(int viewId) {
        // A null result means the animator has already been garbage-collected.
        ViewAnimator animator = animatorReference.get();
        if (animator != null) {
            View currentView = animator.findViewById(viewId);
            if (currentView != null) {
                animator.setDisplayedChild(animator.indexOfChild(currentView));
            }
        }
    }
}
