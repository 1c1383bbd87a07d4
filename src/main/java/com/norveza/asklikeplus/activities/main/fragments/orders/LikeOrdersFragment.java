/*
 * Fragment that shows the user's like orders in a list, or an empty-state view when the list
 * adapter is empty. It builds a model and presenter in init and starts the presenter once the view
 * exists. It forwards user actions to the presenter: pull-to-refresh, delete-all, dialog callbacks
 * and order events from list rows. The presenter in turn calls the view methods here to update the
 * adapter and the refresh indicators.
 */
package com.norveza.asklikeplus.activities.main.fragments.orders;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeOrder;
import com.norveza.asklikeplus.InvalidInputException;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.orders.adapters.LikeOrdersAdapter;
import com.norveza.asklikeplus.activities.main.fragments.orders.adapters.OrderEvent;
import com.norveza.asklikeplus.activities.main.fragments.orders.dialogs.ShowQuestionDialogFragmentImpl;
import com.norveza.asklikeplus.base.LazyInitFragment;

import org.greenrobot.eventbus.Subscribe;

import ads.AdsHelper;
import events.AppEventBus;
import utils.LayoutSwapHelper;

import java.util.List;

public class LikeOrdersFragment extends LazyInitFragment implements
        SwipeRefreshLayout.OnRefreshListener, ShowQuestionDialogFragmentImpl.Callback, OrdersView {


    @BindView(R.id.ordersListView)
    ListView ordersListView;
    @BindView(R.id.deleteAllCompleteOrdersImageButton)
    ImageButton deleteAllCompleteOrdersImageButton;
    @BindView(R.id.emptyContentView)
    EmptyOrdersView emptyContentView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initViews; its data-set observer toggles which of the list and the empty view is
     * visible.
     */
    LikeOrdersAdapter adapter;

    /**
     * Used in observer.
     */
    boolean hasOrders = false;

    /**
     * Created together with the model in init, then destroyed and nulled in onDestroyView, so
     * presenter calls are only valid between those two points.
     */
    OrdersPresenter presenter;
    private OrdersModel model;

    private AppEventBus eventBus;
    private LayoutSwapHelper loadingAnimator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders;
    }

    /**
     * Returns false; this fragment registers itself on the local bus by hand in onViewCreated and
     * unregisters in onDestroyView.
     */
    @Override
    protected boolean useEventBus() {
        return false;
    }


    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Must be set before initViews, because the adapter is constructed with this bus and posts
        // row events on it.
        eventBus = AppEventBus.getLocal();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        eventBus = null;
    }


    @Override
    protected void initViews(final View fragmentView) {
        final ViewAnimator viewAnimator = (ViewAnimator) fragmentView.findViewById(R.id.viewAnimator);
        // The loading layout is shown first and swapped for the content layout in postInit, so
        // initViews must run before postInit.
        loadingAnimator = new LayoutSwapHelper(viewAnimator,
                R.id.contentLayout, R.id.loadingContentLayout, 1200L);
        loadingAnimator.showLoadingContentLayout2();

        final int swipeColor = getColorFromTheme(R.attr.swipeRingColor);
        // The list's swipe layout and the empty view share this fragment as refresh listener, so
        // pulling on either one calls presenter.refresh. The list starts hidden and the empty view
        // visible until the observer sees data.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(swipeColor);
        swipeRefreshLayout.setVisibility(View.GONE);

        emptyContentView.setOnRefreshListener(this);
        emptyContentView.setColorSchemeColors(swipeColor);
        emptyContentView.setVisibility(View.VISIBLE);

        adapter = new LikeOrdersAdapter(eventBus, getActivityLayoutInflater(), getTheme());
        adapter.registerDataSetObserver(new OrdersDataObserver(this));
        ordersListView.setDivider(null);
        ordersListView.setDividerHeight(0);
        ordersListView.setAdapter(adapter);

        deleteAllCompleteOrdersImageButton.setOnClickListener(new DeleteAllClickListener(this));
    }

    @Override
    protected void init(Bundle bundle) {
        model = new OrdersModelImpl(this);
        presenter = new OrdersPresenterImpl(this, model);
    }

    @Override
    protected void postInit() {
        super.postInit();
        loadingAnimator.showContentLayout();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers for OrderEvent from list rows; presenter.start relies on init having already
        // created the presenter.
        eventBus.register(this);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        eventBus.unregister(this);
        if (emptyContentView != null) {
            emptyContentView.release();
            emptyContentView = null;
        }
        loadingAnimator.clearReference();
        loadingAnimator = null;

        // destroy unregisters the presenter from the default bus, so job results arriving later no
        // longer reach the model released next.
        presenter.destroy();
        presenter = null;
        model.onDestroy();
        model = null;
    }


    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void setOrders(final List<LikeOrder> orders) {
        adapter.setOrders(orders);
    }

    /**
     * Both indicators are set because only one of the list and the empty view is visible at a
     * time.
     */
    @Override
    public void onLoadingStarted() {
        swipeRefreshLayout.setRefreshing(true);
        emptyContentView.showRefreshing();
    }

    @Override
    public void onLoadingFinished() {
        swipeRefreshLayout.setRefreshing(false);
        emptyContentView.hideRefreshing();
    }

    @Override
    public void removeOrder(final LikeOrder order) {
        adapter.removeOrder(order);
    }

    /**
     * Returns the adapter's first incomplete index, not the list size.
     */
    @Override
    public int getOrderCount() {
        return adapter.getFirstIncompleteIndex();
    }

    @Override
    public void removeCompleteOrders(final int firstIncompleteOrderIndex) {
        adapter.removeCompleteOrders(firstIncompleteOrderIndex);
    }

    @Override
    public void onLoadFailed() {
        adapter.clearOrders();
    }

    @Override
    public void delete(final LikeOrder order) {
        presenter.deleteOrder(order);
    }

    @Override
    public void makeOrder(final LikeOrder order) {
        presenter.placeOrder(order);
    }


    /**
     * Row events from the local bus. Each one first gives the ad helper a chance to show an ad. It
     * then stores the order on the model before asking the presenter to act, since cancelOrder and
     * showQuestion read the order back from the model. Any other event type throws
     * InvalidInputException.
     */
    @Subscribe
    public void onEvent(final OrderEvent event) {
        AdsHelper.INSTANCE.tryShowAd();
        switch (event.type) {
            case DELETE_ORDER:
                model.setOrderToDelete(event.order);
                presenter.cancelOrder();
                break;

            case SHOW_MORE:
                model.setShownOrder(event.order);
                presenter.showQuestion();
                break;

            default:
                throw new InvalidInputException(event.toString());
        }
    }
}
