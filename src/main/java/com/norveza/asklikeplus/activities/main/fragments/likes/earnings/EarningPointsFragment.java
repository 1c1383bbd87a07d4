/*
 * Shows the earning-points page: a progress button that starts and stops earning, a thread-mode
 * switch, an auto-follow switch, a tutorial button and a boost button. The fragment is the view
 * for EarningsPresenterImpl, which drives the button through enableButton, disableButton,
 * showWaitState and showProgress. The presenter is created in onCreateView, started in init,
 * refreshed on resume, has its timer stopped on pause and is stopped when the view is destroyed.
 * Small listener classes in this package call back into the fragment for clicks and switch
 * changes. Event-bus events re-read the config and profile so the auto-follow switch and boost
 * icon follow their changes.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.earnings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;

import events.AppEventBus;

import com.lanmelor.asklikesdk.backend.workers.common.data.AccessLevelState;
import com.lanmelor.asklikesdk.backend.workers.common.data.UserAccessLevelProperties;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.MainAction;
import com.norveza.asklikeplus.base.LazyInitFragment;
import com.norveza.asklikeplus.client.ContainerEvent;
import com.norveza.asklikeplus.client.UserPropertiesEvent;
import com.norveza.asklikeplus.client.state.ClientData;
import com.norveza.asklikeplus.client.state.ConfigReader;

import i.a.a.a.p;
import i.a.a.a.v;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.prefs.AppFlagsPrefs;
import app.prefs.AppLongsPrefs;
import app.prefs.EarnPointsFacade;

import utils.FontUtils;
import utils.LayoutSwapHelper;

import views.earningPointsButton.ButtonState;
import views.earningPointsButton.ProgressButton;

public class EarningPointsFragment extends LazyInitFragment implements EarningPointsView {
    /**
     * Five seconds in milliseconds, used as the snackbar duration in onBoostClicked.
     */
    private static final long SNACKBAR_DURATION_MS = TimeUnit.SECONDS.toMillis(5);

    @BindView(R.id.earningPointsButton)
    ProgressButton earningPointsButton;
    @BindView(R.id.gottenPointsTextView)
    TextView gottenPointsTextView;
    @BindView(R.id.threadEarningModeSwitch)
    SwitchCompat threadEarningModeSwitch;
    @BindView(R.id.autoFollowOnTopUsersSwitch)
    SwitchCompat autoFollowOnTopUsersSwitch;
    @BindView(R.id.descriptionImageButton)
    ImageButton descriptionImageButton;
    @BindView(R.id.boostImageButton)
    ImageButton boostImageButton;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Package-visible so the listener classes can call it; it is null before onCreateView and
     * replaced with a new instance each time the view is created.
     */
    EarningsPresenter presenter;
    /**
     * Shows the loading layout from initViews until postInit switches to the content layout.
     */
    private LayoutSwapHelper loadingAnimator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earn_points;
    }

    @Override
    protected boolean isInitButterKnife() {
        return true;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        descriptionImageButton.setOnClickListener(new ShowTutorialClickListener(this));
        boostImageButton.setOnClickListener(new BoostClickListener(this));

        earningPointsButton.setListener(new EarningButtonListener(this));

        ViewAnimator viewAnimator = (ViewAnimator) rootView.findViewById(R.id.viewAnimator);
        loadingAnimator = new LayoutSwapHelper(viewAnimator, R.id.contentLayout, R.id.loadingContentLayout, 1200);
        loadingAnimator.showLoadingContentLayout2();

        // The switch is checked when earnings are not stable, and ThreadEarningModeListener stores
        // the inverse of the checked state, so the switch and the stored setting agree.
        threadEarningModeSwitch.setChecked(!EarnPointsFacade.isStableEarnings(getActivity()));
        // Listeners are attached only after the initial setChecked calls, so restoring saved state
        // does not stop earning or log analytics events.
        threadEarningModeSwitch.setOnCheckedChangeListener(new ThreadEarningModeListener(this));

        autoFollowOnTopUsersSwitch.setChecked(AppFlagsPrefs.getInstance().getFlag("is_auto_following_while_earning_points"));
        autoFollowOnTopUsersSwitch.setOnCheckedChangeListener(new AutoFollowCheckListener(this));
        // May hide the auto-follow switch and force it off, and also sets the boost icon.
        refreshAutoFollow();

        FontUtils.applyFontToViews(R.string.font_roboto_light, autoFollowOnTopUsersSwitch);
        FontUtils.applyFontToViews(R.string.font_roboto_light, threadEarningModeSwitch);
    }

    final void showTutorial() {
        // Scrolls to the top before the tutorial sequence is built and shown.
        scrollView.fullScroll(View.FOCUS_UP);
        v targetView = new v();
        targetView.a(TimeUnit.SECONDS.toMillis(5L));
        targetView.a(android.support.v4.content.ContextCompat.getColor(getApplicationContext(), R.color.red_500));

        i.a.a.a.i_2 sequence = new i.a.a.a.i_2(getActivity());
        sequence.a(targetView);
        sequence.a(
                new p(getActivity())
                        .a((View) earningPointsButton)
                        .b(R.string.earningPointsButtonDescription)
                        .a(R.string.gotIt)
                        .a()
        ).b();
    }

    /**
     * Runs only when the switch is bound. Any NullPointerException while reading the config leaves
     * auto-follow disallowed, which hides the switch.
     */
    private void refreshAutoFollow() {
        if (autoFollowOnTopUsersSwitch != null) {
            boolean isAutoFollowAllowed = false;
            try {
                ConfigReader configReader = new ConfigReader(ClientData.getInstance().getConfig());
                isAutoFollowAllowed = configReader.getBoolean("is_should_auto_follow_on_top_user");
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            autoFollowOnTopUsersSwitch.setVisibility(isAutoFollowAllowed ? View.VISIBLE : View.GONE);
            // When auto-follow is not allowed, the stored flag is cleared and the switch is
            // unchecked with its listener detached, so this automatic change logs no event and
            // sends no STOP. The listener is then re-attached for later user changes.
            if (!isAutoFollowAllowed) {
                AppFlagsPrefs.getInstance().setFlag("is_auto_following_while_earning_points", false);
                autoFollowOnTopUsersSwitch.setOnCheckedChangeListener(null);
                autoFollowOnTopUsersSwitch.setChecked(false);
                autoFollowOnTopUsersSwitch.setOnCheckedChangeListener(new AutoFollowCheckListener(this));
            }
            refreshBoostButton();
        }
    }

    /**
     * Leaves the icon unchanged unless the button, a profile and an access level state all exist.
     * Persistent levels get the default icon; other levels pick one of six numbered icons.
     */
    private void refreshBoostButton() {
        if (boostImageButton != null) {
            UserAccessLevelProperties userProfile = ClientData.getInstance().getProfile();
            if (userProfile != null) {
                AccessLevelState accessLevelState = userProfile.getAccessLevelState();
                if (accessLevelState != null) {
                    if (accessLevelState.isPersistent()) {
                        boostImageButton.setImageResource(R.drawable.ic_boost_promo_button_def);
                    } else {
                        int boostItemNumber = AppLongsPrefs.getInstance().getLongValue("boost_item_number").intValue();
                        // -1 means no item number is stored, so it is derived from the level. For
                        // example, level -3 gives abs 3 and (3 - 1) % 6 = 2, so icon 2; level 7
                        // gives 6 % 6 = 0. Level 0 gives -1 % 6 = -1 in Java, which falls to the
                        // default case.
                        if (boostItemNumber == -1) {
                            int premiumLevel = Math.abs(userProfile.getAccessLevelProperties().getLevel());
                            //если значение не сохранено, тогда вытаскиваем locked-item по номеру уровня
                            boostItemNumber = (premiumLevel - 1) % 6;
                        }
                        // Numbers outside 0 to 5 also fall back to icon 0.
                        switch (boostItemNumber) {
                            case 0:
                                boostImageButton.setImageResource(R.drawable.ic_boost_promo_button_0);
                                break;
                            case 1:
                                boostImageButton.setImageResource(R.drawable.ic_boost_promo_button_1);
                                break;
                            case 2:
                                boostImageButton.setImageResource(R.drawable.ic_boost_promo_button_2);
                                break;
                            case 3:
                                boostImageButton.setImageResource(R.drawable.ic_boost_promo_button_3);
                                break;
                            case 4:
                                boostImageButton.setImageResource(R.drawable.ic_boost_promo_button_4);
                                break;
                            case 5:
                                boostImageButton.setImageResource(R.drawable.ic_boost_promo_button_5);
                                break;
                            default:
                                boostImageButton.setImageResource(R.drawable.ic_boost_promo_button_0);
                                break;
                        }
                    }
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before the base call, so the presenter already exists when view setup and init
        // use it.
        presenter = new EarningsPresenterImpl(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped along with the view; onResume and onPause only refresh it and
        // stop its timer.
        presenter.stop();

        loadingAnimator.clearReference();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopTimer();
    }

    // VIEWS
    @Override
    public void enableButton() {
        // Null checks let presenter callbacks arrive safely while no view is bound.
        if (earningPointsButton != null) {
            earningPointsButton.setState(ButtonState.ENABLED);
            earningPointsButton.startAnimation(createOnAnimation());
        }
    }

    @Override
    public void disableButton() {
        if (earningPointsButton != null) {
            // Progress is reset to 0 before switching to DISABLED; only enable and disable play an
            // animation.
            earningPointsButton.setProgressAndRefresh(0, false);
            earningPointsButton.setState(ButtonState.DISABLED);
            earningPointsButton.startAnimation(createOffAnimation());
        }
    }

    @Override
    public void showWaitState() {
        if (earningPointsButton != null) {
            // WAIT shows the progress bar full.
            earningPointsButton.setProgressAndRefresh(earningPointsButton.getMaxProgress(), false);
            earningPointsButton.setState(ButtonState.WAIT);
        }
    }

    private Animation createOnAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.on_animation);
    }

    private Animation createOffAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.off_animation);
    }

    @Override
    public void showProgress(int progress) {
        if (earningPointsButton != null) {
            earningPointsButton.setProgress(progress);
        }
    }

    @Override
    public void showSubtitle(String subtitle) {
        if (earningPointsButton != null && autoFollowOnTopUsersSwitch != null) {
            // The rate prefix follows the auto-follow switch; for example, when it is checked, a
            // subtitle of "30" becomes "2 LP/30 " followed by the seconds text.
            String strToDisplay = (autoFollowOnTopUsersSwitch.isChecked() ? "2 LP/" : "1 LP/") + subtitle + " " + getString(R.string.secText);
            earningPointsButton.setSubtitle(strToDisplay);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showGottenPoints(int gottenPoints) {
        // The whole string is upper-cased, including the localized prefix; for example, 15 points
        // ends in "+15 LP".
        String str = (getString(R.string.getPointsWithLastSwitch) + " +" + gottenPoints + " " + "LP").toUpperCase();
        gottenPointsTextView.setText(str);
    }

    // BUS
    @Override
    protected void postInit() {
        super.postInit();
        // Replaces the loading layout shown since initViews with the content layout.
        loadingAnimator.showContentLayout();
    }

    /**
     * A ContainerEvent re-reads the config, which also refreshes the boost icon; a
     * UserPropertiesEvent refreshes only the boost icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ContainerEvent event) {
        refreshAutoFollow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserPropertiesEvent userPropertiesEvent) {
        refreshBoostButton();
    }

    /**
     * Does nothing without a profile and access level state, like refreshBoostButton.
     */
    final void onBoostClicked() {
        UserAccessLevelProperties userProfile = ClientData.getInstance().getProfile();
        AccessLevelState accessLevelState = userProfile == null ? null : userProfile.getAccessLevelState();
        if (accessLevelState == null) {
            return;
        }
        // Persistent levels open the boost purchase screen directly. Other levels show a snackbar
        // with the access level's name, whose prolong action opens the same screen.
        if (accessLevelState.isPersistent()) {
            AppEventBus.getInstance().post(MainAction.OPEN_PURCHASES_BOOST_SCREEN);
        } else {
            showSnackbar(userProfile.getAccessLevelProperties().getName(), SNACKBAR_DURATION_MS, R.string.prolong, new BoostPurchaseClickListener(this));
        }
    }
}
