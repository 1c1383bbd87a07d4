// Stand-in for Moxy's PresenterStore: presenters by type, tag and class, so they outlive the
// re-creation of their views.
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterType;

import java.util.HashMap;
import java.util.Map;

public class PresenterStore {
    private final Map<String, MvpPresenter> mPresenters = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends MvpPresenter> T get(PresenterType type, String tag, Class<T> clazz) {
        return (T) mPresenters.get(key(type, tag, clazz));
    }

    public void add(PresenterType type, String tag, MvpPresenter presenter) {
        mPresenters.put(key(type, tag, presenter.getClass()), presenter);
    }

    /** Takes the presenter out of the store and returns it, or null if none was stored. */
    @SuppressWarnings("unchecked")
    public <T extends MvpPresenter> T remove(PresenterType type, String tag, Class<T> clazz) {
        return (T) mPresenters.remove(key(type, tag, clazz));
    }

    private static String key(PresenterType type, String tag, Class<?> clazz) {
        return type + ":" + clazz.getName() + ":" + tag;
    }
}
