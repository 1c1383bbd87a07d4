/*
 * The calls available to the button's users: listener, state, progress and subtitle.
 * startAnimation is met by View's own public method.
 */
package views.earningPointsButton;

import android.view.animation.Animation;

public interface ProgressButton {

    void setListener(ButtonClickListener listener);

    void setState(ButtonState state);

    void setProgress(int progress);

    void setProgressAndRefresh(int progress, boolean refresh);

    void setSubtitle(String subtitle);

    int getMaxProgress();

    void startAnimation(Animation progressAnimation);
}
