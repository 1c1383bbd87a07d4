/*
 * Shows the users-to-stop-follow list in a grid with pull-to-refresh, plus an empty-state view
 * that can also refresh. onCreate builds the presenter and reads the theme colour and column
 * count. initViews wires the adapter, its empty-list reload listener and change observer, the
 * layout manager and both refresh controls. onViewCreated registers the presenter on the bus.
 * Refresh gestures and empty lists go through the presenter, which calls back showLoading,
 * hideLoading and showError. onDestroyView releases these pieces and posts ON_DESTROY_VIEW.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import events.AppEventBus;

import butterknife.BindView;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow.list.UserListAdapter;
import com.norveza.asklikeplus.base.LazyInitFragment;

import utils.DisplayUtils;
import utils.LayoutSwapHelper;
import utils.cursor.ScrollSwipeController;

import views.EmptyContentView;

public class UsersToStopFollowFragment extends LazyInitFragment implements SwipeRefreshLayout.OnRefreshListener,
        UsersView {
    @BindView(R.id.emptyContentView)
    EmptyContentView emptyContentView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private LayoutSwapHelper loader;
    UserListAdapter adapter;
    private ScrollSwipeController refresher;
    /**
     * Both values stay at -1 until onCreate fills them in.
     */
    private int ringColor = -1;
    private int columnCount = -1;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UsersPresenterImpl(this);
        ringColor = getColorFromTheme(R.attr.swipeRingColor);
        columnCount = computeColumnCount();
    }

    /**
     * Gives the column count for 220 dp columns. It falls back to 1 when computeSpanCount returns
     * 0, because GridLayoutManager rejects a span count below 1.
     */
    private int computeColumnCount() {
        final int columnWidthDP = 220;
        int result = DisplayUtils.computeSpanCount(getBaseActivity(), columnWidthDP);
        if (result == 0) {
            result = 1;
        }
        return result;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.register();
        // The controller is attached here and then detached and released in onDestroyView, so each
        // view creation gets a fresh one.
        refresher = new ScrollSwipeController(swipeRefreshLayout, recyclerView);
        refresher.attach();
    }

    @Override
    public void onDestroyView() {
        // The change observer null-checks emptyContentView and the reload listener null-checks
        // presenter, and both fields are cleared below.
        emptyContentView.release();
        emptyContentView = null;
        refresher.detach();
        refresher.release();
        refresher = null;
        presenter.unregister();
        presenter = null;
        AppEventBus.getInstance().post(FragmentEvent.ON_DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unfollow_users;
    }

    @Override
    protected boolean isInitButterKnife() {
        return true;
    }

    @Override
    protected void initViews(final View rootView) {
        super.initViews(rootView);
        final ViewAnimator viewAnimator = (ViewAnimator) rootView.findViewById(R.id.viewAnimator);
        // The content and progress ids and 1200L go to LayoutSwapHelper. The loading layout shows
        // until postInit switches to the content.
        loader = new LayoutSwapHelper(viewAnimator, R.id.contentLayout, R.id.progressBar, 1200L);
        loader.showLoadingContentLayout2();
        adapter = UserListAdapter.create(getActivityLayoutInflater());
        adapter.setListener(new StopFollowReloadListener(this));
        // The observer is registered before setAdapter, so it catches the first data change. Until
        // then, the starting visibilities set below apply.
        adapter.registerAdapterDataObserver(new AdapterChangeObserver(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setVerticalScrollBarEnabled(true);
        final SmoothGridLayoutManager layoutManager = new SmoothGridLayoutManager(this, getApplicationContext(), columnCount);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ringColor);
        // The list starts hidden and the empty view starts shown. The observer swaps them once the
        // adapter reports items.
        swipeRefreshLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setEnabled(true);
        emptyContentView.setOnRefreshListener(this);
        emptyContentView.setColorSchemeColors(ringColor);
        emptyContentView.setVisibility(View.VISIBLE);
        emptyContentView.setMassage(R.string.usersToStopListIsEmptyTxt);
    }

    @Override
    protected void postInit() {
        super.postInit();
        loader.showContentLayout();
    }

    UsersPresenter presenter;

    @Override
    public void onRefresh() {
        // Both refresh controls come here, so a pull on either one starts the same load.
        presenter.loadUsers();
    }

    @Override
    public void showLoading() {
        // Both views are set, so whichever of the two is visible shows progress.
        swipeRefreshLayout.setRefreshing(true);
        emptyContentView.showRefreshing();
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
        emptyContentView.hideRefreshing();
    }

    @Override
    public void showError(final int messageId) {
        // Goes through the UI AppEventBus class, not the events bus the presenter registers on.
        com.norveza.asklikeplus.ui.AppEventBus.showMessage(messageId);
    }

}
