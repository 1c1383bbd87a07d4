/*
 * Statistics page that lists like attempts vertically under pull-to-refresh. ButterKnife binds the
 * views; initViews then builds the adapter and wires each swipe to a background reload whose
 * completion stops the spinner. onDestroyView stops the adapter's loading.
 */
package com.norveza.asklikeplus.activities.main.fragments.testStatistics.likeAttempts;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.base.LazyInitFragment;

/**
 * Fragment displays list of all like attempts
 */
public class LikeAttemptsFragment extends LazyInitFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;

    LikeAttemptsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_like_attempts;
    }

    @Override
    protected boolean isInitButterKnife() {
        return true;
    }

    @Override
    protected void initViews(View content) {
        super.initViews(content);
        // No load starts here, so the list stays empty until the first pull-to-refresh.
        adapter = new LikeAttemptsAdapter(getActivityLayoutInflater());
        adapter.setListener(new AttemptsLoadedListener() {
            @Override
            public void onAttemptsLoaded() {
                // Runs after a background load, by which time unbinding may have cleared
                // refreshLayout.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.loadAttempts();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks the adapter destroyed so a load that finishes after the view is gone leaves it
        // untouched.
        adapter.destroy();
    }
}
