/*
 * Draws an X as two diagonal stroked lines across the view's padded box. The plain constructor
 * builds the paint from the default black stroke and white shadow. The attribute constructors
 * first read paint color, stroke width and shadow color from XML and then build the paint.
 * initPaint copies the current field values, so it has to run after they are set.
 */
package com.norveza.asklikeplus.dialogs.authenticationWithWebView.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.norveza.asklikeplus.Styleables;

import utils.EditModeChecker;

public class ExitButtonView extends View {

    private final EditModeChecker editModeChecker = new EditModeChecker();

    private Paint paint;

    private int paintColor = Color.BLACK;
    private int shadowColor = Color.WHITE;
    /**
     * A stroke width of 0 makes Paint draw one-pixel hairlines, so the X stays visible without the
     * attribute.
     */
    private int strokeWidth = 0;

    public ExitButtonView(Context context) {
        super(context);
        initPaint();
    }

    public ExitButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ExitButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ExitButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null && !editModeChecker.isEditMode()) {
            final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.ExitButtonView, 0, 0);
            try {
                // attribute indexes: 0 paint color, 2 shadow color, 1 stroke width
                paintColor = a.getColor(0, paintColor);
                shadowColor = a.getColor(2, shadowColor);
                // The value is converted to whole pixels; for example, 2dp on a screen with
                // density 3 gives 6.
                strokeWidth = a.getDimensionPixelSize(1, strokeWidth);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Recycling in finally returns the TypedArray even when a read throws.
                a.recycle();
            }
            // Runs after the try block, so the paint gets every value that was read, and the
            // defaults for any that failed.
            initPaint();
        }
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(paintColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        // The shadow has a 4px blur and is offset 2px right and 2px down, so the X stands out on
        // both light and dark backgrounds.
        paint.setShadowLayer(4.0f, 2.0f, 2.0f, shadowColor);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float w = getWidth();
        final float h = getHeight();
        final float l = getPaddingLeft();
        final float t = getPaddingTop();
        // Example: width 48, height 48, padding 8 on each side gives l=8, t=8, r=40, b=40. The
        // lines then run from (8,8) to (40,40) and from (40,8) to (8,40).
        final float r = (w - getPaddingRight());
        final float b = (h - getPaddingBottom());
        canvas.drawLine(l, t, r, b, paint);
        canvas.drawLine(r, t, l, b, paint);
    }
}
