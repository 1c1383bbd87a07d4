/*
 * Button that applies a custom font named in its XML attributes. Only the constructors that
 * receive an attribute set read it: the first entry of the Typefacable styleable is taken as a
 * font asset name and handed to TypefaceApplier, and an empty or absent name leaves the default
 * font.
 */
package com.norveza.asklikeplus.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.norveza.asklikeplus.Styleable;

import utils.TypefaceApplier;

public class CustomButton extends AppCompatButton {

  public CustomButton(Context context) {
    super(context);
  }

  public CustomButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyTypeface(context, attrs);
  }

  public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyTypeface(context, attrs);
  }

  private void applyTypeface(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.Typefacable);

    try {
      String customFontAssetName = typedArray.getString(0);
      if (!TextUtils.isEmpty(customFontAssetName)) {
        TypefaceApplier.INSTANCE.applyFont(customFontAssetName, this);
      }
    } finally {
      // Recycled in finally, so the typed array is released even when applying the font throws.
      typedArray.recycle();
    }
  }
}
