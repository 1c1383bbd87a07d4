/*
 * Base activity that swaps fragments into one container and stops the extra-points manager when
 * certain fragments pause or drop their views. Subclasses call showFragment or
 * showFragmentWithTransition with a fragment class. The class is instantiated here and replaces
 * whatever the container holds. The two lifecycle hooks run after the parent's handling.
 */
package com.norveza.asklikeplus.activities.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.likes.LikesFragment;
import com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints.ExtraPointsFragment;
import com.norveza.asklikeplus.base.KeyboardAwareActivity;
import com.norveza.asklikeplus.base.WatchedFragment;
import com.norveza.asklikeplus.base.application.LGPApplication;

public class MainFragmentHost extends KeyboardAwareActivity {

    protected void showFragment(Class<? extends Fragment> fragmentClass,
                                Bundle bundle) {
        // Plain showFragment always uses the open transition.
        showFragmentWithTransition(fragmentClass, bundle, true);
    }

    protected void showFragmentWithTransition(Class<? extends Fragment> fragmentClass,
                                              Bundle bundle,
                                              boolean useTransition) {
        try {

            // Uses reflection, so the fragment class needs an accessible no-argument constructor.
            // Any failure is caught below and only printed, and the container is left unchanged.
            Fragment fragment = fragmentClass.newInstance();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }

            FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
            if (useTransition) {
                tr.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }

            // replace removes every fragment now in the container before adding the new one.
            // commit schedules the change rather than running it at once.
            tr.replace(R.id.fragmentContainer, fragment)
                    .commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing has been placed in the container yet.
     */
    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Override
    protected void onFragmentDestroyView(WatchedFragment fragment) {
        super.onFragmentDestroyView(fragment);
        Class fragmentClass = fragment.getClass();
        // Exact class comparison, so a subclass of either fragment does not stop the manager.
        if (fragmentClass == ExtraPointsFragment.class || fragmentClass == LikesFragment.class){
            LGPApplication.Companion.getInstance().getExtraPointsManager().stop();
        }
    }

    @Override
    protected void onFragmentPause(WatchedFragment fragment) {
        super.onFragmentPause(fragment);
        Class fragmentClass = fragment.getClass();
        // Pausing either fragment also stops the manager, so it does not run while they are not in
        // the foreground.
        if (fragmentClass == ExtraPointsFragment.class || fragmentClass == LikesFragment.class){
            LGPApplication.Companion.getInstance().getExtraPointsManager().stop();
        }
    }
}
