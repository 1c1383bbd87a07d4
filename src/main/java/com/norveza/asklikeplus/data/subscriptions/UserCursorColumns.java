/*
 * Looks up the four column indices once, so rows can then be read by index without repeated name
 * lookups. An instance fits only cursors with the same column layout as the one it was built from.
 */
package com.norveza.asklikeplus.data.subscriptions;

import android.database.Cursor;

/**
 * Column indices of a subscriptions cursor (SubscriptionStorage2.getCursor), read once.
 */
public class UserCursorColumns {
    private final int idColumn;
    private final int penaltiesColumn;
    private final int shortLinkColumn;
    private final int avatarColumn;

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException for an absent column, so a cursor
     * lacking any of the four fails here rather than when a row is read.
     */
    public UserCursorColumns(Cursor cursor) {
        idColumn = cursor.getColumnIndexOrThrow(UsersSubscriptionTable.USER_ID);
        penaltiesColumn = cursor.getColumnIndexOrThrow(UsersSubscriptionTable.LIKE_POINTS_PENALTY);
        shortLinkColumn = cursor.getColumnIndexOrThrow(UsersSubscriptionTable.USER_SHORT_LINK);
        avatarColumn = cursor.getColumnIndexOrThrow(UsersSubscriptionTable.AVATAR_URL);
    }

    public int getIdColumn() {
        return idColumn;
    }

    public int getPenaltiesColumn() {
        return penaltiesColumn;
    }

    public int getShortLinkColumn() {
        return shortLinkColumn;
    }

    public int getAvatarColumn() {
        return avatarColumn;
    }
}
