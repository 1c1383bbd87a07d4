/*
 * Binder handed to bound clients; getApi returns the service implementation itself as its
 * EarnPointsApi.
 */
package com.norveza.asklikeplus.service;

import android.os.Binder;

public class EarnPointsBinder extends Binder{

    final EarnPointsServiceImpl impl;

    public EarnPointsBinder(EarnPointsServiceImpl impl) {
        this.impl = impl;
    }

    public EarnPointsApi getApi() {
        return impl;
    }
}
