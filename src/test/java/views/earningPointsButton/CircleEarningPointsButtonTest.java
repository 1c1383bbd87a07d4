/*
 * Checks under Robolectric that CircleEarningPointsButton takes its max progress from the
 * attribute set given to its constructor, and that setting a touch listener on it throws
 * UnsupportedOperationException.
 */
package views.earningPointsButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.util.AttributeSet;

import com.norveza.asklikeplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleEarningPointsButtonTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity, built and
     * taken through setup, as the Context of its button.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void readsItsAttributesByIndex() {
        // Both a max progress of 250 and a state are set, but only the max progress is checked.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cepb_17_maxProgress, "250")
                .addAttribute(R.attr.cepb_18_state, "wait")
                .build();

        CircleEarningPointsButton button = new CircleEarningPointsButton(activity, attrs);

        assertEquals(250, button.getMaxProgress());
    }

    @Test
    public void refusesTouchListenersOfItsOwn() {
        CircleEarningPointsButton button = new CircleEarningPointsButton(activity);

        assertThrows(UnsupportedOperationException.class, () -> button.setOnTouchListener(null));
    }
}
