package com.norveza.asklikeplus.activities.main.fragments.orders;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.Finder;

import com.norveza.asklikeplus.R;

import views.EmptyContentViewUnbinder;

/**
 * Binds the EmptyOrdersView fields on top of the bindings set by EmptyContentViewUnbinder.
 */
public class EmptyOrdersViewBinding<T extends EmptyOrdersView> extends EmptyContentViewUnbinder<T> {

    /**
     * Binds the icon and the create order button of the target.
     *
     * @param target
     *         the target
     * @param finder
     *         the finder
     * @param source
     *         the source
     */
    public EmptyOrdersViewBinding(final T target, final Finder finder,
                                  final Object source) {
        super(target, finder, source);
        // findRequiredViewAsType fails when a view is missing or of another type, so the layout
        // must contain both IDs.
        target.iconImageView = finder.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
        target.createOrderButton = finder.findRequiredViewAsType(source, R.id.createNewOrder, "field 'createOrderButton'", Button.class);
    }


    /*
     * (non-Javadoc)
     *
     * @see views.EmptyContentViewUnbinder#unbind()
     */
    @Override
    public void unbind() {
        // The target is cast and kept before super.unbind(), so these fields can still be cleared
        // after the parent unbinds.
        EmptyOrdersView target = (EmptyOrdersView) this.target;
        super.unbind();
        target.iconImageView = null;
        target.createOrderButton = null;
    }
}
