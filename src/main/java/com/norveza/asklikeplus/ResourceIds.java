package com.norveza.asklikeplus;

/**
 * Resource ids that views outside the app package read.
 */
public class ResourceIds {

    /**
     * Attributes of views.earningPointsButton.CircleEarningPointsButton, read by index.
     */
    public static final int[] CircleEarningPointsButton = R.styleable.CircleEarningPointsButton;
}
