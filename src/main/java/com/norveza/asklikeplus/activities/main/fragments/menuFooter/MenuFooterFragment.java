/*
 * Fills the menu footer with a daily tip, the owner's follower, answer, like and gift counts, a
 * new-likes badge, a row of social contact buttons with news counters, and a terms link. Data is
 * read from the ClientData singleton during init, and read again each time an event-bus result
 * reports OK, with every handler running on the main thread. onCreate must build countersManager
 * before initViews hands it to newsCountersView. Each click listener calls back into this
 * fragment, either for a link or for the info dialog.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuFooter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lanmelor.asklikesdk.ask.data.CountersData;
import com.lanmelor.asklikesdk.ask.data.OwnerData;
import com.lanmelor.asklikesdk.flow.results.OwnerDataResult;
import com.lanmelor.asklikesdk.backend.workers.common.dailytip.UserLanguageResult;
import com.lanmelor.asklikesdk.backend.workers.common.data.NewsCountersContainer;
import com.lanmelor.asklikesdk.backend.workers.common.status.check.StatusCheckResult;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters.CounterItem;
import com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters.CounterSource;
import com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters.CountersManager;
import com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters.DefaultCountersManager;
import com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters.NewsCountersView;
import com.norveza.asklikeplus.activities.main.fragments.menuFooter.views.newsCounters.PreferencesCounterStorage;
import com.norveza.asklikeplus.base.LazyInitFragment;
import com.norveza.asklikeplus.client.state.ClientData;
import com.norveza.asklikeplus.terms.TermsDialog;
import com.norveza.asklikeplus.terms.TermsDialogConfig;

import app.prefs.DailyTipPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.FontUtils;
import utils.log.Logger;

public class MenuFooterFragment extends LazyInitFragment {

    @BindView(R.id.dailyTipTextView)
    TextView dailyTipTextView;

    @BindView(R.id.likesTextView)
    TextView likesCounterTextView;

    @BindView(R.id.questionsTextView)
    TextView questionsCounterTextView;

    @BindView(R.id.followersTextView)
    TextView followersCounterTextView;

    @BindView(R.id.giftsTextView)
    TextView giftsCounterTextView;

    @BindView(R.id.termsOfServiceTextView)
    TextView termsOfServiceTextView;

    @BindView(R.id.newLikesCountTextView)
    TextView newLikesCountTextDrawable;

    @BindView(R.id.newsCountersView)
    NewsCountersView newsCountersView;

    @BindView(R.id.newsCountersTitleTextView)
    TextView newsCountersTitleTextView;

    @BindView(R.id.newsCountersFooterTextView)
    TextView newsCountersFooterTextView;

    @BindView(R.id.dailyTipTitleTextView)
    TextView dailyTipTitleTextView;

    /**
     * Created in onCreate and shared with newsCountersView; updateNewsCounters later swaps its
     * source. It is null until onCreate runs, which updateNewsCounters guards against.
     */
    private CountersManager countersManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counter state is kept through PreferencesCounterStorage, and the first source wraps
        // whatever settings ClientData holds at this moment.
        countersManager = new DefaultCountersManager(new PreferencesCounterStorage(getApplicationContext()), new NewsCountersAdapter(getNewsCountersData()));
    }

    @Override
    protected boolean isInitButterKnife() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu_footer;
    }

    @Override
    protected void initViews(View rView) {
        super.initViews(rView);
        // LinkMovementMethod makes the links inside the HTML tip text respond to taps.
        dailyTipTextView.setMovementMethod(LinkMovementMethod.getInstance());
        newsCountersView.setCountersManager(countersManager);
        // Each id here is also the key that getSocialLink and NewsCountersAdapter look up in the
        // settings counters map.
        newsCountersView.setItems(buildNewsCounters());
        newsCountersView.setTitleView(newsCountersTitleTextView);
        newsCountersView.setFooterView(newsCountersFooterTextView);
        newLikesCountTextDrawable.setBackgroundColor(getColorFromRes(R.color.grey_400));
        // Clickable and focusable let the plain text view take the taps that open the terms
        // dialog.
        termsOfServiceTextView.setClickable(true);
        termsOfServiceTextView.setFocusable(true);
        termsOfServiceTextView.setOnClickListener(new TermsClickListener(this));
        FontUtils.applyFontToViews(R.string.font_roboto_medium, termsOfServiceTextView);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Shows the tip cached in DailyTipPrefs straight away; a newer tip arrives through the
        // UserLanguageResult event.
        loadDailyTip();
        updateOwnerCounters(getOwnerData());
        updateNewsCounters(getNewsCountersData());
    }

    private List<CounterItem> buildNewsCounters() {
        final List<CounterItem> res = new ArrayList<>();
        res.add(new CounterItem("facebook", R.drawable.btn_contact_facebook_selector, new FacebookClickListener(this)));
        res.add(new CounterItem("play_market", R.drawable.btn_contact_play_market_selector, new PlayMarketClickListener(this)));
        res.add(new CounterItem("vk", R.drawable.btn_contact_vk_selector, new VkClickListener(this)));
        res.add(new CounterItem("instagram", R.drawable.btn_contact_instagram_selector, new InstagramClickListener(this)));
        res.add(new CounterItem("tumblr", R.drawable.btn_contact_thumblr_selector, new TumblrClickListener(this)));
        return res;
    }

    /**
     * Returns the resource URL stored under key, or null when ClientData has no settings yet. The
     * key must exist in the counters map. Every listener treats null as "do nothing".
     */
    String getSocialLink(String key) {
        final NewsCountersContainer data = getNewsCountersData();
        return data == null ? null : data.getCounters().get(key).getResourceURL();
    }

    /**
     * Builds a cancelable TermsDialog with a single Done button and an EmptyDialogCallback, and
     * creates a new dialog on every call.
     */
    final void showInfoDialog() {
        final TermsDialogConfig cfg = new TermsDialogConfig();
        cfg.setCancelable(true);
        cfg.setPositiveButtonResId(R.string.done);
        cfg.setCallback(new EmptyDialogCallback(this));
        final TermsDialog dialog = new TermsDialog(getBaseActivity(), cfg);
        dialog.show();
    }

    /**
     * An OK status check means the settings may have changed, so the news counters are rebuilt
     * from ClientData; any other result is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final StatusCheckResult result) {
        if(result == StatusCheckResult.OK) {
            updateNewsCounters(getNewsCountersData());
        }
    }

    /**
     * Refreshes the owner counters only on OK; other results leave the values already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final OwnerDataResult status){
        if(status == OwnerDataResult.OK){
            updateOwnerCounters(getOwnerData());
        }
    }

    /**
     * Saves the new tip before showing it, so the next init can show it from DailyTipPrefs without
     * waiting for another event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final UserLanguageResult result) {
        if(result == UserLanguageResult.OK){
            final String newTip = result.getDailyTip().getText();
            DailyTipPrefs.saveDailyTip(getApplicationContext(), newTip);
            showDailyTip(newTip);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateOwnerCounters(final OwnerData data) {
        if(data != null){
            if(isViewExists) {
                followersCounterTextView.setText(String.valueOf(data.getFollowersCount()));
                final CountersData counters = data.getCountersData();
                // Without counts data, the answer, like and gift views keep their previous text
                // while the follower count still updates.
                if (counters != null) {
                    questionsCounterTextView.setText(String.valueOf(counters.getAnswers()));
                    likesCounterTextView.setText(String.valueOf(counters.getLikes()));
                    giftsCounterTextView.setText(String.valueOf(counters.getGifts()));
                }
                final int newLikesCount = data.getNewLikesCount();
                // A non-zero count shows as a badge with a plus sign, for example 3 new likes
                // gives "+3". Zero sets the badge to GONE, so it takes no space.
                if (newLikesCount != 0) {
                    newLikesCountTextDrawable.setVisibility(View.VISIBLE);
                    newLikesCountTextDrawable.setText("+" + String.valueOf(newLikesCount));
                } else {
                    newLikesCountTextDrawable.setVisibility(View.GONE);
                }
            }
        } else {
            Logger.error("devuser", "OWNER DATA NULL!", getClass().getSimpleName());
        }
    }


    private void loadDailyTip() {
        final String dailyTip = DailyTipPrefs.getDailyTip(getApplicationContext());
        showDailyTip(dailyTip);
    }

    private void showDailyTip(final String dailyTip) {
        // A null tip and the stored literal "empty" both hide the tip and its title together.
        if (dailyTip != null && !TextUtils.equals(dailyTip, "empty")) {
            // The tip is parsed as HTML, so markup and links in it are rendered.
            dailyTipTextView.setText(Html.fromHtml(dailyTip));
            dailyTipTextView.setVisibility(View.VISIBLE);
            dailyTipTitleTextView.setVisibility(View.VISIBLE);
        } else {
            dailyTipTextView.setVisibility(View.GONE);
            dailyTipTitleTextView.setVisibility(View.GONE);
        }
    }

    /**
     * This runs from init and from events, so it needs all three of the manager, the container and
     * the view to be non-null, and otherwise does nothing.
     */
    private void updateNewsCounters(final NewsCountersContainer container) {
        if (countersManager != null && container != null && newsCountersView != null) {
            final CounterSource source = new NewsCountersAdapter(container);
            // isEnabled is true only when no counter is visible, and in that case the whole
            // counters view is hidden and the manager keeps its old source. For example, settings
            // with one visible counter show the view and pass the new adapter to the manager.
            if (source.isEnabled()) {
                if (newsCountersView.getVisibility() != View.GONE) {
                    newsCountersView.setVisibility(View.GONE);
                }
            } else {
                if (newsCountersView.getVisibility() != View.VISIBLE) {
                    newsCountersView.setVisibility(View.VISIBLE);
                }
                countersManager.setSource(source);
            }
        }
    }

    /**
     * Both getters read the ClientData singleton at call time, so they reflect its latest state
     * and may return null before data has loaded.
     */
    private static OwnerData getOwnerData() {
        return getClientInstance().getOwnerData();
    }

    private static NewsCountersContainer getNewsCountersData() {
        return getClientInstance().getSettings();
    }

    private static ClientData getClientInstance() {
        return ClientData.getInstance();
    }
}
