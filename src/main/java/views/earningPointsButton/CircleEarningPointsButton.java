/*
 * Draws a square, circular progress button: a filled disc, a state-dependent arc track, an outer
 * ring, and centered title and subtitle text. Construction reads XML attributes, or dp defaults,
 * into fields and only then builds the paints from them. Each onDraw recolors the ring for the
 * current state, recomputes geometry from the current size and padding, then paints the layers
 * back to front. Touches go to a fixed ButtonTouchListener that reads state, listener and the
 * usable size directly; the setters update fields and request a redraw.
 */
package views.earningPointsButton;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.norveza.asklikeplus.ResourceIds;

import java.util.Locale;

public class CircleEarningPointsButton extends View implements ProgressButton {

//<editor-fold desc="paints">
    private Paint fillPaint;
    private Paint progressPaint;
    private Paint backgroundPaint;
    private Paint waitPaint;
    private Paint ringPaint;
    private TextPaint titlePaint;
    private TextPaint subtitlePaint;
//</editor-fold>

//<editor-fold desc="init guards">
    private final OneShotGuard initGuard = new OneShotGuard();
    /**
     * Each guard lets its method body run at most once per instance: initGuard for initPaints,
     * styleGuard for readAttributes.
     */
    private final OneShotGuard styleGuard = new OneShotGuard();
//</editor-fold>

    private final ButtonTouchListener touchListener = new ButtonTouchListener(this);

    //<editor-fold desc="fields with default values">
    private int backgroundColor = Color.BLACK; // fillPaint and ring in DISABLED state
    // backgroundPaint
    private int disabledColor = Color.GRAY;
    /**
     * Used by progressPaint and as the ring color in ENABLED; waitColor plays the same two roles
     * in WAIT.
     */
    private int enabledColor = Color.GREEN;
    private int waitColor = Color.YELLOW;

    /**
     * A negative value means onMeasure applies no cap.
     */
    private int maxSize = -1;

    // title
    private String enabledText = "ENABLED";
    private String disabledText = "DISABLED";
    private String waitText = "WAIT";

    // subtitle
    private String subtitle = "SUBTITLE";

    private int titleColor = Color.WHITE;
    private int subtitleColor = Color.WHITE;

    private int subtitleOffsetY = 0;
    private int titleOffsetY = 0;
    //</editor-fold>

    //<editor-fold desc="style attributes">
        // paints
    private int ringStrokeWidth;  // ringPaint
    private int arcStrokeWidth; // progressPaint, backgroundPaint and waitPaint

        // text
    private int titleTextSize;
    private int subtitleTextSize;
    //</editor-fold>

    ButtonState state = ButtonState.DISABLED;

    //<editor-fold desc="Computed values">
    private int progress = 0;
    private int maxProgress = 100;

    /**
     * These stay -1 until the first updateGeometry; ButtonTouchListener falls back to the view
     * size while they are negative.
     */
    float usableWidth = -1;
    float usableHeight = -1;

    private float ringRadius;
    private float centerX;
    private float centerY;

    private final RectF arcBounds = new RectF();
    //</editor-fold>

    //<editor-fold desc="cached objects">
    private final Rect titleBounds = new Rect();
    private final Rect subtitleBounds = new Rect();

    /**
     * Set by drawTitle and read by drawSubtitle in the same frame, so the subtitle is positioned
     * relative to the title.
     */
    private float titleBaselineY;
    /**
     * True while setTypeface changes both paints, so the per-paint setters skip their own layout
     * and redraw requests.
     */
    private boolean updatingTypeface = false;
    //</editor-fold>

    ButtonClickListener listener;

    /**
     * Code-created instance: the dp sizes are computed here because no attributes are read, and
     * the other fields keep their declared defaults.
     */
    public CircleEarningPointsButton(Context context) {
        super(context);
        titleTextSize = (int) DensityUtils.dpToPx(context, 14);
        subtitleTextSize = (int) DensityUtils.dpToPx(context, 11);
        ringStrokeWidth = (int) DensityUtils.dpToPx(context, 5);
        arcStrokeWidth = (int) DensityUtils.dpToPx(context, 10);
        initPaints();
    }

    /**
     * Attributes are read before initPaints because the paints copy colors, widths and text sizes
     * at creation.
     */
    public CircleEarningPointsButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    public CircleEarningPointsButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CircleEarningPointsButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * Resets the dp-based sizes, then overrides each field only when its attribute is present.
     * Indices are positions in ResourceIds.CircleEarningPointsButton.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (!styleGuard.isAlreadyClaimed()) {
            titleTextSize = (int) DensityUtils.dpToPx(context, 14);
            subtitleTextSize = (int) DensityUtils.dpToPx(context, 11);
            ringStrokeWidth = (int) DensityUtils.dpToPx(context, 5);
            arcStrokeWidth = (int) DensityUtils.dpToPx(context, 10);

            // Both default style arguments are 0, so a defStyleAttr or defStyleRes given to a
            // constructor does not affect these values.
            final TypedArray array = context.obtainStyledAttributes(attrs, ResourceIds.CircleEarningPointsButton, 0, 0);
            try {
                backgroundColor = array.getColor(0, backgroundColor);

                enabledColor = array.getColor(1, enabledColor);
                disabledColor = array.getColor(2, disabledColor);
                waitColor = array.getColor(3, waitColor);

                ringStrokeWidth = array.getDimensionPixelSize(6, ringStrokeWidth);
                arcStrokeWidth = array.getDimensionPixelSize(7, arcStrokeWidth);

                maxSize = array.getDimensionPixelSize(19, maxSize);

                titleColor = array.getColor(4, titleColor);
                subtitleColor = array.getColor(5, subtitleColor);

                final String enabledText = array.getString(8);
                final String disabledText = array.getString(9);
                final String waitText = array.getString(10);
                final String subtitle = array.getString(11);

                // Empty or absent strings keep the built-in texts.
                if (!TextUtils.isEmpty(enabledText))
                    this.enabledText = enabledText;
                if (!TextUtils.isEmpty(disabledText))
                    this.disabledText = disabledText;
                if (!TextUtils.isEmpty(waitText))
                    this.waitText = waitText;
                if (!TextUtils.isEmpty(subtitle))
                    this.subtitle = subtitle;

                titleTextSize = array.getDimensionPixelSize(12, titleTextSize);
                subtitleTextSize = array.getDimensionPixelSize(13, subtitleTextSize);

                subtitleOffsetY = array.getDimensionPixelOffset(14, subtitleOffsetY);
                titleOffsetY = array.getDimensionPixelOffset(15, titleOffsetY);

                progress = array.getInt(16, progress);
                maxProgress = array.getInt(17, maxProgress);

                // The state attribute must be 0, 1 or 2; any other value aborts construction with
                // UnsupportedOperationException.
                final int index = array.getInt(18, ButtonState.DISABLED.value);
                if (index == ButtonState.ENABLED.value)
                    state = ButtonState.ENABLED;
                else if (index == ButtonState.DISABLED.value)
                    state = ButtonState.DISABLED;
                else if (index == ButtonState.WAIT.value)
                    state = ButtonState.WAIT;
                else
                    throw new UnsupportedOperationException();

            } finally {
                // Recycled in finally so the array is released even when the state check throws.
                array.recycle();
            }
        }
    }

    /**
     * Every paint is built from the current field values, so fields changed later do not reach the
     * paints.
     */
    private void initPaints() {
        if (!initGuard.isAlreadyClaimed()) {
            fillPaint = createFillPaint();
            progressPaint = createProgressPaint();
            backgroundPaint = createBackgroundPaint();
            waitPaint = createWaitPaint();

            ringPaint = createRingPaint();

            titlePaint = createTitlePaint();
            subtitlePaint = createSubtitlePaint();

            // Goes through super because this class's setOnTouchListener throws, which leaves the
            // circle hit test as the only touch handler.
            super.setOnTouchListener(touchListener);
        }
    }

    private Paint createFillPaint() {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    private Paint createProgressPaint() {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(enabledColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcStrokeWidth);
        return paint;
    }

    private Paint createBackgroundPaint() {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(disabledColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcStrokeWidth);
        return paint;
    }

    private Paint createWaitPaint() {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(waitColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(arcStrokeWidth);
        return paint;
    }

    private Paint createRingPaint() {
        // No color is set here: applyStateColor sets the ring color before each draw.
        final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringStrokeWidth);
        return ringPaint;
    }

    private TextPaint createTitlePaint() {
        final TextPaint textPaint = new TextPaint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textPaint.density = getDisplayMetrics().density;
        textPaint.setColor(titleColor);
        textPaint.setTextSize(titleTextSize);
        // The text locale is set only on API 17 and newer, where setTextLocale exists.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            textPaint.setTextLocale(Locale.getDefault());
        }
        return textPaint;
    }

    private TextPaint createSubtitlePaint() {
        final TextPaint textPaint = new TextPaint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        textPaint.density = getDisplayMetrics().density;
        textPaint.setColor(subtitleColor);
        textPaint.setTextSize(subtitleTextSize);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textPaint.setTextLocale(Locale.getDefault());
        }
        return textPaint;
    }

    private DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    /**
     * Order matters: the ring color and the geometry must be current before any layer is painted.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        applyStateColor();
        updateGeometry();
        drawButton(canvas);
        super.onDraw(canvas);
    }

    private void applyStateColor() {
        switch (state) {
            case ENABLED:
                setRingColor(enabledColor);
                break;
            case DISABLED:
                setRingColor(backgroundColor);
                break;
            case WAIT:
                setRingColor(waitColor);
                break;
            default:
                throw new IllegalStateException();
        }
    }

    private void setRingColor(int color) {
        if (ringPaint.getColor() != color)
            ringPaint.setColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);

        // the view is kept square, sized by the width spec and capped by maxSize
        if (maxSize >= 0 && maxSize < 1073741823 && width > maxSize) {
            // E.g. a width of 600 with maxSize 400 is measured as 400 by 400 in the incoming mode;
            // with maxSize -1 it stays 600 by 600.
            width = Math.abs(maxSize);
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, mode),
                MeasureSpec.makeMeasureSpec(width, mode));
    }

    /**
     * The usable size excludes padding, while the center is taken from the full view size.
     */
    private void updateGeometry() {
        final float left = getPaddingLeft();
        final float right = getWidth() - getPaddingRight();
        final float top = getPaddingTop();
        final float bottom = getHeight() - getPaddingBottom();

        usableWidth = right - left;
        usableHeight = bottom - top;

        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;

        // With usableWidth 200, arcStrokeWidth 10 and ringStrokeWidth 5, this gives (200 - 10) / 2
        // - 5 = 90, and 91.5 after the next line. The arc stroke then spans radii 86.5 to 96.5, so
        // its outer edge passes under the ring stroke, which spans 95 to 100.
        ringRadius = (usableWidth - arcStrokeWidth) / 2 - ringStrokeWidth;
        ringRadius += 1.5f;

        // The square circumscribing that radius, used by every drawArc call.
        arcBounds.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);
    }

    /**
     * Painted back to front: fill, state track, outer ring, then text, so the ring covers the arc
     * edge and the text sits on top.
     */
    private void drawButton(Canvas canvas) {
        drawFill(canvas);
        switch (state) {
            case ENABLED:
                drawRemainingArc(canvas);
                drawReachedArc(canvas);
                break;
            case DISABLED:
                drawFullTrack(canvas);
                break;
            case WAIT:
                drawWaitState(canvas);
                break;
            default:
                throw new IllegalStateException();
        }
        drawCenterRing(canvas);
        drawTitle(canvas);
        drawSubtitle(canvas);
    }

    /**
     * Fills the whole padded width with backgroundColor; the ring and arcs are drawn over its
     * edge.
     */
    private void drawFill(Canvas canvas) {
        final float fillRadius = usableWidth / 2;
        canvas.drawCircle(centerX, centerY, fillRadius, fillPaint);
    }

    /**
     * Centers the state's title horizontally in the padded area by its measured advance width. The
     * baseline sits at the vertical middle plus titleOffsetY, so unshifted text sits just above
     * the center line.
     */
    private void drawTitle(Canvas canvas) {
        final String titleText = getCurrentTitleText();
        titlePaint.getTextBounds(titleText, 0, titleText.length(), titleBounds);

        final float textWidth = titlePaint.measureText(titleText);

        final float x = getPaddingLeft() + (usableWidth - textWidth) / 2f;
        titleBaselineY = getPaddingTop() + usableHeight / 2f;
        titleBaselineY += titleOffsetY;

        canvas.drawText(getCurrentTitleText(), x, titleBaselineY, titlePaint);
    }

    private String getCurrentTitleText() {
        switch (state) {
            case ENABLED:
                return enabledText;
            case DISABLED:
                return disabledText;
            case WAIT:
                return waitText;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Places the subtitle one glyph-bounds height below the title baseline, plus subtitleOffsetY;
     * e.g. a title baseline of 100, a bounds height of 12 and an offset of 4 give a baseline of
     * 116.
     */
    private void drawSubtitle(Canvas canvas) {
        subtitlePaint.getTextBounds(subtitle, 0, subtitle.length(), subtitleBounds);

        final float textWidth = subtitlePaint.measureText(subtitle, 0, subtitle.length());
        final float textHeight = subtitleBounds.height();

        final float x = getPaddingLeft() + (usableWidth - textWidth) / 2f;
        final float y = textHeight + titleBaselineY + subtitleOffsetY;
        canvas.drawText(subtitle, x, y, subtitlePaint);
    }

    /**
     * WAIT draws a full circle on the arc radius with waitPaint, ignoring progress.
     */
    private void drawWaitState(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, ringRadius, waitPaint);
    }

    /**
     * Drawn before the reached arc, so the reached color wins where they overlap; e.g. 25 of 100
     * gives 90 degrees reached, and this arc starts at -1 and sweeps 271.
     */
    private void drawRemainingArc(Canvas canvas) {
        final float reachedAngel = getReachedAngel();
        // starts one degree early and sweeps one degree more, so it overlaps the edge of the reached arc
        canvas.drawArc(arcBounds, -90f + reachedAngel - 1f, 1f + (360f - reachedAngel), false, backgroundPaint);
    }

    /**
     * DISABLED shows the whole track in disabledColor and no progress.
     */
    private void drawFullTrack(Canvas canvas) {
        canvas.drawArc(arcBounds, 0f, 360f, false, backgroundPaint);
    }

    /**
     * Starts at -90 degrees, the top of the circle, and sweeps clockwise by the reached angle.
     */
    private void drawReachedArc(Canvas canvas) {
        final float reachedAngel = getReachedAngel();
        canvas.drawArc(arcBounds, -90f, reachedAngel, false, progressPaint);
    }

    /**
     * A linear share of a full turn. Progress is not clamped, so values above maxProgress give
     * more than 360 degrees.
     */
    private float getReachedAngel() {
        return (float) (360.0 * progress / maxProgress);
    }

    /**
     * The ring's centerline sits half a stroke inside the padded edge, so the stroke reaches
     * exactly to that edge.
     */
    private void drawCenterRing(Canvas canvas) {
        final float centerRingRadius = (usableWidth - ringStrokeWidth) / 2;
        canvas.drawCircle(centerX, centerY, centerRingRadius, ringPaint);
    }

    /**
     * Always throws, so no outside handler can replace the circle hit test; callers register
     * through setListener instead.
     */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * The new state takes effect at the next draw, which recolors the ring and picks the track and
     * the title.
     */
    @Override
    public void setState(ButtonState state) {
        this.state = state;
        requestLayout();
        invalidate();
    }

    /**
     * Sets both paints under the updatingTypeface flag, so the pair issues one layout and redraw
     * request.
     */
    public void setTypeface(Typeface typeface) {
        updatingTypeface = true;
        setTitleTypeface(typeface);
        setSubtitleTypeface(typeface);
        updatingTypeface = false;
        requestLayout();
        invalidate();
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * With refresh false the value is stored but shown only when something else triggers a redraw.
     */
    @Override
    public void setProgressAndRefresh(int progress, boolean refresh) {
        this.progress = progress;
        if(refresh)
            invalidate();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        invalidate();
    }

    /**
     * Compares by reference, so passing the current typeface again does nothing. Outside
     * setTypeface, a change also requests layout and redraw.
     */
    public void setTitleTypeface(Typeface typeface) {
        if (titlePaint.getTypeface() != typeface) {
            titlePaint.setTypeface(typeface);
            if (!updatingTypeface) {
                requestLayout();
                invalidate();
            }
        }
    }

    @Override
    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * Same reference check and flag handling as setTitleTypeface, applied to the subtitle paint.
     */
    public void setSubtitleTypeface(Typeface typeface) {
        if (subtitlePaint.getTypeface() != typeface) {
            subtitlePaint.setTypeface(typeface);
            if (!updatingTypeface) {
                requestLayout();
                invalidate();
            }
        }
    }
}
