/*
 * Fragment that shows top users in a staggered grid, with pull-to-refresh and an empty-state
 * panel. initViews builds the adapter, layout manager and both refresh widgets, init wires a
 * TopListViewDelegate into a TopListPresenterImpl, and onViewCreated starts that presenter and
 * attaches a ScrollSwipeController. The presenter side drives the screen back through
 * showTopUsers, showProgress and hideProgress. EmptyStateObserver swaps between the list and the
 * empty panel as the adapter changes. onDestroyView releases and nulls each helper and then posts
 * ON_DESTROY. FollowOnTopUserJob results arrive through onEvent and are turned into user messages.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.lanmelor.asklikesdk.flow.results.FollowResult;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.top.topListFragment.adapter.TopUserAdapter;
import com.norveza.asklikeplus.base.LazyInitFragment;
import com.norveza.asklikeplus.client.manager.jobs.FollowOnTopUserJob;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import events.AppEventBus;
import utils.DisplayUtils;
import utils.LayoutSwapHelper;
import utils.cursor.ScrollSwipeController;
import views.EmptyContentContract;

public class TopListFragment extends LazyInitFragment implements SwipeRefreshLayout.OnRefreshListener, TopListContent {

    /**
     * These three fields are assigned by TopListFragmentUnbinder; they are package-private so
     * EmptyStateObserver can read them.
     */
    @BindView(R.id.emptyContentView)
    EmptyContentContract emptyContentView;

    @BindView(R.id.topUsersRecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Package-private so EmptyStateObserver can read its item count; it is null after
     * onDestroyView.
     */
    TopUserAdapter adapter;

    private ScrollSwipeController refreshHelper;
    private LayoutSwapHelper contentAnimator;
    private TopListPresenter topPresenter;
    private TopListView topPresenterImpl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top_users;
    }

    @Override
    protected boolean isInitButterKnife() {
        return true;
    }

    @Override
    protected void initViews(View myView) {
        super.initViews(myView);

        ViewAnimator viewAnimator = (ViewAnimator) myView.findViewById(R.id.viewAnimator);
        // The view animator starts on the loading layout and stays there until postInit switches
        // it to the content layout.
        contentAnimator = new LayoutSwapHelper(viewAnimator, R.id.contentLayout,
                R.id.loadingContentLayout, 1100L);
        contentAnimator.showLoadingContentLayout2();

        adapter = new TopUserAdapter(getActivityLayoutInflater());
        // The observer is registered before the adapter is attached, so the adapter's first
        // onChanged already swaps the views.
        adapter.registerAdapterDataObserver(new EmptyStateObserver(this));
        recyclerView.setAdapter(adapter);


        int spanCount = DisplayUtils.computeSpanCount(getBaseActivity(), 220);
        // StaggeredGridLayoutManager rejects a span count below 1, so a zero result from
        // computeSpanCount is raised to one column.
        if (spanCount == 0) {
            spanCount = 1;
        }
        int orientation = StaggeredGridLayoutManager.VERTICAL;
        StaggeredGridLayoutManager staggeredGridLayoutManager = new
                SmoothGridLayoutManager(this, spanCount, orientation);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        int refreshIndicatorColor = getColorFromTheme(R.attr.swipeRingColor);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(refreshIndicatorColor);
        // The list starts hidden to match the empty panel shown below; EmptyStateObserver reveals
        // it once the adapter reports items.
        swipeRefreshLayout.setVisibility(View.GONE);

        emptyContentView.setIcon(R.drawable.icon_empty_top);
        // Swiping the empty panel and tapping its icon both lead to onRefresh, while its button
        // posts the enter-top event instead.
        emptyContentView.setOnRefreshListener(this);
        emptyContentView.setIconClickListener(new RefreshClickListener(this));
        emptyContentView.setButtonClickListener(new EnterTopClickListener(this));
        emptyContentView.setColorSchemeColors(refreshIndicatorColor);
        emptyContentView.show();
        emptyContentView.setButtonText(R.string.enterTopBtnTxt);
        emptyContentView.setMessageText(R.string.topListIsEmptyTxt);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The delegate receives this fragment as its TopListContent, and the presenter talks only
        // to the delegate.
        topPresenterImpl = new TopListViewDelegate(getBaseActivity(), this);
        topPresenter = new TopListPresenterImpl(topPresenterImpl);
    }

    @Override
    protected void postInit() {
        super.postInit();
        contentAnimator.showContentLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // topPresenter is created in init, so init must have run before this call or it throws
        // NullPointerException.
        topPresenter.start();

        // The controller needs both bound views, which are available once the view exists.
        refreshHelper = new ScrollSwipeController(swipeRefreshLayout, recyclerView);
        refreshHelper.attach();
    }

    @Override
    public void onDestroyView() {
        // Every helper is released and set to null, so showTopUsers, showProgress and hideProgress
        // must not be called after this point.
        emptyContentView.release();
        emptyContentView = null;

        refreshHelper.detach();
        refreshHelper.release();
        refreshHelper = null;

        contentAnimator.clearReference();
        contentAnimator = null;

        adapter.release();
        adapter = null;

        // The delegate is detached before the presenter is stopped.
        topPresenterImpl.detach();
        topPresenterImpl = null;

        topPresenter.stop();
        topPresenter = null;

        // ON_DESTROY is posted before super.onDestroyView runs.
        AppEventBus.getInstance().post(FragmentEvent.ON_DESTROY);
        super.onDestroyView();
    }

    @Override
    public void showTopUsers(List<TopUser> topUsers) {
        // The empty/list swap happens only if the adapter reports the change through onChanged.
        adapter.setUsers(topUsers);
    }

    @Override
    public void showProgress() {
        // Both indicators are set because only one of the two views is visible at any time.
        swipeRefreshLayout.setRefreshing(true);
        emptyContentView.startRefreshing();
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
        emptyContentView.stopRefreshing();
    }

    /**
     * Обработчик событий по подписке
     * @param resultEvent событие
     */
    @Subscribe
    public void onEvent(FollowOnTopUserJob.ResultEvent resultEvent) {
        FollowResult result = resultEvent.getResult();
        // Each failure maps to one message resource; both already-following cases share a message,
        // and GOT_POINT shows nothing.
        switch (result) {
            case USER_NOT_IN_TOP:
                // This showMessage belongs to com.norveza.asklikeplus.ui.AppEventBus, a different
                // class from the imported events.AppEventBus.
                com.norveza.asklikeplus.ui.AppEventBus.showMessage(R.string.userNotInTopMsg);
                break;
            case ALREADY_FOLLOWING_ON_BACKEND:
            case ALREADY_FOLLOWING_ON_ASK:
                com.norveza.asklikeplus.ui.AppEventBus.showMessage(R.string.alreadyFollowedOnUserTxt);
                break;
            case USER_NOT_FOLLOWED_ERROR:
                com.norveza.asklikeplus.ui.AppEventBus.showMessage(R.string.userNotFollowedWhileFollowingTopUserMsg);
                break;
            case PARSE_EXCEPTION:
                com.norveza.asklikeplus.ui.AppEventBus.showMessage(R.string.parseExceptionWhileFollowingMsg);
                break;
            case IO_EXCEPTION:
                com.norveza.asklikeplus.ui.AppEventBus.showMessage(R.string.connectionErrorMsg);
                break;
            case INVALID_PROFILE:
                com.norveza.asklikeplus.ui.AppEventBus.showMessage(R.string.invalidProfileWhileFollowingTopUserMsg);
                break;
            case BACKEND_EXCEPTION:
                com.norveza.asklikeplus.ui.AppEventBus.showMessage(R.string.beckendErrorWhileFollowingTopUserMsg);
                break;
            case GOT_POINT:
                break;
            default:
                // Any FollowResult constant not listed above ends up here and throws.
                throw new UnsupportedOperationException();
        }

    }

    @Override
    public void onRefresh() {
        // Swipe on the list, swipe on the empty panel and the icon tap all reach this one method.
        topPresenter.refresh();
    }
}
