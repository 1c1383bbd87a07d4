/*
 * Follow-relation store for the signed-in account. Each method reads the current user id from the
 * session and does nothing, or returns -1, false or an empty result, when there is no session.
 * Work is passed to a SubscriptionDaoImpl with the session user as subscriber. The single instance
 * is held only weakly, so after garbage collection getInstance builds a new one with its own DAO
 * and helper.
 */
package com.norveza.asklikeplus.data.subscriptions;

import android.content.Context;
import android.database.Cursor;

import com.lanmelor.asklikesdk.ask.data.UserData;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;
import com.lanmelor.asklikesdk.backend.workers.top.data.TopUser;
import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow;
import com.norveza.asklikeplus.base.application.LGPApplication;
import com.norveza.asklikeplus.client.state.ClientData;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SubscriptionStorage2 implements SubscriptionStorage {
    /**
     * Weak reference: once no caller holds the store, it can be collected and then rebuilt on the
     * next getInstance call.
     */
    private static volatile Reference<SubscriptionStorage2> instance;
    private SubscriptionDao storage;

    private SubscriptionStorage2(Context context) {
        this.storage = new SubscriptionDaoImpl(context);
    }

    public synchronized static SubscriptionStorage2 getInstance() {
        SubscriptionStorage2 result;
        if (instance == null) {
            result = new SubscriptionStorage2(LGPApplication.getInstance());
            instance = new WeakReference<>(result);
        } else {
            result = instance.get();
            if (result == null) {
                result = new SubscriptionStorage2(LGPApplication.getInstance());
                instance = new WeakReference<>(result);
            }
        }
        return result;
    }

    /**
     * -1 marks "no session", and every public method checks for it.
     */
    private static int getCurrentUserId() {
        SessionData sessionData = ClientData.getInstance().getSession();
        return (null == sessionData) ? -1 : sessionData.getUserId();
    }

    /**
     * Reverses the caller's own list in place, since lastUsers is the same object. Because
     * getRelations sorts by _id descending, the input [A, B, C] is inserted as C, B, A with ids 1,
     * 2, 3 and read back as A, B, C, the original order.
     */
    @Override
    public void addUsers(final List<UserToStopFollow> users) {
        final int userId = getCurrentUserId();
        if (-1 == userId) return;
        final List<UserToStopFollow> lastUsers = users;
        Collections.reverse(lastUsers);
        storage.insertRelations(userId, lastUsers, true);
    }

    /**
     * The stored penalty is twice the top user's like penalty, so a penalty of 5 is stored as 10.
     * Returns the row id, or -1 with no session.
     */
    @Override
    public long addUser(final TopUser user) {
        final long result;
        final int userId = getCurrentUserId();
        if (-1 != userId) {
            final UserToStopFollow stopUser =
                    new UserToStopFollow(user.getId(), user.getUserShortLink(), user.getAvatarURL(), user.getTopUserSettings().getLikePenalty() * 2);
            result = storage.insertRelation(userId, stopUser, false);
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * userId is the target, while the subscriber comes from the session; the stored penalty is
     * again likePenalty times 2.
     */
    @Override
    public long addUser(final UserData userData, final int likePenalty, final int userId) {
        final long result;
        final int subscriberId = getCurrentUserId();
        if (-1 != subscriberId) {
            final UserToStopFollow stopUser =
                    new UserToStopFollow(userId, userData.getShortLink(), userData.getPhotoURL(), likePenalty * 2);
            result = storage.insertRelation(subscriberId, stopUser, false);
        } else {
            result = -1;
        }
        return result;
    }

    /**
     * With a session, sets each user's flag with one query per user and returns the same list;
     * without one it returns a new empty list instead of the input.
     */
    @Override
    public List<TopUser> fillFollowedFlags(final List<TopUser> users) {
        final List<TopUser> result;
        final int userId = getCurrentUserId();
        if (-1 != userId) {
            for (final TopUser user : users) {
                user.setFollowedByOwner(storage.hasRelation(userId, user.getId()));
            }
            result = users;
        } else {
            result = new ArrayList<>();
        }
        return result;
    }

    @Override
    public boolean isFollowed(final long userId) {
        boolean result = false;
        final int subscriberId = getCurrentUserId();
        if (-1 != subscriberId) {
            result = storage.hasRelation(subscriberId, userId);
        }
        return result;
    }

    /**
     * user.getId() is read before the session check, so a null user fails even when nobody is
     * signed in.
     */
    @Override
    public void removeUser(final UserToStopFollow user) {
        final int userId = getCurrentUserId();
        final int targetUserId = user.getId();
        if (-1 != userId) {
            storage.deleteRelation(userId, targetUserId);
        }
    }

    /**
     * Returns null when there is no session; otherwise the caller owns the cursor and must close
     * it.
     */
    public Cursor getCursor() {
        final int userId = getCurrentUserId();
        return -1 == userId ? null : storage.getRelations(userId);
    }
}
