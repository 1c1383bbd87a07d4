package com.norveza.asklikeplus.base.application;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.norveza.asklikeplus.service.EarnPointsBinder;
import com.norveza.asklikeplus.service.EarnPointsServiceImpl;

import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.android.controller.ServiceController;

/**
 * The host's part under Robolectric: a bound service is only connected to its binder when the
 * binder is registered first, so the earning service's binder is registered before the app binds;
 * and as each test is a process of its own, the service is destroyed when the test ends.
 */
public class TestLGPApplication extends LGPApplication implements TestLifecycleApplication {

    private ServiceController<EarnPointsServiceImpl> service;

    @Override
    public void onCreate() {
        service = Robolectric.buildService(EarnPointsServiceImpl.class);
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, EarnPointsServiceImpl.class), new EarnPointsBinder(service.get()));
        super.onCreate();
        service.create();
    }

    @Override
    public void beforeTest(java.lang.reflect.Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(java.lang.reflect.Method method) {
        service.destroy();
        // The singletons that keep this test's application go with it, as a process's would.
        forget("com.norveza.asklikeplus.service.EarnPointsManagerHolder");
        forget("com.norveza.asklikeplus.service.NotificationHelper");
        forget("com.norveza.asklikeplus.data.likes.LikeDatabaseHolder");
    }

    private static void forget(String holder) {
        try {
            java.lang.reflect.Field instance = Class.forName(holder).getDeclaredField("instance");
            instance.setAccessible(true);
            if (instance.get(null) instanceof AutoCloseable) ((AutoCloseable) instance.get(null)).close();
            instance.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
