/*
 * Holds the LGMvpStoreManager singleton, created when this class first loads.
 */
package com.norveza.asklikeplus.mvp;

final class LazyHolder {
    static final LGMvpStoreManager INSTANCE = new LGMvpStoreManager();

    private LazyHolder() {
    }
}
