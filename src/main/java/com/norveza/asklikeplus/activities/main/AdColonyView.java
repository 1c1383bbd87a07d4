/*
 * View callbacks reporting whether an AdColony reward is available, unavailable or being checked.
 */
package com.norveza.asklikeplus.activities.main;

import com.arellomobile.mvp.MvpView;

public interface AdColonyView extends MvpView {

	void onAdColonyAvailable(int reward);

	void onAdColonyUnavailable();

	void onAdColonyChecking();
}
