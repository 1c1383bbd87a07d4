/*
 * Builds a SpannableString from the text, attaches one ImageSpan over each match of the token,
 * then sets it on the TextView; the image size is worked out once per call from the current text
 * size.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

/**
 * Shows a text on a TextView with each occurrence of a token drawn as the bitmap, scaled to the
 * text size.
 */
public class ImageSpanHelper {

    private final TextView textView;
    private final Bitmap bitmap;

    public ImageSpanHelper(TextView textView, Bitmap bitmap) {
        this.textView = textView;
        this.bitmap = bitmap;
    }

    public void insertImageSpan(String text, String token) {
        SpannableString spannable = new SpannableString(text);
        int height = Math.round(textView.getTextSize());
        // Width keeps the bitmap's aspect ratio: text size 40px with a 100x50 bitmap gives
        // 40*100/50 = 80px; Math.max keeps a zero-height bitmap from dividing by zero.
        int width = height * bitmap.getWidth() / Math.max(1, bitmap.getHeight());
        // The search resumes after the end of each match, so matches never overlap.
        for (int start = text.indexOf(token); start >= 0; start = text.indexOf(token, start + token.length())) {
            BitmapDrawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
            drawable.setBounds(0, 0, width, height);
            spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, start + token.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }
}
