/*
 * Hides the top state icon with the value 8, which is View.GONE. A NullPointerException from a
 * cleared view field is caught and its stack trace printed.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuHeader;

class HideTopStateRunnable implements Runnable {
    final MenuHeaderFragmentImpl fragment;

    HideTopStateRunnable(MenuHeaderFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.topStateImageView.setVisibility(8);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
