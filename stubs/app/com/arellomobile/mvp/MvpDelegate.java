// Stand-in for Moxy's MvpDelegate (early API, onStart/onStop). No annotation processor runs, so
// the @InjectPresenter fields of the delegated object are found by reflection. Presenters live in
// the PresenterStore: LOCAL ones under a tag kept in the saved state, so a re-created view finds
// them again; they are destroyed with their view unless its activity is changing configurations.
package com.arellomobile.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class MvpDelegate<Delegated> {
    private static final String KEY_TAG = "com.arellomobile.mvp.MvpDelegate.tag";

    private final Delegated mDelegated;
    private String mTag;
    /** Presenter to its LOCAL store tag (null for GLOBAL); null while not created. */
    private Map<MvpPresenter, String> mPresenters;

    public MvpDelegate(Delegated delegated) {
        mDelegated = delegated;
    }

    public void onCreate() {
        onCreate(null);
    }

    /** Creates or finds the presenters of the @InjectPresenter fields and sets the fields; once until onDestroy. */
    public void onCreate(Bundle savedInstanceState) {
        if (mPresenters != null) {
            return;
        }
        if (savedInstanceState != null && savedInstanceState.getString(KEY_TAG) != null) {
            mTag = savedInstanceState.getString(KEY_TAG);
        } else if (mTag == null) {
            mTag = mDelegated.getClass().getName() + "$" + UUID.randomUUID();
        }
        mPresenters = new LinkedHashMap<>();
        PresenterStore store = MvpFacade.getInstance().getPresenterStore();
        for (Class<?> c = mDelegated.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                InjectPresenter inject = field.getAnnotation(InjectPresenter.class);
                if (inject == null) {
                    continue;
                }
                @SuppressWarnings("unchecked")
                Class<? extends MvpPresenter> type = (Class<? extends MvpPresenter>) field.getType();
                boolean local = inject.type() == PresenterType.LOCAL;
                String tag = local ? mTag + "$" + c.getName() + "." + field.getName()
                        : inject.tag().isEmpty() ? type.getName() : inject.tag();
                MvpPresenter presenter = store.get(inject.type(), tag, type);
                if (presenter == null) {
                    presenter = (MvpPresenter) MvpPresenter.newInstance(type);
                    store.add(inject.type(), tag, presenter);
                }
                try {
                    field.setAccessible(true);
                    field.set(mDelegated, presenter);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                mPresenters.put(presenter, local ? tag : null);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void onStart() {
        if (mPresenters != null) {
            for (MvpPresenter presenter : mPresenters.keySet()) {
                presenter.attachView((MvpView) mDelegated);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void onStop() {
        if (mPresenters != null) {
            for (MvpPresenter presenter : mPresenters.keySet()) {
                presenter.detachView((MvpView) mDelegated);
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mTag != null) {
            outState.putString(KEY_TAG, mTag);
        }
    }

    /** Detaches; destroys the LOCAL presenters unless the activity is being re-created. */
    public void onDestroy() {
        if (mPresenters == null) {
            return;
        }
        onStop();
        boolean recreating = isRecreating();
        PresenterStore store = MvpFacade.getInstance().getPresenterStore();
        for (Map.Entry<MvpPresenter, String> entry : mPresenters.entrySet()) {
            if (entry.getValue() != null && !recreating) {
                store.remove(PresenterType.LOCAL, entry.getValue(), entry.getKey().getClass());
                entry.getKey().onDestroy();
            }
        }
        mPresenters = null;
    }

    private boolean isRecreating() {
        Activity activity = mDelegated instanceof Activity ? (Activity) mDelegated
                : mDelegated instanceof Fragment ? ((Fragment) mDelegated).getActivity() : null;
        return activity != null && activity.isChangingConfigurations();
    }
}
