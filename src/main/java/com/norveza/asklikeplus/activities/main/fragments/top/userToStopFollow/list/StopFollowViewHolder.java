/*
 * Renders one row of the stop-follow list: a coloured @short link, a button whose text carries the
 * penalty points with an inline icon, and an avatar loaded after a delay when AvatarSettings
 * allows it. Each holder registers itself on AppEventBus at construction and shares the
 * JobManager2 singleton with its click listeners, which read topUser and call showProgress. bind
 * must run before any listener reads topUser. refreshFollowState then picks button or spinner by
 * asking JobManager2 which user its active job targets, and stop-follow results and the fragment's
 * ON_DESTROY_VIEW arrive later as bus events.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow;
import com.lanmelor.asklikesdk.flow.follow.StopFollowUser;
import com.lanmelor.asklikesdk.utils.logutils.executors.UIThread;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.settings.AvatarSettings;
import com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow.FragmentEvent;
import com.norveza.asklikeplus.client.manager.JobManager2;
import com.norveza.asklikeplus.client.manager.events.StopFollowEvent;

import java.util.concurrent.TimeUnit;

import events.AppEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.BorderConfig;
import utils.FontUtils;
import utils.ImageSpanHelper;
import utils.ImageLoadTask;
import utils.RoundedCornersTransformation;
import utils.log.Logger;

public class StopFollowViewHolder extends RecyclerView.ViewHolder {

    private static int instanceCounter = 0;

    private CardView cardView;
    private TextView shortLinkView;
    private ImageView avatarView;
    private View progressLayout;
    private Button stopFollowButton;

    private final static int accentColor = Color.parseColor("#00796B");

    private UIThread uiThread = UIThread.getInstance();
    private ImageLoadTask avatarLoader;

    /*
        Используем для отображения количества баллов, которые получаем после отписки
        */
    private ImageSpanHelper spanStyler;

    private String stopFollowText;

    /**
     * Maximum gap of 1000 ms between two avatar taps for CopyLinkClickListener to treat them as a
     * double tap.
     */
    static final long doubleTapWindow = TimeUnit.SECONDS.toMillis(1);

    /**
     * Used by the click listener to start jobs and by refreshFollowState to inspect the running
     * job.
     */
    JobManager2 followManager;

    /**
     * Set by bind and cleared on ON_DESTROY_VIEW, so the listeners check it for null before use.
     */
    UserToStopFollow topUser;
    /**
     * Holds the last penalty value rendered on the button, -1 before the first bind, so the button
     * text is rebuilt only when that value changes.
     */
    private int boundPosition = -1;

    StopFollowViewHolder(View view, Bitmap likeIcon) {
        super(view);

        // Unregistered only when the ON_DESTROY_VIEW event arrives.
        AppEventBus.getInstance().register(this);

        followManager = JobManager2.instance;

        cardView = (CardView) view.findViewById(R.id.cardView);
        shortLinkView = (TextView) view.findViewById(R.id.shortLinkTextView);
        avatarView = (ImageView) view.findViewById(R.id.avatarImageView);
        progressLayout = view.findViewById(R.id.progressLayout);
        stopFollowButton = (Button) view.findViewById(R.id.stopFollowButton);
        stopFollowButton.setOnClickListener(new StopFollowClickListener(this));

        /*Используем для раскраски текста*/
        stopFollowText = view.getContext().getString(R.string.stopFollowText);

        // The icon bitmap comes from the adapter, so every holder draws the same instance.
        spanStyler = new ImageSpanHelper(stopFollowButton, likeIcon);

        avatarView.setOnLongClickListener(new ProfileLinkLongClickListener(this));
        avatarView.setOnClickListener(new CopyLinkClickListener(this));

        FontUtils.applyFontToViews(R.string.font_roboto_regular, stopFollowButton, progressLayout);
        FontUtils.applyFontToViews(R.string.font_roboto_medium, shortLinkView);
    }

    /**
     * Called on every bind and rebind by UserListAdapter; the steps below read the new topUser, so
     * it is assigned first.
     */
    void bind(UserToStopFollow user) {

        this.topUser = user;

        bindShortLink();
        bindPoints();

        if (AvatarSettings.getInstance().isLoadAvatarsInFollowedList())
            loadAvatar();
        else
            avatarView.setImageDrawable(null);

        // A recycled holder may still show the previous row's spinner or button, so the state is
        // recomputed on every bind.
        refreshFollowState();

    }

    private void refreshFollowState() {

        boolean isFollowTaskActive = followManager.isStopFollowOnTopUserJobActive();

        if (isFollowTaskActive) {

            UserToStopFollow activeUser = followManager.getStopFollowTopUser();

            // Only the row whose user id matches the job's user shows the spinner; other rows keep
            // the button while the job runs.
            if (activeUser != null && activeUser.getId() == this.topUser.getId())
                showProgress();
            else
                showStopFollowButton();

        } else {
            showStopFollowButton();
        }

    }

    private void bindShortLink() {

        //Имя пользователя - делаем его зеленым
        String shortLinkText = "@".concat(this.topUser.getUserShortLink());

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(accentColor);

        Spannable sb = new SpannableString(shortLinkText);
        sb.setSpan(colorSpan, 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        shortLinkView.setText(sb);
    }

    private void bindPoints() {

        int penaltiesForStopFollowText = topUser.getPenaltiesForStopFollowing();

        // Example: penalties 5 then 5 skips the rebuild, while 5 then 7 reformats stopFollowText
        // with 7.
        if (boundPosition == -1 || boundPosition != penaltiesForStopFollowText) {

            boundPosition = penaltiesForStopFollowText;

            String followbtText = String.format(stopFollowText, penaltiesForStopFollowText);

            // The button text is applied through ImageSpanHelper, which was built around
            // stopFollowButton and the like icon, rather than by setText here.
            spanStyler.insertImageSpan(followbtText, "[12345]");

        }

    }

    //TODO: Вынести метод загрузки аватарки в отдельный класс - ViewHolder'ы должны заниматься только внешним видом итемов списка!
    private void loadAvatar() {

        // Clears the previous user's avatar at once so a recycled row does not show it during the
        // load delay.
        avatarView.setImageDrawable(null);

        /*
            TODO: Если таск ещё не был запущен надо отменить загрузку, если загрузка ещё не запустилась
         */

        if (avatarLoader != null) {
            // A load still pending from the previous bind is cancelled so it cannot draw into this
            // view after rebinding.
            avatarLoader.cancel();
            avatarLoader = null;
        }

        Context context = avatarView.getContext();

        String avaurl = topUser.getAvatarURL();

        // Swaps thumbnail path segments for the larger size: .../thumb_big/a.jpg becomes
        // .../normal/a.jpg, and URLs without either segment pass unchanged.
        String largeAvatarUrl = avaurl.replace("/thumb/", "/normal/").replace("/thumb_big/", "/normal/");

        avatarLoader = new ImageLoadTask(context, avatarView, largeAvatarUrl);


        // Rounds only the top corners, matching the card's corner radius.
        avatarLoader.addListener(new RoundedCornersTransformation(new BorderConfig(cardView.getRadius())
                .setTop(true)
                .setLeft(true)
                .setRight(true)
                .setBottom(false)));

        // The load is posted through UIThread to run after 1100 ms.
        uiThread.post(avatarLoader, 1100L);


    }

    /**
     * Also called by StopFollowClickListener. It hides the button and makes it unclickable so a
     * second job cannot start from this row; INVISIBLE keeps the button's layout space.
     */
    final void showProgress() {

        if (progressLayout.getVisibility() != View.VISIBLE)
            progressLayout.setVisibility(View.VISIBLE);

        if (stopFollowButton.getVisibility() != View.INVISIBLE) {
            stopFollowButton.setVisibility(View.INVISIBLE);
            stopFollowButton.setClickable(false);
        }

    }

    private void showStopFollowButton() {

        if (progressLayout.getVisibility() != View.GONE)
            progressLayout.setVisibility(View.GONE);

        if (stopFollowButton.getVisibility() != View.VISIBLE) {
            stopFollowButton.setVisibility(View.VISIBLE);
            stopFollowButton.setClickable(true);
        }
    }

    /**
     * After ON_DESTROY_VIEW the holder is off the bus and topUser is null, so later taps do
     * nothing or only log.
     */
    @Subscribe
    public void onEvent(FragmentEvent fe) {

        if (fe == FragmentEvent.ON_DESTROY_VIEW) {
            AppEventBus.getInstance().unregister(this);
            topUser = null;

        }

    }

    static void logError(String message) {
        Logger.error("dev", message, "UserToStopFollowViewHolder", "top_user_list");
    }

    /**
     * Delivered on the main thread to every registered holder, whatever row the result concerns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopFollowEvent event) {

        StopFollowUser result = event.getResult();

        switch (result) {

            // On success only the spinner is hidden and the button stays invisible;
            // UserListAdapter removes the row on its next reload.
            case OK:
                progressLayout.setVisibility(View.GONE);
                break;

            case NOT_FOLLOWING_ON_BACKEND:

            case NOT_ENOUGH_POINTS:

            case PARSE_EXCEPTION:

            case IO_EXCEPTION:

            // Every failure result restores the button so the user can try again.
            case BACKEND_EXCEPTION:
                showStopFollowButton();
                break;

            // Any other StopFollowUser value throws, so each new enum value needs a case here.
            default:
                throw new UnsupportedOperationException();

        }


    }

}
