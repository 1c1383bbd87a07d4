/*
 * TextView that paints its own oval behind the text. setBackgroundColor goes to the oval's paint
 * instead of a background drawable, onMeasure widens narrow content to a square, and onDraw fills
 * the oval before the text is drawn.
 */
package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Badge text on an oval filled with the background colour (a circle when the text is narrow).
 */
public class OvalTextDrawable extends TextView {

    private final Paint ovalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public OvalTextDrawable(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setBackgroundColor(int color) {
        ovalPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text measured 20px wide and 30px high is remeasured at exactly 30px wide, so the oval
        // becomes a circle; wider text keeps its width.
        if (getMeasuredWidth() < getMeasuredHeight()) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        oval.set(0, 0, getWidth(), getHeight());
        canvas.drawOval(oval, ovalPaint);
        super.onDraw(canvas);
    }
}
