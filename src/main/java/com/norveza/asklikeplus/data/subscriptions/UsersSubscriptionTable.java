/*
 * Names of the table, its columns and its index, plus the SQL that creates the relation table and
 * its unique index and the SQL that drops the table.
 */
package com.norveza.asklikeplus.data.subscriptions;

public interface UsersSubscriptionTable {

    String AVATAR_URL = "targetAvatarUrl";
    String TABLE = "usersSubscription";
    String USER_ID = "targetUserId";
    String USER_SUBSCRIBER_ID = "subscriberUserId";
    String INTERNAL_ID = "_id";
    String USER_SHORT_LINK = "targetShortLink";
    String LOADED_FROM_SERVER = "isLoadedFromServer";
    String LIKE_POINTS_PENALTY = "likePointsPenalty";
    String RELATION_INDEX = "RelationIndex";
    /**
     * The _id column is AUTOINCREMENT, so a replaced row always gets a higher id than any before
     * it.
     */
    String CREATE = "CREATE TABLE '"
            + TABLE + "' ("
            + INTERNAL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + USER_SUBSCRIBER_ID + " INTEGER(19), "
            + USER_ID + " INTEGER(19), "
            + AVATAR_URL + " TEXT, "
            + USER_SHORT_LINK + " TEXT, "
            + LIKE_POINTS_PENALTY + " INTEGER(10), "
            + LOADED_FROM_SERVER + " BOOLEAN DEFAULT false"
            + ");";
    String DROP = "DROP TABLE IF EXISTS " + TABLE + ";";
    /**
     * At most one row per (subscriber, target) pair; the DAO's replace-on-conflict inserts rely on
     * this.
     */
    String CREATE_USER_ID_INDEX = "CREATE UNIQUE INDEX " + RELATION_INDEX
            + " ON " + TABLE + " (" + USER_SUBSCRIBER_ID + ", " + USER_ID + ");";
}
