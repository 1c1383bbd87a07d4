/*
 * Picasso transformation that paints the source through a clamped bitmap shader as a rounded
 * rectangle onto a new same-size ARGB_8888 bitmap, leaving the cut-off corners transparent. A
 * corner is rounded only when both of its sides are flagged in the BorderConfig, because any
 * unflagged side is pushed out by the radius and carries its corner arcs outside the bitmap.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedCornersTransformation implements Transformation {

    private final BorderConfig options;

    public RoundedCornersTransformation(BorderConfig options) {
        this.options = options;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = null;
        if (source != null) {
            try {
                final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                paint.setShader(shader);
                output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);
                // A flagged side keeps its edge at 0 or the bitmap size. Example: radius 10,
                // 100x50 source, no flags: rect -10,-10 to 110,60.
                float left = options.isLeft ? 0 : -options.radius;
                float top = options.isTop ? 0 : -options.radius;
                float right = source.getWidth() + (options.isRight ? 0 : options.radius);
                float bottom = source.getHeight() + (options.isBottom ? 0 : options.radius);

                RectF rect = new RectF(left, top, right, bottom);
                canvas.drawRoundRect(rect, options.radius, options.radius, paint);
            } catch (Throwable t) {
                t.printStackTrace();
            }

            // Picasso expects the input to be recycled whenever a different bitmap is returned.
            if (source != output && output != null) {
                source.recycle();
                source = output;
            }
        }
        return source;
    }

    @Override
    public String key() {
        // Picasso uses this key for caching, so configs that draw differently must have different
        // toString results.
        return options.toString();
    }
}
