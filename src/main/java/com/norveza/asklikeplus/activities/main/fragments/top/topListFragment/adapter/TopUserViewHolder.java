/*
 * Binds one top-list user into a card: avatar, name and short link, counters, remaining time in
 * the top, and a follow control that is a button, an in-progress label, a followed label, or
 * hidden. bind() fills everything from a TopUser; later follow changes arrive as event-bus events
 * and are matched by user id, so a recycled holder reacts only for the user it currently shows. A
 * follow is started through the shared job manager, only when the manager reports no follow job
 * active. The holder registers on the bus when built and, on the fragment's ON_DESTROY event,
 * cancels its avatar load, unregisters and drops its references.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.topListFragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanmelor.asklikesdk.ask.data.CountersData;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.lanmelor.asklikesdk.flow.results.FollowResult;
import com.lanmelor.asklikesdk.flow.follow.StopFollowUser;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.settings.AvatarSettings;
import com.norveza.asklikeplus.activities.main.fragments.top.topListFragment.FragmentEvent;
import com.norveza.asklikeplus.data.events.FollowedIdsEvent;
import com.norveza.asklikeplus.client.manager.JobManager2;
import com.norveza.asklikeplus.client.manager.events.StopFollowEvent;
import com.norveza.asklikeplus.client.manager.jobs.FollowOnTopUserJob;
import com.norveza.asklikeplus.client.state.ClientData;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ads.AdsHelper;
import events.AppEventBus;
import utils.BorderConfig;
import utils.FontUtils;
import utils.ImageLoadTask;
import utils.RoundedCornersTransformation;
import utils.TimeFormatter;
import utils.async.MainThreadExecutor;
import utils.log.Logger;

public class TopUserViewHolder extends RecyclerView.ViewHolder {
    private static final int ACCENT_COLOR = Color.parseColor("#00796B");
    /**
     * Replaced on every bind; read by the click listeners and the event handlers to know which
     * user this card shows.
     */
    TopUser topUser;
    private UserPopupMenu popupMenu;
    private Button subscribeButton;
    private CardView cardView;
    private ImageView avatarImageView;
    private TextView questionsTextView;
    private TextView giftsTextView;
    private TextView likesTextView;
    private TextView shortLinkTextView;
    private TextView titleTextView;
    private TextView timeTextView;

    private Context context;
    private String subscribeText = null;
    private ImageLoadTask imageLoadTask = null;
    private MainThreadExecutor mainThreadExecutor = MainThreadExecutor.getInstance();
    /**
     * -1 means the button text has never been built; otherwise it holds the points value the
     * current text was built from.
     */
    private int lastFollowers = -1;
    private Bitmap placeholder = null;
    /**
     * Computed once from the unformatted subscribe template in the constructor and reused on every
     * bind.
     */
    private int spanStart = -1, spanEnd = -1;
    private ProgressBar followingProgressBar;
    private JobManager2 jobManager = JobManager2.instance;

    public TopUserViewHolder(Bitmap placeholder, final View rootView) {
        super(rootView);
        subscribeButton = (Button)        rootView.findViewById(R.id.subscribeButton);
        avatarImageView = (ImageView)     rootView.findViewById(R.id.avatarImageView);
        shortLinkTextView = (TextView)    rootView.findViewById(R.id.shortLinkTextView);
        titleTextView = (TextView)        rootView.findViewById(R.id.titleTextView);
        likesTextView = (TextView)        rootView.findViewById(R.id.likesTextView);
        questionsTextView = (TextView)    rootView.findViewById(R.id.questionsTextView);
        giftsTextView = (TextView)        rootView.findViewById(R.id.giftsTextView);
        timeTextView = (TextView)         rootView.findViewById(R.id.timeTextView);
        followingProgressBar = (ProgressBar) rootView.findViewById(R.id.followingProgressBar);

        cardView = (CardView) rootView.findViewById(R.id.cardView);
        // With overlap prevention off the card does not inset its content for the rounded corners,
        // which is why loadAvatar rounds the avatar's top corners itself.
        cardView.setPreventCornerOverlap(false);

        avatarImageView.setOnLongClickListener(new View.OnLongClickListener() {
            String gainedMessage = null;

            @Override
            public boolean onLongClick(View v) {
                try {
                    Context context = v.getContext();
                    // Any null on this path is caught below, so the long press then just prints a
                    // trace and shows nothing.
                    int gainedFollowers = topUser.getFollowStats().getGotFollowersForCurrentSession();
                    // The format string is read once per listener and then reused.
                    if (gainedMessage == null) {
                        gainedMessage = context.getString(R.string.alreadyGainedFollowersText);
                    }
                    com.norveza.asklikeplus.ui.AppEventBus.showMessage(String.format(gainedMessage, gainedFollowers));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

        // Every holder subscribes for itself; the matching unregister happens only in the
        // ON_DESTROY handler.
        AppEventBus.getInstance().register(this);
        // The application context is used for strings, the image span and the avatar task.
        context = rootView.getContext().getApplicationContext();
        subscribeText = getString(R.string.subscribeText);
        // The icon span runs from the character before "[" up to "]"
        spanStart = subscribeText.indexOf("[") - 1;
        spanEnd = subscribeText.indexOf("]");
        this.placeholder = placeholder;
        // Item order matters: UserPopupMenu handles position 0 as opening the profile and position
        // 1 as copying its link.
        popupMenu = new UserPopupMenu(Arrays.asList(
                getString(R.string.goToAskProfileTxt),
                getString(R.string.copyUserURLTxt)
        ));
        ImageButton popupMenuImageButton = (ImageButton) rootView.findViewById(R.id.popupMenuImageButton);
        popupMenuImageButton.setOnClickListener(popupMenu);

        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(topUser != null) {
                    // Only one follow may run at a time, so taps on any card are ignored while a
                    // follow job is active.
                    if (!jobManager.isFollowOnTopUserJobActive()) {
                        AdsHelper.INSTANCE.tryShowAd();
                        // The card switches to the in-progress state before the job starts; a
                        // rebind during the job finds it again through getFollowingTopUser.
                        showFollowing();
                        jobManager.followOnTopUser(topUser);
                    }
                } else {
                    logError("Не удалось подписаться на пользователя, topUser [null]!");
                }
            }
        });

        FontUtils.applyFontToViews(
                R.string.font_roboto_light,
                questionsTextView,
                likesTextView,
                giftsTextView,
                timeTextView
        );
        FontUtils.applyFontToViews(
                R.string.font_roboto_regular,
                subscribeButton,
                titleTextView
        );
        FontUtils.applyFontToViews(
                R.string.font_roboto_medium,
                shortLinkTextView
        );
    }

    public void bind(TopUser topUser) {
        this.topUser = topUser;
        popupMenu.setTopUser(topUser);

        // Follow state, time, button text, counters and title are all reset from the new user so
        // no value leaks from a previously bound user.
        updateFollowState();
        updateTime();
        updateFollowersText();
        updateCounters();
        updateTitle();

        if (AvatarSettings.getInstance().isLoadAvatarsInTop()) {
            loadAvatar();
        } else {
            // Clearing the image keeps a recycled card from showing the previous user's avatar
            // when avatar loading is off.
            avatarImageView.setImageDrawable(null);
        }
    }

    private void updateFollowState() {
        int userId = topUser.getId();
        int ownerUserId = getSessionUserId();

        // Buttons are hidden for the session owner's own card, when there is no session (id -1),
        // and for a user marked -1 after a USER_NOT_IN_TOP result.
        if (userId == ownerUserId || ownerUserId == -1 || userId == -1) {
            hideButtons();
        } else if (topUser.isFollowedByOwner()) {
            showFollowed();
        } else {
            // A not-yet-followed user shows the in-progress state only if the active job is for
            // this same id; otherwise the plain follow button.
            if (jobManager.isFollowOnTopUserJobActive()) {
                TopUser followedTopUser = jobManager.getFollowingTopUser();
                if (followedTopUser != null && followedTopUser.getId() == userId) {
                    showFollowing();
                } else {
                    showFollowButton();
                }
            } else {
                showFollowButton();
            }
        }
    }

    private void updateTime() {
        long s = topUser.getRemainsToBeInTopSeconds();
        timeTextView.setText(TimeFormatter.formatDuration(s));
    }

    private void updateFollowersText() {
        int followingCount = topUser.getTopUserSettings().getPointsForFollow();

        // The spanned text is rebuilt only when the points value changes: binding a user worth 5
        // points after another worth 5 keeps the existing button text.
        if (lastFollowers == -1 || lastFollowers != followingCount) {
            lastFollowers = followingCount;

            String text = String.format(subscribeText, followingCount);
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            // The placeholder bitmap is drawn over the characters between spanStart and spanEnd in
            // the formatted text.
            builder.setSpan(new ImageSpan(context, placeholder), spanStart, spanEnd,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            subscribeButton.setText(builder, TextView.BufferType.SPANNABLE);
        }

    }

    private void updateCounters() {
        CountersData countersData = topUser.getCountersData();

        // Missing counters show the literal "error" in all three fields rather than stale numbers.
        if (countersData != null) {
            questionsTextView.setText(String.valueOf(countersData.getAnswers()));
            likesTextView.setText(String.valueOf(countersData.getLikes()));
            giftsTextView.setText(String.valueOf(countersData.getGifts()));
        } else {
            questionsTextView.setText("error");
            likesTextView.setText("error");
            giftsTextView.setText("error");
        }
    }

    private void updateTitle() {
        String fullDescription = String.valueOf(topUser.getTopUserSettings().getName()).trim();
        int length = fullDescription.length();
        Spanned descriptionText;
        // Names of 64 characters or more are cut: a 70-character name keeps its first 64
        // characters plus "…" before HTML parsing.
        if (length < 64) {
            descriptionText = Html.fromHtml(fullDescription);
        } else {
            descriptionText = Html.fromHtml(fullDescription.substring(0, 64).concat("…"));
        }
        String shortUrl = "@".concat(String.valueOf(topUser.getUserShortLink()));

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ACCENT_COLOR);
        Spannable spannable = new SpannableString(shortUrl);
        spannable.setSpan(foregroundColorSpan, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The title and the coloured "@shortlink" are joined on two lines, keeping the spans of
        // both parts.
        shortLinkTextView.setText(TextUtils.concat(descriptionText, "\n", spannable));
    }

    private void showFollowed() {
        // Visibility is set only when it differs; the progress bar is always hidden here.
        if (subscribeButton.getVisibility() != View.GONE) {
            subscribeButton.setVisibility(View.GONE);
        }
        followingProgressBar.setVisibility(View.GONE);
        if (titleTextView.getVisibility() != View.VISIBLE) {
            titleTextView.setVisibility(View.VISIBLE);
        }
        titleTextView.setText(R.string.youAreFollowedTxt);
    }

    private void showFollowButton() {
        if (subscribeButton.getVisibility() != View.VISIBLE) {
            subscribeButton.setVisibility(View.VISIBLE);
        }
        if (titleTextView.getVisibility() != View.GONE) {
            titleTextView.setVisibility(View.GONE);
        }
        followingProgressBar.setVisibility(View.GONE);
    }

    final void showFollowing() {
        if (subscribeButton.getVisibility() != View.GONE) {
            subscribeButton.setVisibility(View.GONE);
        }
        followingProgressBar.setVisibility(View.VISIBLE);
        if (titleTextView.getVisibility() != View.VISIBLE) {
            titleTextView.setVisibility(View.VISIBLE);
        }
        titleTextView.setText(R.string.followingProcessTxt);
    }

    private void hideButtons() {
        if (subscribeButton.getVisibility() != View.GONE) {
            subscribeButton.setVisibility(View.GONE);
        }
        if (titleTextView.getVisibility() != View.GONE) {
            titleTextView.setVisibility(View.GONE);
        }
        followingProgressBar.setVisibility(View.GONE);
    }

    private void loadAvatar() {
        // A rebind cancels the previous avatar task before starting a new one, so a slow load
        // cannot land on the wrong user's card.
        if (imageLoadTask != null) {
            imageLoadTask.cancel();
            imageLoadTask = null;
        }

        avatarImageView.setImageDrawable(null);

        // Both thumbnail path segments are rewritten to the "/normal/" size before loading.
        String imageUrl = topUser.getAvatarURL()
                .replace("/thumb/", "/normal/")
                .replace("/thumb_big/", "/normal/");

        imageLoadTask = new ImageLoadTask(context, avatarImageView, imageUrl);

        // Only the top corners are rounded, using the card's corner radius, so the image follows
        // the card's top edge.
        BorderConfig borderConfig =
                new BorderConfig(cardView.getRadius())
                        .setTop(true)
                        .setLeft(true)
                        .setRight(true)
                        .setBottom(false);

        imageLoadTask.addListener(new RoundedCornersTransformation(borderConfig));
        // The load is posted to run after 1100 ms on the main thread, and it can be cancelled by a
        // rebind or by ON_DESTROY.
        mainThreadExecutor.postDelayed(imageLoadTask, 1100L);
    }

    private String getString(int id) {
        return context.getString(id);
    }

    @Subscribe
    public void onEvent(FollowOnTopUserJob.ResultEvent event) {
        TopUser user = event.getTopUser();
        // Results for other users are ignored, since every bound holder receives every result
        // event.
        if (topUser != null && topUser.getId() == user.getId()) {

            logInfo("Пришел результат подписки(id == текущему id): " + event.toString());

            FollowResult result = event.getResult();
            // Failures restore the follow button, success or an existing follow shows the followed
            // state, and any other result throws.
            switch (result) {
                case USER_NOT_FOLLOWED_ERROR:
                case INVALID_PROFILE:
                case IO_EXCEPTION:
                case BACKEND_EXCEPTION:
                    showFollowButton();
                    break;
                case GOT_POINT:
                case ALREADY_FOLLOWING_ON_BACKEND:
                case ALREADY_FOLLOWING_ON_ASK:
                    showFollowed();
                    break;
                case USER_NOT_IN_TOP:
                    // The id -1 makes a later rebind of this same object hide the buttons through
                    // updateFollowState.
                    topUser.setId(-1);
                    hideButtons();
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    @Subscribe
    public void onEvent(FragmentEvent event) {
        if (event == FragmentEvent.ON_DESTROY) {
            try {
                if (imageLoadTask != null) {
                    imageLoadTask.cancel();
                    imageLoadTask = null;
                }

                // Unregistering here ends event delivery; the references below are dropped after
                // that.
                AppEventBus.getInstance().unregister(this);

                context = null;
                topUser = null;
                popupMenu = null;
                jobManager = null;
                shortLinkTextView = null;
                likesTextView = null;
                questionsTextView = null;
                giftsTextView = null;
                timeTextView = null;
                titleTextView = null;
                subscribeButton = null;
                avatarImageView = null;
                followingProgressBar = null;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopFollowEvent event) {
        // Only a successful stop for the user shown here brings the follow button back.
        if (event.getResult() == StopFollowUser.OK && topUser != null) {
            if (topUser.getId() == event.getParam().getUser().getId()) {
               showFollowButton();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FollowedIdsEvent event) {
        // The event carries a set of followed ids, and any id matching this card marks it
        // followed.
        if (topUser != null && event.getIds().contains(topUser.getId())) {
            showFollowed();
        }
    }

    private static int getSessionUserId() {
        SessionData session = ClientData.getInstance().getSession();
        // -1 stands for no session, which updateFollowState treats as "hide the buttons".
        return session == null ? -1 : session.getUserId();
    }

    private static void logInfo(String str) {
        Logger.info("dev_user", str, "TopUserViewHolder", "top_user_list");
    }

    static void logError(String str) {
        Logger.error("dev_user", str, "TopUserViewHolder", "top_user_list");
    }
}
