/*
 * Keeps a stack of pre-built top-user holders, filled by a daemon worker thread that starts in the
 * constructor. The worker and obtain share the stack under one lock. The first obtain stops the
 * worker and clears the field. Later requests then only drain what was built by that point, and
 * they return null once the stack is empty.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;

import java.util.Stack;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class ViewHolderPool {
    final Lock lock = new ReentrantLock();

    Bitmap likeBitmap;
    LayoutInflater inflater;
    Stack<TopUserViewHolder> holders;
    Thread worker;

    public ViewHolderPool(final Bitmap likeBitmap, final LayoutInflater inflater) {
        this.likeBitmap = likeBitmap;
        this.inflater = inflater;
        this.holders = new Stack<>();
        startWorker();
    }

    private void startWorker() {
        worker = new Thread(new HolderPreloader(this));
        worker.setDaemon(true);
        worker.start();
    }


    /**
     * Stops the preloading worker, then takes a prepared holder if there is one.
     */
    TopUserViewHolder obtain() {
        stopWorker();
        TopUserViewHolder result = null;
        lock.lock();
        try {
            if (!holders.isEmpty()) {
                result = holders.pop();
            }
        } finally {
            lock.unlock();
        }
        return result;
    }

    void stopWorker() {
        if (worker != null) {
            worker.interrupt();
            try {
                // Waits at most one second. The field is cleared only if the join returns without
                // being interrupted, so a later call interrupts the worker again.
                worker.join(TimeUnit.SECONDS.toMillis(1L));
                worker = null;
            } catch (final InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

}
