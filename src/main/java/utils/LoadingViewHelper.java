package utils;

import android.widget.ViewAnimator;

/**
 * LayoutSwapHelper under the name the promo codes screen uses.
 */
public class LoadingViewHelper extends LayoutSwapHelper {

    public LoadingViewHelper(ViewAnimator animator, int contentId, int loadingId, long minLoadingMillis) {
        super(animator, contentId, loadingId, minLoadingMillis);
    }

    /**
     * Starts on the content child.
     */
    public void init() {
        showContent();
    }
}
