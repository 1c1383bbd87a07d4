// Stand-in for Moxy's MvpPresenter (early API). The view state is found by name: the class that
// P$$ViewStateClassNameProvider names, else <the presenter's view interface>$$State.
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.MvpViewState;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class MvpPresenter<View extends MvpView> {
    private final Set<View> mAttachedViews = new LinkedHashSet<>();
    private final MvpViewState<View> mViewState;
    private boolean mFirstLaunch = true;

    @SuppressWarnings("unchecked")
    public MvpPresenter() {
        mViewState = (MvpViewState<View>) createViewState(getClass());
    }

    /** Attaches the view: the view state replays its kept commands, then the first attach runs onFirstViewAttach. */
    public void attachView(View view) {
        if (mViewState != null) {
            mViewState.attachView(view);
        }
        mAttachedViews.add(view);
        if (mFirstLaunch) {
            mFirstLaunch = false;
            onFirstViewAttach();
        }
    }

    public void detachView(View view) {
        if (mViewState != null) {
            mViewState.detachView(view);
        }
        mAttachedViews.remove(view);
    }

    public Set<View> getAttachedViews() {
        return mAttachedViews;
    }

    /** The view state, which stands for all attached views and keeps commands for later ones. */
    @SuppressWarnings("unchecked")
    public View getViewState() {
        return (View) mViewState;
    }

    protected void onFirstViewAttach() {
    }

    public void onDestroy() {
    }

    private static Object createViewState(Class<?> presenterClass) {
        ClassLoader loader = presenterClass.getClassLoader();
        try {
            String name;
            try {
                name = ((ViewStateClassNameProvider) newInstance(Class.forName(
                        presenterClass.getName() + "$$ViewStateClassNameProvider", true, loader)))
                        .getViewStateClassName();
            } catch (ClassNotFoundException e) {
                Class<?> view = viewInterface(presenterClass);
                name = view == null ? null : view.getName() + "$$State";
            }
            if (name != null) {
                return newInstance(Class.forName(name, true, loader));
            }
        } catch (ClassNotFoundException e) {
            // no view state: checked below
        }
        if (presenterClass.isAnnotationPresent(InjectViewState.class)) {
            throw new IllegalStateException("no view state for " + presenterClass.getName());
        }
        return null;
    }

    /** The MvpView type argument given to MvpPresenter, or to a presenter subclass, on the way up. */
    private static Class<?> viewInterface(Class<?> presenterClass) {
        for (Class<?> c = presenterClass; c != MvpPresenter.class && c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && MvpView.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        return null;
    }

    static Object newInstance(Class<?> type) {
        try {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + type.getName(), e);
        }
    }
}
