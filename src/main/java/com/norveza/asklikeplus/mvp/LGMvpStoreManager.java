/*
 * Singleton that evicts a fixed set of globally scoped presenters from the MvpFacade presenter
 * store and destroys the ones no view still uses. A static list pairs each presenter class with
 * the tag it is stored under. removeAllGlobal walks that list and calls remove for each entry, and
 * remove passes the request on to the shared presenter store.
 */
package com.norveza.asklikeplus.mvp;

import com.arellomobile.mvp.MvpFacade;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.norveza.asklikeplus.models.purchases.mvp.presenters.PurchasesPresenterImpl;
import com.norveza.asklikeplus.mvp.presenters.LoadUserAccessLevelPropertiesPresenter;
import com.norveza.asklikeplus.mvp.presenters.LoadUserPointsPresenter;

import java.util.ArrayList;
import java.util.List;

public class LGMvpStoreManager {
    private static final String TAG = "LGMvpStoreManager";

    /**
     * Each tag is the key a presenter is stored under, which need not match its class name; remove
     * finds nothing if the tag differs.
     */
    private static final List<PresenterEntry> presenters =  new ArrayList<>();
    static {
        presenters.add(new PresenterEntry(LoadUserAccessLevelPropertiesPresenter.class, "LoadUserAccessLevelPropertiesPresenter"));
        presenters.add(new PresenterEntry(LoadUserPointsPresenter.class, "UpdateUserPointsPresenter"));
        presenters.add(new PresenterEntry(PurchasesPresenterImpl.class, "LoadPurchasesPresenter"));
    }

    public static LGMvpStoreManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    LGMvpStoreManager() {

    }

    public void removeAllGlobal() {
        for (PresenterEntry pair : presenters) {
            MvpPresenter presenter = remove(PresenterType.GLOBAL, pair.tag, pair.cls);
            // A presenter still bound to a view is dropped from the store but not destroyed; a
            // null result means nothing was stored under that tag and class.
            if (presenter != null && presenter.getAttachedViews().isEmpty()) {
                presenter.onDestroy();
            }
        }
    }

    /**
     * Returns whatever the store removed, or null if nothing matched the type, tag and class.
     */
    public MvpPresenter remove(PresenterType type, String tag, Class<? extends MvpPresenter> cls) {
        return MvpFacade.getInstance().getPresenterStore().remove(type, tag, cls);
    }
}
