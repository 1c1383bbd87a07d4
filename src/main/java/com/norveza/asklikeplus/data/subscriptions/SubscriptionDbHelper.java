/*
 * Opens "UsersSubscription.db" at version 5 and builds its single relation table along with the
 * unique pair index.
 */
package com.norveza.asklikeplus.data.subscriptions;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class SubscriptionDbHelper extends SQLiteOpenHelper implements SubscriptionDatabase {
    public SubscriptionDbHelper(Context context) {
        super(context, "UsersSubscription.db", null, 5);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        db.execSQL(UsersSubscriptionTable.CREATE);
        // The unique index is what makes the DAO's replace-on-conflict inserts overwrite duplicate
        // pairs.
        db.execSQL(UsersSubscriptionTable.CREATE_USER_ID_INDEX);

    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Any version change drops the table, and every stored relation with it, then rebuilds it
        // empty.
        db.execSQL(UsersSubscriptionTable.DROP);
        db.execSQL(UsersSubscriptionTable.CREATE);
        db.execSQL(UsersSubscriptionTable.CREATE_USER_ID_INDEX);
    }
}
