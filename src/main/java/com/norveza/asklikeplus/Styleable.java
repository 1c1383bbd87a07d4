package com.norveza.asklikeplus;

/**
 * Attribute arrays that the app's custom views read by index.
 */
public class Styleable {

    /**
     * Font asset of base.CustomButton and base.CustomTextView (index 0).
     */
    public static final int[] Typefacable = R.styleable.Typefacable;
}
