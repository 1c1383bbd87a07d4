/*
 * Fills the pool's stack with up to nine list-item holders on a background thread, and stops
 * before the next one once the worker is interrupted.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment.adapter;

import com.norveza.asklikeplus.R;

class HolderPreloader implements Runnable {
    final ViewHolderPool pool;

    HolderPreloader(final ViewHolderPool pool) {
        this.pool = pool;
    }


    @Override
    public void run() {
        for (int i = 0; i < 3 * 3; i++) {
            if (pool.worker.isInterrupted()) {
                return;
            }
            // Locks for each push, using the same lock that obtain's pop uses.
            pool.lock.lock();
            try {
                pool.holders.add(new TopUserViewHolder(pool.likeBitmap, pool.inflater.inflate(R.layout.view_top_user, null)));
            } finally {
                pool.lock.unlock();
            }

        }
    }
}
