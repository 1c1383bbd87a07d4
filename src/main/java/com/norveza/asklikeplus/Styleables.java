package com.norveza.asklikeplus;

/**
 * Attribute arrays of the web-view login dialog's views, read by index.
 */
public class Styleables {

    public static final int[] ExitButtonView = R.styleable.ExitButtonView;

    public static final int[] URLTextView = R.styleable.URLTextView;
}
