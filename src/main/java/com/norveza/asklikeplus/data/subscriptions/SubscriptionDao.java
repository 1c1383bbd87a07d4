/*
 * Operations on follow relations between one subscriber id and target users: insert one or many,
 * delete, list through a cursor, and test if a relation exists.
 */
package com.norveza.asklikeplus.data.subscriptions;

import android.database.Cursor;

import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow;

import java.util.List;

interface SubscriptionDao {
    long insertRelations(long subscriberUserId, List<UserToStopFollow> user, boolean isLoadedFromServer);

    long insertRelation(long subscriberUserId, UserToStopFollow user, boolean isLoadedFromServer);

    int deleteRelation(long subscriberUserId, long targetUserId);

    Cursor getRelations(long subscriberUserId);

    boolean hasRelation(long subscriberUserId, long targetUserId);
}
