package views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Found by ButterKnife by name for EmptyContentView and its subclasses without a binder of their
 * own.
 */
public final class EmptyContentView_ViewBinder implements ViewBinder<EmptyContentView> {
    @Override
    public Unbinder bind(Finder finder, EmptyContentView target, Object source) {
        return new EmptyContentViewUnbinder<>(target, finder, source);
    }
}
