package utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ViewAnimator;

import java.lang.ref.WeakReference;

/**
 * Switches a ViewAnimator between its content child and its loading child (both direct children,
 * named by id). Once the loading child is shown, the content comes back no sooner than
 * minLoadingMillis later, so a quick load does not just flash the progress.
 */
public class LayoutSwapHelper {

    private final WeakReference<ViewAnimator> animatorReference;
    private final int contentId;
    private final int loadingId;
    private final long minLoadingMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showContentTask = new Runnable() {
        @Override
        public void run() {
            show(contentId);
        }
    };
    private long loadingShownAt = -1;

    public LayoutSwapHelper(ViewAnimator animator, int contentId, int loadingId, long minLoadingMillis) {
        this.animatorReference = new WeakReference<>(animator);
        this.contentId = contentId;
        this.loadingId = loadingId;
        this.minLoadingMillis = minLoadingMillis;
    }

    public void showLoading() {
        handler.removeCallbacks(showContentTask);
        loadingShownAt = SystemClock.uptimeMillis();
        show(loadingId);
    }

    public void showLoadingContentLayout() {
        showLoading();
    }

    public void showLoadingContentLayout2() {
        showLoading();
    }

    public void showContent() {
        handler.removeCallbacks(showContentTask);
        long wait = loadingShownAt < 0 ? 0 : loadingShownAt + minLoadingMillis - SystemClock.uptimeMillis();
        if (wait > 0) {
            handler.postDelayed(showContentTask, wait);
        } else {
            show(contentId);
        }
    }

    public void showContentLayout() {
        showContent();
    }

    /**
     * Drops the animator and any pending switch; later calls do nothing.
     */
    public void release() {
        handler.removeCallbacks(showContentTask);
        animatorReference.clear();
    }

    public void clearReference() {
        release();
    }

    private void show(int childId) {
        ViewAnimator animator = animatorReference.get();
        if (animator != null) {
            View child = animator.findViewById(childId);
            int index = child == null ? -1 : animator.indexOfChild(child);
            if (index >= 0 && animator.getDisplayedChild() != index) {
                animator.setDisplayedChild(index);
            }
        }
    }
}
