// Stand-in for Moxy's MvpFacade: holds the app-wide PresenterStore.
package com.arellomobile.mvp;

public final class MvpFacade {
    private static MvpFacade sInstance;

    private final PresenterStore mPresenterStore = new PresenterStore();

    public static synchronized void init() {
        if (sInstance == null) {
            sInstance = new MvpFacade();
        }
    }

    public static MvpFacade getInstance() {
        init();
        return sInstance;
    }

    public PresenterStore getPresenterStore() {
        return mPresenterStore;
    }
}
