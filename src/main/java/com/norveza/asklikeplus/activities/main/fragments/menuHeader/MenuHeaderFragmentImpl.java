/*
 * Fills the drawer header from the cached client data, three presenters and several JobManager2
 * jobs, whose results arrive as presenter callbacks or as event bus events. Each load starts an
 * icon pulse through startPulse, and each result resets the update label through
 * updateRefreshState, which reads canRefresh. The job checks live in LoadingState rather than in
 * fields, so the label follows the job manager. The click listeners call back into the
 * package-private load and claim methods, and bonus state results claim the bonus when
 * receiveBonusAfterLoad is set and the fresh state shows it due.
 */
package com.norveza.asklikeplus.activities.main.fragments.menuHeader;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bumptech.glide.Glide;
import com.lanmelor.asklikesdk.ask.data.OwnerData;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.state.DailyBonusStateResult;
import com.lanmelor.asklikesdk.backend.workers.common.bonus.claim.DailyBonusClaimResult;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserAccessLevelProperties;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserTopState;
import com.lanmelor.asklikesdk.flow.results.OwnerDataResult;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.MainAction;
import com.norveza.asklikeplus.activities.main.fragments.settings.AvatarSettings;
import com.norveza.asklikeplus.client.manager.JobManager2;
import com.norveza.asklikeplus.dailybonus.BonusDialogHelper;
import com.norveza.asklikeplus.mvp.presenters.LoadTopStatePresenter;
import com.norveza.asklikeplus.mvp.presenters.LoadUserAccessLevelPropertiesPresenter;
import com.norveza.asklikeplus.mvp.presenters.LoadUserPointsPresenter;
import com.norveza.asklikeplus.mvp.views.LoadTopStateView;
import com.norveza.asklikeplus.mvp.views.LoadUserAccessLevelPropertiesView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import de.hdodenhof.circleimageview.CircleImageView;
import events.AppEventBus;

/**
 * Header of the main drawer (layout fragment_menu_header): the owner's avatar, background, name
 * and short link, the daily bonus gift with the time to the next one, and the boost, client type
 * and top state icons, each pulsing while its data loads. A tap on the update text reloads all.
 */
public class MenuHeaderFragmentImpl extends MenuHeaderBaseFragment {

    TextView updateTextView;
    TextView userNameTextView;
    TextView bonusTextView;
    TextView userShortLinkTextView;
    ImageView clientTypeImageView;
    ImageView giftImageView;
    ImageView boostImageView;
    ImageView backgroundImageView;
    ImageView topStateImageView;
    CircleImageView userAvatarCircleImageView;

    /**
     * Pulse flags handed to startPulse; a set flag makes it skip starting a second pulse on that
     * icon.
     */
    boolean boostAnimating, clientTypeAnimating, giftAnimating, topStateAnimating;
    /**
     * boostRequested: a boost tap waits for the access level; bonusAvailable: cached by the last
     * updateBonusViews; receiveBonusAfterLoad: claim the bonus when the next state load shows it
     * due.
     */
    boolean boostRequested, bonusAvailable, receiveBonusAfterLoad;

    /**
     * GLOBAL with a tag makes this one presenter instance shared with other views that inject the
     * same tag.
     */
    @InjectPresenter(type = PresenterType.GLOBAL, tag = LoadUserAccessLevelPropertiesPresenter.TAG)
    LoadUserAccessLevelPropertiesPresenter boostPresenter;
    @InjectPresenter(type = PresenterType.GLOBAL, tag = LoadUserPointsPresenter.TAG)
    LoadUserPointsPresenter profilePresenter;
    /**
     * Local to this fragment, unlike the two shared presenters above.
     */
    @InjectPresenter
    LoadTopStatePresenter topStatePresenter;

    private final LoadingState loadingState = new LoadingState();

    /** What the header is waiting for, as the job manager knows it. */
    static final class LoadingState {
        boolean isClientTypeLoading() {
            return JobManager2.INSTANCE.isGeneralPropertiesJobActive();
        }

        boolean isBonusStateLoading() {
            return JobManager2.INSTANCE.isTimeToNextBonusJobActive();
        }

        boolean isBonusReceiving() {
            return JobManager2.INSTANCE.isDailyBonusJobActive();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu_header;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        updateTextView.setOnClickListener(new RefreshClickListener(this));
        giftImageView.setOnClickListener(new ProfileClickListener(this));
        boostImageView.setOnClickListener(new BoostClickListener(this));
        clientTypeImageView.setOnClickListener(new ClientTypeClickListener(this));
        topStateImageView.setOnClickListener(new TopStateClickListener(this));
        // Shows the cached owner and bonus data at once, before any reload finishes.
        reloadUserViews();
        updateRefreshState();
    }

    LoadingState getLoadingState() {
        return loadingState;
    }

    void loadClientType() {
        JobManager2.INSTANCE.loadGeneralProperties();
        // The job starts even when the pulse is skipped because the view is gone.
        startPulse(clientTypeImageView, new ClientTypeAnimationListener(this), clientTypeAnimating);
    }

    void loadBonusState() {
        JobManager2.INSTANCE.loadTimeToNextBonus();
        startPulse(giftImageView, new GiftAnimationListener(this), giftAnimating);
    }

    void receiveBonus() {
        JobManager2.INSTANCE.getDailyBonus();
        // Shares the gift icon, and so the gift pulse, with loadBonusState.
        startPulse(giftImageView, new GiftAnimationListener(this), giftAnimating);
    }

    void loadTopState() {
        // Does nothing while the presenter is not injected.
        if (topStatePresenter != null) {
            topStatePresenter.load();
        }
    }

    void hideTopState() {
        // Posted to the icon's queue so the hide runs on the UI thread after the current work.
        topStateImageView.post(new HideTopStateRunnable(this));
    }

    /** Only one refresh at a time. */
    boolean canRefresh() {
        // A null presenter counts as idle; the client type job is not checked, so its load doesn't
        // block a refresh.
        return !(boostPresenter != null && boostPresenter.isLoading())
                && !(topStatePresenter != null && topStatePresenter.isLoading())
                && !loadingState.isBonusStateLoading() && !loadingState.isBonusReceiving();
    }

    /** The owner data, news counters, top prices and daily tip are loaded again. */
    void reloadUserData() {
        // Results come back as events; OwnerDataResult is handled below and redraws the header.
        JobManager2.INSTANCE.loadOwnerData();
        JobManager2.INSTANCE.refreshNewsCounters();
        JobManager2.INSTANCE.loadTopPrices();
        JobManager2.INSTANCE.loadDailyTip();
    }

    /** Shows what the client data holds now. */
    void reloadUserViews() {
        // Returns before the views are bound.
        if (userNameTextView == null) {
            return;
        }
        // With no owner cached only the bonus views are filled.
        OwnerData owner = getOwnerData();
        if (owner != null) {
            userNameTextView.setText(owner.getName());
            // A short link of name shows as @name.
            userShortLinkTextView.setText("@" + owner.getShortLink());
            // Glide ties each load to this fragment's lifecycle; each image loads only when its
            // setting allows it and a URL is present.
            if (AvatarSettings.getInstance().isLoadProfileAvatar() && owner.getPhotoURL() != null) {
                Glide.with(this).load(owner.getPhotoURL()).into(userAvatarCircleImageView);
            }
            if (AvatarSettings.getInstance().isLoadProfileBackground() && owner.getBackgroundImageURL() != null) {
                Glide.with(this).load(owner.getBackgroundImageURL()).centerCrop().into(backgroundImageView);
            }
        }
        updateBonusViews();
    }

    void updateRefreshState() {
        if (updateTextView != null) {
            // The label says updating while any load that canRefresh checks is running.
            updateTextView.setText(canRefresh() ? R.string.updateTxt : R.string.updatingProfileDataTxt);
        }
    }

    /** A job counts as running while its result is delivered, so its state is read once that ends. */
    private void updateRefreshStateAfterJob() {
        if (updateTextView != null) {
            updateTextView.post(this::updateRefreshState);
        }
    }

    /** The stored time to the next bonus, in seconds: 0 means the gift can be taken now. */
    private void updateBonusViews() {
        long seconds = getClient().getLastUpdateMillis();
        // Zero or less counts as due.
        bonusAvailable = seconds <= 0;
        if (bonusTextView != null) {
            if (bonusAvailable) {
                bonusTextView.setText(R.string.label_daily_bonus);
            } else {
                // Hours and minutes with the seconds dropped: 3725 shows as 1:02, and 59 as 0:00.
                bonusTextView.setText(String.format("%d:%02d", seconds / 3600, seconds / 60 % 60));
            }
        }
    }

    /** Pulses the icon once; its listener repeats the pulse while the data loads. */
    private void startPulse(ImageView view, Animation.AnimationListener listener, boolean running) {
        // The view flag check stops a pulse on a view that is no longer shown.
        if (running || view == null || !isViewExists) {
            return;
        }
        // Fades to 30% over 400 ms and back once, about 800 ms a cycle.
        Animation pulse = new AlphaAnimation(1f, 0.3f);
        pulse.setDuration(400);
        pulse.setRepeatCount(1);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setAnimationListener(listener);
        view.startAnimation(pulse);
    }

    @Override
    public void onStartLoadUserAccessLevelProperties() {
        startPulse(boostImageView, new BoostAnimationListener(this), boostAnimating);
    }

    /** A tap on the boost icon opens the boost purchases once the level is known. */
    @Override
    public void onSuccessLoad(UserAccessLevelProperties properties) {
        updateRefreshState();
        // The request is cleared before posting so one tap opens the screen once.
        if (boostRequested) {
            boostRequested = false;
            AppEventBus.getInstance().post(MainAction.OPEN_PURCHASES_BOOST_SCREEN);
        }
    }

    /** A failed load ends the refresh too (its toast comes from the base); the boost tap is dropped. */
    @Override
    public void onFailureLoad(LoadUserAccessLevelPropertiesView.Error error) {
        super.onFailureLoad(error);
        // A pending boost tap is dropped so a later successful load doesn't open the purchases
        // screen unasked.
        boostRequested = false;
        updateRefreshState();
    }

    @Override
    public void onFailure(LoadTopStateView.Error error) {
        super.onFailure(error);
        updateRefreshState();
    }

    @Override
    public void onStartLoadTopState() {
        startPulse(topStateImageView, new TopStateAnimationListener(this), topStateAnimating);
    }

    @Override
    public void onSuccess(UserTopState topState) {
        updateRefreshState();
        if (topStateImageView != null) {
            // A null state or missing time stats hides the icon as an out-of-top result does.
            boolean inTop = topState != null && topState.getTimeStats() != null && topState.getTimeStats().isUserInTop();
            topStateImageView.setVisibility(inTop ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DailyBonusStateResult result) {
        // Runs first so bonusAvailable reflects this result before the claim check below.
        updateBonusViews();
        updateRefreshStateAfterJob();
        if (receiveBonusAfterLoad) {
            // Cleared even when the bonus isn't due, so a later state load claims nothing without
            // a new request.
            receiveBonusAfterLoad = false;
            if (bonusAvailable) {
                receiveBonus();
            }
        }
    }

    /** A claimed bonus is shown in its dialog. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DailyBonusClaimResult result) {
        updateBonusViews();
        updateRefreshStateAfterJob();
        // The dialog needs an attached activity; other claim results only redraw the countdown.
        if (result == DailyBonusClaimResult.GOT && getActivity() != null) {
            BonusDialogHelper.showBonusDialog(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OwnerDataResult result) {
        // Redraws from the cached data for every result, failures included.
        reloadUserViews();
    }
}
