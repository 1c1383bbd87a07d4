/*
 * FrameLayout built in code, holding one centred ProgressBar with 8dp vertical margins;
 * showContent and hideContent switch the bar between VISIBLE and GONE.
 */
package views;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import views.earningPointsButton.DensityUtils;

/**
 * List footer with a progress spinner; hidden (no height) until showContent.
 */
public class LoadingFooterView extends FrameLayout {

    private final ProgressBar progressBar;

    public LoadingFooterView(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.topMargin = params.bottomMargin = (int) DensityUtils.dpToPx(context, 8);
        addView(progressBar, params);
        // Starts hidden; with its only child GONE, the footer takes no space until shown.
        hideContent();
    }

    public void showContent() {
        progressBar.setVisibility(VISIBLE);
    }

    public void hideContent() {
        progressBar.setVisibility(GONE);
    }
}
