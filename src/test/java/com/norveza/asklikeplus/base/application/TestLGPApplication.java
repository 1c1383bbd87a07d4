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
    }
}
