/*
 * Presenter for the main screen that shows the user's like points, reports errors and sends the
 * support email. onStart registers it on the event bus and shows the cached counter. onStop
 * unregisters it, so PointsResult events only reach it between those calls. The view passed in
 * must also be a KeyboardAwareActivity, which is used for navigation and strings.
 */
package com.norveza.asklikeplus.activities.main;

import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.SdkVersion;
import com.norveza.asklikeplus.base.KeyboardAwareActivity;
import com.norveza.asklikeplus.base.Navigator;
import com.norveza.asklikeplus.client.AppClient;
import com.norveza.asklikeplus.client.state.ClientData;
import com.lanmelor.asklikesdk.backend.workers.common.results2.PointsResult;
import events.AppEventBus;
import utils.share.EmailFailureCallback;
import utils.share.ShareIntents;
import utils.share.ShareMessageBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

class MainPresenter implements MainView2, EmailFailureCallback {

    private PointsView view;
    private KeyboardAwareActivity activity;

    public MainPresenter(PointsView view) {
        // The same object is stored twice; a view that is not a KeyboardAwareActivity fails here
        // with ClassCastException.
        this.activity = (KeyboardAwareActivity) view;
        this.view = view;
    }

    @Override
    public void onStart() {
        AppEventBus.getInstance().register(this);

        // If the client data or its counter is not loaded yet, the NullPointerException is printed
        // and no points are shown until an OK event arrives.
        try {
            final int counter = ClientData.getInstance().getCounter().getLikePoints();
            view.showPoints(counter);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        AppEventBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        Navigator.getInstance().openPurchases(activity);
    }

    @Override
    public void onDestroy() {
        Navigator.getInstance().openLaunch(activity);
        // Opens the launch screen first, then logs out, both against the same activity.
        Navigator.getInstance().logout(activity);
    }

    @Override
    public void sendSupportEmail() {
        // Passing this as the callback routes a missing email app to onFailure.
        ShareIntents.sendEmail(activity, new ShareMessageBuilder()
                .setEmail(getSupportEmailAddress())
                .setSubject(getSupportEmailBody())
                .setText(getStandardEmailText())
                .setChooserTitle(getSendEmailText())
                .build(), this);
    }

    private String getSupportEmailBody() {
        // Builds the subject as the topic text plus the user id and SDK tag, e.g. "Topic (id: 42,
        // tag)".
        return getString(R.string.supportEmailTopicText) + String.format(" (id: %s, %s)", getUserId(), SdkVersion.versionTag);
    }

    private String getSupportEmailAddress() {
        return "contact@mail.example";
    }

    private String getStandardEmailText() {
        return getString(R.string.standardEmailSupportText) + ": ";
    }

    private String getSendEmailText() {
        return getString(R.string.sendEmailUsingText);
    }

    private static int getUserId() {
        return AppClient.instance.getProfile().getId();
    }

    private String getString(int resourceId) {
        return activity.getString(resourceId);
    }

    /**
     * Delivered on the main thread, so the view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PointsResult result) {
        switch (result) {
            case OK:
                view.showPoints(result.getUserPointsData().getLikePoints());
                break;
            case IO_EXCEPTION:
                view.showError(R.string.connectionErrorMsg);
                break;
            case BACKEND_EXCEPTION:
                view.showError(R.string.errorWhileLoadUserPointsMsg);
                break;
            default:
                // Any result other than these three values throws.
                throw new IllegalStateException();
        }
    }

    @Override
    public void onFailure() {
        view.showError(R.string.noEmailClientsInstalledMsg);
    }
}
