package com.norveza.asklikeplus.base.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.auth.LaunchActivity;
import com.norveza.asklikeplus.activities.auth.fragments.LaunchFragment;
import com.norveza.asklikeplus.activities.auth.fragments.TermsOfServiceFragment;
import com.norveza.asklikeplus.activities.help.HelpActivity;
import com.norveza.asklikeplus.service.EarnPointsApiHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AppFlagsPrefs;
import testsupport.Replacements;
import utils.DeveloperGate;
import utils.DeviceIdentifier;

/** The Application's start-up and the launcher's first screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Rule public Replacements servers = new Replacements();

    @Test
    public void applicationStartsUp() {
        // The identifier is loaded before the developer gate reads it; an unknown device keeps the
        // gate closed.
        assertEquals(128, DeviceIdentifier.INSTANCE.getIdentifier().length());
        assertTrue(DeveloperGate.INSTANCE.isInitialized());
        assertFalse(DeveloperGate.isTester());
        assertFalse(DeveloperGate.isDeveloper());
        // The earning service is bound and its api published.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        assertTrue(EarnPointsApiHolder.getInstance().hasApi());
        // The lifecycle subscriber is registered: a screen it does not allow goes back to launch.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertTrue(help.isFinishing());
        assertEquals(LaunchActivity.class.getName(),
                shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launcherShowsTheTermsOnAFirstStart() {
        // The flags instance outlives one test's application here: start from unaccepted terms.
        AppFlagsPrefs.getInstance().setFlag("terms_of_service_accepted_v2", false);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(shown(launch) instanceof TermsOfServiceFragment);

        launch.findViewById(R.id.acceptButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppFlagsPrefs.getInstance().getFlag("terms_of_service_accepted_v2"));
        assertTrue(shown(launch) instanceof LaunchFragment);
    }

    private static Fragment shown(LaunchActivity launch) {
        return launch.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }
}
