package com.norveza.asklikeplus.service;

import android.util.Log;

/**
 * Handler task that calls a receiver directly. A receiver class that cannot be instantiated is
 * logged and skipped.
 */
abstract class ReceiverTask implements Runnable {

    @Override
    public void run() {
        try {
            runTask();
        } catch (IllegalAccessException | InstantiationException e) {
            Log.e("svclog", "Receiver could not be created", e);
        }
    }

    protected abstract void runTask() throws IllegalAccessException, InstantiationException;
}
