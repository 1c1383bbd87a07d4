/*
 * Empty-state view shown in place of the orders list, built on the shared empty-content view with
 * its own layout. Its create-order button posts an app-wide action to open the likes container.
 * Its icon triggers a refresh through the refresh listener the fragment installs. Setting a
 * message is not supported.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.MainAction;

import events.AppEventBus;
import views.EmptyContentView;

public class EmptyOrdersView extends EmptyContentView {

    @BindView(R.id.createNewOrder)
    Button createOrderButton;

    @BindView(R.id.iconImageView)
    ImageView iconImageView;


    public EmptyOrdersView(final Context context) {
        super(context);
    }

    public EmptyOrdersView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyOrdersView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EmptyOrdersView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * super.initView runs first, and both bound fields must be set by then or the listener calls
     * below throw.
     */
    @Override
    protected void initView() {
        super.initView();
        createOrderButton.setOnClickListener(new CreateOrderClickListener(this));
        iconImageView.setOnClickListener(new RefreshClickListener(this));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.view_empty_orders;
    }

    /**
     * Both message setters throw UnsupportedOperationException, so callers must not set text on
     * this view.
     */
    @Override
    public void setMassage(final int text) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setMassage(final String text) {
        throw new UnsupportedOperationException();
    }


    final void inflateLayout() {
        AppEventBus.getDefault().post(MainAction.OPEN_LIKES_CONTAINER);
    }
}
