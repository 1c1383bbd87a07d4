/*
 * Shows the question list for the selected user. The data source and list presenter are built in
 * onCreate and the views are wired in initViews. The presenter then drives the screen through the
 * QuestionsView methods, while the adapter's observer switches between the list and the
 * empty-state view. A CREATE_ORDER action or event stores a question link in the data source and
 * reloads, and OPEN_USER makes the posted name the selected user and refreshes.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.questions;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.lanmelor.asklikesdk.ask.data.OwnerData;
import com.lanmelor.asklikesdk.ask.data.QuestionData;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.likes.questions.adapters.QuestionAction;
import com.norveza.asklikeplus.activities.main.fragments.likes.questions.adapters.QuestionsAdapter;
import com.norveza.asklikeplus.base.LazyInitFragment;
import com.norveza.asklikeplus.client.state.ClientData;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ads.AdsHelper;
import utils.LayoutSwapHelper;
import views.EmptyContentContract;
import views.LoadingFooterView;

public class QuestionsFragment extends LazyInitFragment implements SwipeRefreshLayout.OnRefreshListener, QuestionsView {

    private LayoutSwapHelper animatorHelper;
    @BindView(R.id.emptyContentView)
    EmptyContentContract emptyContentView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.questionsListView)
    ListView questionsListView;
    /**
     * Package-visible because the scroll and retry listeners call it directly; it is null after
     * onDestroyView.
     */
    QuestionsPresenter presenter;
    private LoadingFooterView footerView;
    QuestionsAdapter adapter;
    private QuestionsPresenter2 dataSource;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter receives the data source, so the data source must be created first. The
        // parent fragment must implement QuestionsHost, or the cast throws ClassCastException.
        dataSource = new QuestionsPresenterImpl(getApplicationContext(), this);
        presenter = new QuestionsListPresenterImpl(getBaseActivity(), dataSource, (QuestionsHost) getParentFragment());
        footerView = new LoadingFooterView(getActivity());
        adapter = new QuestionsAdapter(getActivityLayoutInflater(), getColorFromRes(R.color.teal_700));
        // Registered once per fragment instance, so the same observer keeps serving recreated
        // views. It relies on its own NullPointerException catch when no view exists.
        adapter.registerDataSetObserver(new QuestionsDataObserver(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_questions;
    }

    @Override
    protected boolean isInitButterKnife() {
        return true;
    }

    @Override
    protected void initViews(View root) {
        ViewAnimator animator = (ViewAnimator) root.findViewById(R.id.viewAnimator);
        // The loading layout stays visible until postInit calls showContentLayout.
        animatorHelper = new LayoutSwapHelper(animator, R.id.contentLayout, R.id.loadingContentLayout, 1200L);
        animatorHelper.showLoadingContentLayout();
        int scheme = getColorFromTheme(R.attr.swipeRingColor);
        // The empty-state view has its own pull-to-refresh, wired to this fragment like the
        // list's, so refreshing works whichever of the two is visible.
        emptyContentView.setOnRefreshListener(this);
        emptyContentView.setIconClickListener(new RetryClickListener(this));
        emptyContentView.setColorSchemeColors(scheme);
        emptyContentView.setIcon(R.drawable.icon_no_questions);
        emptyContentView.setButtonClickListener(new ShareLinkClickListener(this));
        emptyContentView.setButtonText(R.string.openOwnerProfileTxt);
        // The list starts hidden behind a prepared empty state, and the data observer swaps them
        // once the adapter has questions.
        updateEmptyState();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(scheme);
        swipeRefreshLayout.setVisibility(View.GONE);
        questionsListView.setDivider(null);
        questionsListView.setDividerHeight(0);
        questionsListView.addFooterView(footerView);
        questionsListView.setAdapter(adapter);
        questionsListView.setOnScrollListener(new QuestionsScrollListener(this));
    }

    /**
     * Chooses the empty-state message. With no selected short link, or one equal to the owner's
     * ignoring case (owner "Alice", selected "alice"), the owner text and profile button appear;
     * any other user gets the other-user text without the button. If owner data or its short link
     * is null, nothing changes and show is not called.
     */
    final void updateEmptyState() {
        OwnerData ownerData = getClientInstance().getOwnerData();
        if (ownerData != null) {
            String shortLink = ownerData.getShortLink();
            String selectedShortLink = getClientInstance().getShortLink2();
            if (shortLink != null) {
                if (isSameUserName(shortLink, selectedShortLink) || TextUtils.isEmpty(selectedShortLink)) {
                    emptyContentView.setMessageText(R.string.ownerQuestionsListIsEmptyText);
                    emptyContentView.showButton();
                } else {
                    emptyContentView.setMessageText(R.string.otherQuestionsListIsEmptyText);
                    emptyContentView.hideButton();
                }
                emptyContentView.show();
            }
        }

    }


    private static boolean isSameUserName(String firstName, String secondName) {
        // String.valueOf turns null into "null", so a null name never throws and only matches null
        // or a literal "null".
        return String.valueOf(firstName).toLowerCase().equals(String.valueOf(secondName).toLowerCase());
    }

    final void hideEmptyState() {
        emptyContentView.hide();
    }

    @Override
    protected void postInit() {
        presenter.start();
        animatorHelper.showContentLayout();
    }

    @Override
    public void showLoading() {
        footerView.showContent();
    }

    @Override
    public void hideLoading() {
        footerView.hideContent();
    }

    @Override
    public void showQuestions(List<QuestionData> questions) {
        adapter.setQuestions(questions);
    }

    @Override
    public void appendQuestions(List<QuestionData> questions) {
        adapter.addQuestions(questions);
    }

    @Override
    public void showRefreshing() {
        swipeRefreshLayout.setRefreshing(true);
        emptyContentView.startRefreshing();
    }

    @Override
    public void hideRefreshing() {
        // Both fields are null-checked, so this may be called after onDestroyView or unbinding has
        // cleared them.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (emptyContentView != null) {
            emptyContentView.stopRefreshing();
        }
    }

    @Override
    public void onDestroyView() {
        emptyContentView.release();
        emptyContentView = null;
        animatorHelper.clearReference();
        animatorHelper = null;
        presenter.release();
        presenter = null;
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuestionAction action) {
        if (action == QuestionAction.CREATE_ORDER) {
            AdsHelper.INSTANCE.tryShowAd();
            dataSource.setQuestionLink(action.getQuestion().getQuestionLinkData());
            presenter.reload();
        }
    }


    @Subscribe
    public void onEvent(QuestionsEvent event) {
        switch (event) {
            case CREATE_ORDER:
                dataSource.setQuestionLink(event.getQuestionLink());
                presenter.reload();
                break;
            case OPEN_USER:
                AdsHelper.INSTANCE.tryShowAd();
                ClientData.getInstance().setShortLink(event.getUserName());
                presenter.refresh();
                break;
            default:
                throw new IllegalStateException();
        }
    }

    private static ClientData getClientInstance() {
        return ClientData.getInstance();
    }
}
