/*
 * Feeds the stop-follow list from a cursor that AsyncCursorAdapter loads in the background from
 * SubscriptionStorage2, building a UserToStopFollow per row for StopFollowViewHolder. Reloads are
 * started by bus events: successful top-user loads, job-id events, and stop-follow results that
 * succeed or find the user already unfollowed. Each request carries an incremented changeVersion
 * and a ListChange. deliverCursor drops any answer that is not the newest, then either swaps the
 * whole cursor or animates the removal of one row. The adapter registers on AppEventBus when
 * created and gives up its cursor on ON_DESTROY_VIEW.
 */
package com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow.list;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow;
import com.lanmelor.asklikesdk.backend.workers.top.toppage.LoadedTopUsers;
import com.lanmelor.asklikesdk.flow.follow.StopFollowUser;
import com.norveza.asklikeplus.R;
import com.norveza.asklikeplus.activities.main.fragments.top.userToStopFollow.FragmentEvent;
import com.norveza.asklikeplus.client.manager.events.JobIdEvent;
import com.norveza.asklikeplus.client.manager.events.LoadedUsersToStopFollowEvent;
import com.norveza.asklikeplus.client.manager.events.StopFollowEvent;
import com.norveza.asklikeplus.client.manager.params.StopFollowOnTopUserParam;
import com.norveza.asklikeplus.data.subscriptions.SubscriptionStorage2;
import com.norveza.asklikeplus.data.subscriptions.UserCursorColumns;

import events.AppEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.cursor.AsyncCursorAdapter;
import utils.cursor.SwapParam;

public class UserListAdapter extends AsyncCursorAdapter<RecyclerView.ViewHolder, ListChange> {

    private UserCursorColumns cursorColumns;
    private final LayoutInflater inflater;
    /**
     * Incremented before each startLoad, and only a result tagged with the current value is
     * applied.
     */
    private int changeVersion;
    /**
     * True until the first current ON_UPDATED_ITEMS result is handled; only that result can report
     * an empty list.
     */
    private boolean initialLoad;
    private final Bitmap likeIcon;
    /**
     * Optional; when it is null, an empty first result is simply shown as an empty list.
     */
    private EmptyListListener listener2;

    private UserListAdapter(LayoutInflater inflater) {
        super(inflater.getContext(), null);

        changeVersion = 0;
        initialLoad = true;

        AppEventBus.getInstance().register(this);
        setHasStableIds(true);
        this.inflater = inflater;
        // Decoded once here and shared by all holders.
        this.likeIcon = BitmapFactory.decodeResource(inflater.getContext().getResources(), R.drawable.ic_like_poins_white);

        // The first load starts as soon as the adapter exists, tagged with version 1.
        startLoad(new SwapParam<>(++changeVersion, ListChange.ON_UPDATED_ITEMS));

    }

    public static UserListAdapter create(LayoutInflater inflater) {
        return new UserListAdapter(inflater);
    }

    public void setListener(EmptyListListener listener) {
        this.listener2 = listener;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, Cursor cursor, int position) {

        // Column indexes come from cursorColumns, which changeCursor computes for the cursor in
        // use.
        int userId = cursor.getInt(cursorColumns.getIdColumn());
        int cost = cursor.getInt(cursorColumns.getPenaltiesColumn());
        String shortLink = cursor.getString(cursorColumns.getShortLinkColumn());
        String avatarUrl = cursor.getString(cursorColumns.getAvatarColumn());

        // A new user object is built on each bind, and the holder keeps it until its next bind.
        UserToStopFollow topUser = new UserToStopFollow(userId, shortLink, avatarUrl, cost);

        StopFollowViewHolder viewHolder = ((StopFollowViewHolder) holder);

        viewHolder.bind(topUser);
    }

    @Override
    public void changeCursor(Cursor cursor, boolean notify) {

        // Indexes are computed before the swap so binds after it read the new cursor's columns; a
        // null cursor keeps the old indexes.
        if (cursor != null)
            cursorColumns = new UserCursorColumns(cursor);

        super.changeCursor(cursor, notify);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not
        // applied.
        return new StopFollowViewHolder(inflater.inflate(R.layout.view_user_to_stop_follow, null), likeIcon);
    }

    @Subscribe
    public void onEvent(FragmentEvent e) {

        // Unregisters first so no new reload starts during teardown, then drops the cursor and
        // calls release on the base adapter.
        if (e == FragmentEvent.ON_DESTROY_VIEW) {
            AppEventBus.getInstance().unregister(this);
            changeCursor(null, true);
            release();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("LongLogTag")
    public void onEvent(LoadedUsersToStopFollowEvent event) {

        LoadedTopUsers result = event.getResult();

        if (result == LoadedTopUsers.OK) {
            // Any other LoadedTopUsers result leaves the list unchanged.
            startLoad(new SwapParam<>(++changeVersion, ListChange.ON_UPDATED_ITEMS));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopFollowEvent event) {

        StopFollowUser result = event.getResult();

        switch (result) {

            case OK:
            // NOT_FOLLOWING_ON_BACKEND is handled like OK, so the row is removed in both cases.
            case NOT_FOLLOWING_ON_BACKEND:


                StopFollowOnTopUserParam param = event.getParam();
                int position = param.getPosition();

                // The position saved when the job started tells deliverCursor which row to animate
                // away.
                startLoad(new SwapParam<>(++changeVersion, ListChange.ON_REMOVED_ITEM.withPosition(position)));

                break;

            default:
                break;

        }


    }

    @Override
    @SuppressLint("LongLogTag")
    protected void deliverCursor(Cursor data, SwapParam<ListChange> swap) {

        // A null cursor only triggers a refresh and is not checked against changeVersion.
        if (data == null)
            notifyDataSetChanged();
        else {
            // Example: loads 3 and 4 are in flight; result 3 arrives after changeVersion has
            // become 4, so its cursor is closed unused.
            int expectedVersion = swap.getId();

            //Игнорим все ответы кроме последнего
            if (expectedVersion != changeVersion) {
                data.close();
                return;
            }

            ListChange listChange = swap.getData();

            // Every startLoad in this class passes a non-null ListChange, so a null here throws.
            if (listChange == null)
                throw new NullPointerException();



            switch (listChange) {

                case ON_UPDATED_ITEMS:

                    if (initialLoad) {

                        int count = data.getCount();

                        //Как только получаем пустой список, значит ничего всреди зафоловленых нет
                        if (count == 0) {

                            // Without a listener, an empty first list falls through and is
                            // displayed.
                            if (listener2 != null) {

                                initialLoad = false;

                                listener2.onEmpty();

                                // The cursor is closed and never swapped in, so the adapter goes
                                // on showing nothing.
                                data.close();

                                return;

                            }

                        }

                        // Later empty results are displayed normally.
                        initialLoad = false;
                    }

                    changeCursor(data, true);
                    break;

                case ON_REMOVED_ITEM:

                    int position = listChange.getPosition();

                    // When more than one row is gone (an earlier removal was dropped as stale),
                    // the whole list is refreshed instead of animating a single row.
                    if (getItemCount() - data.getCount() != 1) {
                        changeCursor(data, true);
                        break;
                    }

                    // Example: with 10 rows shown and 9 returned, the cursor swaps without
                    // notifying and only the row at position is animated out; going from 10 to 8
                    // takes the full refresh above instead.
                    changeCursor(data, false);

                    notifyItemRemoved(position);
                    break;

                default:
                    throw new IllegalStateException();

            }

        }

    }

    @Override
    protected Cursor loadInBackground(SwapParam<ListChange> id) {
        // The SwapParam is ignored, so every request reads the same full cursor.
        return SubscriptionStorage2.getInstance().getCursor();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("LongLogTag")
    public void onEvent(JobIdEvent event) {
        // An id of -1 triggers no reload.
        if (event.getId() != -1) {
            startLoad(new SwapParam<>(++changeVersion, ListChange.ON_UPDATED_ITEMS));
        }
    }
}
