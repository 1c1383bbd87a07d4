/*
 * Runs the follow-relation operations directly on the SQLite table described by
 * UsersSubscriptionTable, through the database that SubscriptionDbHelper opens. Inserts all pass
 * through one static method that uses replace-on-conflict. The batch insert reuses that method
 * inside a single transaction. Queries and deletes filter on the subscriber id and target id
 * columns, and the unique index keeps each of those pairs to at most one row.
 */
package com.norveza.asklikeplus.data.subscriptions;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanmelor.asklikesdk.backend.workers.top.data.UserToStopFollow;

import java.util.List;

class SubscriptionDaoImpl implements SubscriptionDatabase, SubscriptionDao {
    private SubscriptionDbHelper helper;

    public SubscriptionDaoImpl(Context context) {
        helper = new SubscriptionDbHelper(context);
    }

    /**
     * Always returns 0, whatever number of rows was inserted; the per-row ids are thrown away.
     */
    @Override
    @SuppressLint("LongLogTag")
    public long insertRelations(long subscriberUserId, List<UserToStopFollow> users, boolean isLoadedFromServer) {
        SQLiteDatabase db = writableDatabase();
        // The transaction makes the batch all or nothing: if any insert throws, endTransaction
        // runs without the success mark and every row is rolled back.
        db.beginTransaction();
        try {
            for (int i = 0; i < users.size(); i++) {
                insertRelation(subscriberUserId, users.get(i), isLoadedFromServer, db);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return 0;
    }

    @Override
    public long insertRelation(long subscriberUserId, UserToStopFollow user, boolean isLoadedFromServer) {
        return insertRelation(subscriberUserId, user, isLoadedFromServer, writableDatabase());
    }

    /**
     * With the unique (subscriber, target) index, inserting a pair that already exists deletes the
     * old row and inserts a new one with a new _id. Returns the new row id, or -1 on error.
     */
    private static long insertRelation(long subscriberUserId, UserToStopFollow user, boolean isLoadedFromServer, SQLiteDatabase db) {
        return db.insertWithOnConflict(
                UsersSubscriptionTable.TABLE,
                null,
                toContentValues(subscriberUserId, user, isLoadedFromServer),
                SQLiteDatabase.CONFLICT_REPLACE
        );
    }

    /**
     * Returns how many rows were deleted, which the unique index limits to 0 or 1.
     */
    @Override
    public int deleteRelation(long subscriberUserId, long targetUserId) {
        return writableDatabase().delete(
                UsersSubscriptionTable.TABLE,
                UsersSubscriptionTable.USER_SUBSCRIBER_ID + "=? AND " + UsersSubscriptionTable.USER_ID + "=?",
                new String[]{Long.toString(subscriberUserId), Long.toString(targetUserId)}
        );
    }

    /**
     * The numeric ids go straight into the SQL text. Rows come back newest _id first, and the
     * caller must close the cursor.
     */
    @Override
    public Cursor getRelations(long subscriberUserId) {
        return readableDatabase().rawQuery(
                "SELECT " +
                        UsersSubscriptionTable.INTERNAL_ID + "," +
                        UsersSubscriptionTable.USER_ID + "," +
                        UsersSubscriptionTable.USER_SHORT_LINK + "," +
                        UsersSubscriptionTable.AVATAR_URL + "," +
                        UsersSubscriptionTable.LIKE_POINTS_PENALTY +
                        " FROM " + UsersSubscriptionTable.TABLE +
                        " WHERE " + UsersSubscriptionTable.USER_SUBSCRIBER_ID + " = " + subscriberUserId +
                        " ORDER BY " + UsersSubscriptionTable.INTERNAL_ID + " DESC", null);
    }

    /**
     * LIMIT 1 is enough because only whether a row exists matters; moveToFirst is true exactly
     * when the query returned a row.
     */
    @Override
    public boolean hasRelation(long subscriberUserId, long targetUserId) {
        final String query = String.format(
                "SELECT %s FROM %s WHERE %s = %s AND %s = %s LIMIT 1",
                UsersSubscriptionTable.INTERNAL_ID,
                UsersSubscriptionTable.TABLE,
                UsersSubscriptionTable.USER_SUBSCRIBER_ID,
                subscriberUserId,
                UsersSubscriptionTable.USER_ID,
                targetUserId
        );
        final Cursor c = readableDatabase().rawQuery(query, null);
        boolean has = false;
        // The cursor is closed here, so nothing stays open after the check.
        if (c != null) {
            has = c.moveToFirst();
            c.close();
        }
        return has;
    }

    private static ContentValues toContentValues(long subscriberUserId, UserToStopFollow user, boolean isLoadedFromServer) {
        final ContentValues result = new ContentValues();
        result.put(UsersSubscriptionTable.USER_SUBSCRIBER_ID, subscriberUserId);
        result.put(UsersSubscriptionTable.USER_ID, user.getId());
        result.put(UsersSubscriptionTable.USER_SHORT_LINK, user.getUserShortLink());
        // A Boolean put ends up in SQLite as 1 or 0.
        result.put(UsersSubscriptionTable.LOADED_FROM_SERVER, isLoadedFromServer);
        result.put(UsersSubscriptionTable.LIKE_POINTS_PENALTY, user.getPenaltiesForStopFollowing());
        final String avaUrl = user.getAvatarURL();
        // A missing avatar is stored as the four-letter text "null", not as SQL NULL.
        result.put(UsersSubscriptionTable.AVATAR_URL, avaUrl != null ? avaUrl : "null");
        return result;
    }

    /**
     * The helper opens the file, or creates or upgrades it, on first use and reuses that
     * connection afterwards.
     */
    private SQLiteDatabase readableDatabase() {
        return helper.getReadableDatabase();
    }

    private SQLiteDatabase writableDatabase() {
        return helper.getWritableDatabase();
    }
}
