package com.norveza.asklikeplus.data.likes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norveza.asklikeplus.base.application.LGPApplication;

import java.util.List;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;

public class LikeDatabaseHelper extends SQLiteOpenHelper implements LikeDataStorage {
    private static final Cupboard store;
    static{
        // Built once when the class loads, so every helper instance shares this store and its
        // three registered types.
        store =  new CupboardBuilder()
                .registerEntityConverterFactory(new LikeAttemptConverterFactory())
                .build();
        store.register(LikeAttemptContainer.class);
        store.register(LikeTaskContainer.class);
        store.register(FollowTaskContainer.class);
    }
    public static LikeDataStorage getInstance(){
        // Double-checked locking: the volatile holder field skips the lock after the first call,
        // and the inner check stops two threads from building two helpers.
        if(LikeDatabaseHolder.instance == null){
            synchronized (LikeDatabaseHolder.lock){
                if(LikeDatabaseHolder.instance == null){
                    LikeDatabaseHolder.instance = new LikeDatabaseHelper(LGPApplication.getInstance());
                }
            }
        }
        return LikeDatabaseHolder.instance;
    }
    public LikeDatabaseHelper(Context context) {
        // Version 1 with a custom error handler; raising the version makes onUpgrade run.
        super(context, "like_data.db", null, 1, new LikeDatabaseErrorHandler());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        store.withDatabase(db)
                .createTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        store.withDatabase(db)
                .upgradeTables();
    }

    @Override
    public List<LikeAttemptContainer> getLikeAttempts() {
        return store.withDatabase(getReadableDatabase())
                .query(LikeAttemptContainer.class)
                .limit(100)
                .query()
                .list();
    }
}
