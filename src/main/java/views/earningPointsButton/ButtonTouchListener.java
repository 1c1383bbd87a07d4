/*
 * Turns raw touches on the button view into click callbacks, but only for touches inside its
 * inscribed circle. onTouch tests each event's screen position against a circle centered on the
 * view and consumes every event inside it. On ACTION_UP it also calls the button's listener with
 * the current state.
 */
package views.earningPointsButton;

import android.view.MotionEvent;
import android.view.View;

class ButtonTouchListener implements View.OnTouchListener {

    final CircleEarningPointsButton button;

    ButtonTouchListener(CircleEarningPointsButton button) {
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Events outside the circle return false, so the view's own onTouchEvent receives them
        // instead.
        if (isInsideButton(event)) {
            // The callback's boolean result is ignored, and with a null listener inside touches
            // are still consumed.
            if (event.getAction() == MotionEvent.ACTION_UP && button.listener != null) {
                button.listener.onButtonClick(button, button.state);
            }
            return true;
        }
        return false;
    }

    private boolean isInsideButton(MotionEvent event) {
        System.out.println(event.toString());
        // Raw coordinates are screen coordinates, the same space getLocationOnScreen reports, so
        // both points of the distance test share one frame.
        final float x = event.getRawX();
        final float y = event.getRawY();

        final float radius = Math.min(button.getWidth(), button.getHeight()) * 0.5f;

        final int[] buttonCenter = getButtonCenter();
        // before the first draw the usable size is still negative, so the view size is used instead
        final float buttonCenterX = buttonCenter[0] + 0.5f * (button.usableWidth < 0 ? button.getWidth() : button.usableWidth);
        final float buttonCenterY = buttonCenter[1] + 0.5f * (button.usableHeight < 0 ? button.getHeight() : button.usableHeight);

        // Example: a 200x200 view at screen (100,300) before its first draw has center (200,400)
        // and radius 100. A touch at (260,480) is exactly 100 away and counts as inside, because
        // the test is inclusive.
        final float distance = distanceBetween(buttonCenterX, buttonCenterY, x, y);
        System.out.println("res: " + (radius >= distance));
        return radius >= distance;
    }

    private float distanceBetween(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(square(x1 - x2) + square(y1 - y2));
    }

    private float square(float x) {
        return x * x;
    }

    /**
     * Returns the view's top-left corner in screen coordinates. The center is derived by adding
     * half the size.
     */
    private int[] getButtonCenter() {
        int[] elementLeftTop = new int[2];
        button.getLocationOnScreen(elementLeftTop);
        return elementLeftTop;
    }
}
