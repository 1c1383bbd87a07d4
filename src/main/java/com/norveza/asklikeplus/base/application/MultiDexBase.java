/*
 * Application base that installs MultiDex as the base context is attached, before onCreate runs.
 */
package com.norveza.asklikeplus.base.application;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

/**
 * Вспомогательный класс для поддержки MultiDex.
 */
abstract class MultiDexBase extends MultiDexApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
    
}
