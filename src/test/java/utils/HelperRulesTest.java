/*
 * Tests timing and state helpers against Robolectric's main looper. advance idles the looper for a
 * span, which moves the clock and runs delayed posts. The timing tests depend on Throttle,
 * TimestampCache and LayoutSwapHelper following that clock. Other tests cover FlagList,
 * EmptyContentContract's binding and AdsManager's provider rotation.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.norveza.asklikeplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.AdProvider;
import ads.AdsManager;

import views.EmptyContentContract;

@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void secondPressCountsOnlyInsideTheWindow() {
        Throttle throttle = new Throttle(2000);

        // Checks at 0, 1500 and 4000 ms against a 2000 ms window; the last comes 2500 ms after the
        // second check, which is outside the window either way.
        assertFalse(throttle.isWithinTimeout());
        advance(1500);
        assertTrue(throttle.isWithinTimeout());
        advance(2500);
        assertFalse(throttle.isWithinTimeout());
    }

    @Test
    public void timestampExpiresAfterTheTimeout() {
        TimestampCache cache = new TimestampCache(1000, "test_stamp");
        assertFalse(cache.isInitialized());

        // Stamped at 0 with a 1000 ms timeout: not expired at 900 ms, expired at 1100 ms.
        cache.refreshTimestamp();
        advance(900);
        assertTrue(cache.isInitialized());
        assertFalse(cache.isExpired());
        advance(200);
        assertTrue(cache.isExpired());
    }

    @Test
    public void flagListIsAllFalseOnlyWhenEverySlotIsCleared() {
        // Slots 2 and 3 are never set; the list is all false only once both 0 and 1 are cleared.
        FlagList flags = FlagList.create(4);
        flags.setTrue(0);
        flags.setTrue(1);

        flags.setFalse(1);
        assertFalse(flags.isAllFalse());
        flags.setFalse(0);
        assertTrue(flags.isAllFalse());
    }

    private ViewAnimator animatorWithContentAndLoading() {
        ViewAnimator animator = new ViewAnimator(activity);
        View content = new View(activity);
        // Ids 1 and 2 let the helper find content and loading by id; they sit at displayed-child
        // indices 0 and 1.
        content.setId(1);
        View loading = new View(activity);
        loading.setId(2);
        animator.addView(content);
        animator.addView(loading);
        return animator;
    }

    @Test
    public void contentComesBackNoSoonerThanTheMinimumLoadingTime() {
        ViewAnimator animator = animatorWithContentAndLoading();
        LayoutSwapHelper helper = new LayoutSwapHelper(animator, 1, 2, 1200);

        // Loading shows at 0 and content is requested at 500. Loading stays at 1100 and content
        // appears at 1200. The minimum is measured from showLoading, not from showContent.
        helper.showLoading();
        advance(500);
        helper.showContent();
        assertEquals(1, animator.getDisplayedChild());
        advance(600);
        assertEquals(1, animator.getDisplayedChild());
        advance(100);
        assertEquals(0, animator.getDisplayedChild());
    }

    @Test
    public void releaseDropsThePendingSwitch() {
        ViewAnimator animator = animatorWithContentAndLoading();
        LayoutSwapHelper helper = new LayoutSwapHelper(animator, 1, 2, 1200);

        helper.showLoading();
        helper.showContent();
        // Release comes after showContent but before its delayed switch, and 2000 ms later loading
        // is still shown.
        helper.release();
        advance(2000);
        assertEquals(1, animator.getDisplayedChild());
    }

    @Test
    public void emptyViewIsBoundThroughTheButterKnifeBinderUntilReleased() {
        EmptyContentContract view = new EmptyContentContract(activity, null);
        TextView message = view.findViewById(R.id.emptyMessageTextView);

        view.setMessageText(R.string.app_name);
        view.startRefreshing();
        assertEquals(activity.getString(R.string.app_name), message.getText().toString());
        assertTrue(view.getSwipeRefreshLayout().isRefreshing());

        // After release the bound swipe layout reference is dropped, so getSwipeRefreshLayout
        // returns null.
        view.release();
        assertEquals(null, view.getSwipeRefreshLayout());
    }

    @Test
    public void adProvidersTakeTurnsByTheirFrequencies() {
        Map<String, Integer> frequencies = new HashMap<>();
        frequencies.put("admob", 1);
        frequencies.put("ad_colony", 1);
        List<String> shown = new ArrayList<>();
        // With equal frequencies of 1 and the frequencies reset each round, four rounds alternate
        // strictly, starting with admob.
        for (int i = 0; i < 4; i++) {
            AdsManager.INSTANCE.updateFrequencies(frequencies);
            AdProvider holder = AdsManager.INSTANCE.getNextHolder();
            AdsManager.INSTANCE.recordShown(holder);
            shown.add(holder.getName());
        }
        assertEquals("[admob, ad_colony, admob, ad_colony]", shown.toString());
    }
}
