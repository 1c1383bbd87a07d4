/*
 * Corruption handler for the like database that only writes the database's description to the
 * error log.
 */
package com.norveza.asklikeplus.data.likes;

import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

class LikeDatabaseErrorHandler implements DatabaseErrorHandler {
    @Override
    public void onCorruption(SQLiteDatabase dbObj) {
        Log.e("like_data.db", dbObj.toString());
    }
}
