/*
 * Fills the third likes tab's video and earning cards from two sources. ExtraPointsPresenterImpl
 * reads the earning service on resume and on a PointsEvent, and calls back setConnectionState,
 * setAvailability and setProgress. AdColonyManager is registered between onStart and onStop and
 * calls the onAdColony methods that enable or disable the video button. The loading layout is
 * shown in initViews and swapped for the content in postInit, and a help dialog handed in through
 * showAlertDialog is closed with the view.
 */
package com.norveza.asklikeplus.activities.main.fragments.likes.extraPoints;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.AdColonyView;
import com.norveza.asklikeplus.base.LazyInitFragment;
import com.norveza.asklikeplus.service.events.PointsEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ads.adcolony.AdColonyManager;
import utils.LayoutSwapHelper;

/**
 * Third likes tab (layout fragment_extra_points): a video card (AdColony reward) and an earning
 * card that starts the earning service, with its progress.
 */
public class ExtraPointsFragment extends LazyInitFragment implements ExtraPointsStatusListener, AdColonyView {

    ImageButton helpImageButton;
    TextView titleTextView;
    Button watchVideoButton;
    Button tapJoyButton;
    ViewAnimator viewAnimator;
    TextView tapJoyShortDescriptionTextView;
    CardView adColonyCardView;
    TextView adcolonyShortDescriptionTextView;
    CardView tapJoyCardView;

    ExtraPointsPresenter presenter;
    private AlertDialog alertDialog;
    private LayoutSwapHelper loadingAnimator;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_extra_points;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        presenter = new ExtraPointsPresenterImpl(this);
        helpImageButton.setOnClickListener(new HelpClickListener(this));
        watchVideoButton.setOnClickListener(new ShowAdClickListener(this));
        tapJoyButton.setOnClickListener(new StartEarningClickListener(this));
        // Stays disabled until AdColonyManager reports a video through onAdColonyAvailable.
        watchVideoButton.setEnabled(false);
        loadingAnimator = new LayoutSwapHelper(viewAnimator, R.id.contentLayout, R.id.loadingContentLayout, 1200);
        // The loading layout shows first; postInit swaps in the content layout.
        loadingAnimator.showLoadingContentLayout2();
    }

    @Override
    protected void postInit() {
        super.postInit();
        loadingAnimator.showContentLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister2 in onStop, so video callbacks are tied to the started state of
        // the tab.
        AdColonyManager.INSTANCE.register2(this, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the service state each time the tab returns; onPause stops the progress timer
        // that this may start.
        presenter.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stop();
    }

    @Override
    public void onStop() {
        super.onStop();
        AdColonyManager.INSTANCE.unregister2(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (alertDialog != null) {
            // Dismissed here so the dialog doesn't outlive the view it was shown from.
            alertDialog.dismiss();
            alertDialog = null;
        }
        // Drops the helper's hold on the view animator of the destroyed view.
        loadingAnimator.clearReference();
    }

    /** Keeps the shown help dialog so it is closed with the view. */
    final void showAlertDialog(AlertDialog dialog) {
        alertDialog = dialog;
    }

    /** The earning service started, restarted or stopped. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PointsEvent event) {
        presenter.refresh();
    }

    @Override
    public void setAvailability(AvailabilityState state) {
        if (tapJoyButton != null) {
            // Only AVAILABLE enables the start button; IN_PROGRESS and UNAVAILABLE both disable
            // it, so a running or pending cycle can't be started again from here.
            tapJoyButton.setEnabled(state == AvailabilityState.AVAILABLE);
        }
    }

    @Override
    public void setConnectionState(ConnectionState state) {
        if (tapJoyCardView != null) {
            // Any state but CONNECTED, the pending IN_PROGRESS included, dims the card to half
            // opacity.
            tapJoyCardView.setAlpha(state == ConnectionState.CONNECTED ? 1f : 0.5f);
        }
    }

    @Override
    public void setProgress(int percent) {
        if (tapJoyShortDescriptionTextView != null) {
            // A progress of 42 shows as "42 %".
            tapJoyShortDescriptionTextView.setText(percent + " %");
        }
    }

    @Override
    public void onAdColonyAvailable(int reward) {
        if (watchVideoButton != null) {
            watchVideoButton.setEnabled(true);
            // A reward of 5 shows as "+5 LP".
            adcolonyShortDescriptionTextView.setText("+" + reward + " LP");
        }
    }

    @Override
    public void onAdColonyUnavailable() {
        if (watchVideoButton != null) {
            watchVideoButton.setEnabled(false);
        }
    }

    @Override
    public void onAdColonyChecking() {
        // While AdColony is still checking, the video button behaves as if no video were
        // available.
        onAdColonyUnavailable();
    }
}
