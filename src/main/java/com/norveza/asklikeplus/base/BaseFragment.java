/*
 * Gives fragments shared helpers that reach through the host activity, which must be a
 * KeyboardAwareActivity because toasts and resource colours are delegated to it. Theme colours are
 * resolved against the activity's theme. Toasts can be throttled per fragment instance by
 * remembering when the last one was shown.
 */
package com.norveza.asklikeplus.base;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;

import java.util.concurrent.TimeUnit;

public abstract class BaseFragment extends Fragment {

    private static final long TOAST_TIMEOUT = TimeUnit.SECONDS.toMillis(3);

    /**
     * Time in milliseconds of the last toast let through by showSmartShortToast; 0 lets the first
     * call through.
     */
    private long lastToastTime = 0;

    protected LayoutInflater getActivityLayoutInflater(){
        return getActivity().getLayoutInflater();
    }
    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    protected void showSmartShortToast(int resId){
        long currentTime = System.currentTimeMillis();
        // Requests within three seconds of the last shown toast are dropped, not queued: last at
        // 10,000 ms, a call at 12,500 gives 2,500 < 3,000 and is ignored, while one at 13,000 is
        // shown.
        if (currentTime - lastToastTime < TOAST_TIMEOUT){
            return;
        }
        lastToastTime = currentTime;
        showShortToast(resId);
    }

    public void showShortToast(int resId){
        getBaseActivity().showShortToast(resId);
    }
    protected int getColorFromRes(int colorRes){
        return getBaseActivity().getColorFromRes(colorRes);
    }

    public KeyboardAwareActivity getBaseActivity(){
        return (KeyboardAwareActivity)getActivity();
    }
    protected int getColorFromTheme(int colorAttr){
        TypedValue typedValue = new TypedValue();
        // Passing true follows references to the final value, so data carries the colour itself.
        getTheme().resolveAttribute(colorAttr, typedValue, true);
        int color = typedValue.data;
        return color;
    }

    protected Resources.Theme getTheme(){
        return getActivity().getTheme();
    }
}
