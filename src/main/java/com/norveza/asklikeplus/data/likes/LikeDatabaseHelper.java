/*
 * SQLite-backed log of earning attempts, built on one Cupboard store that is shared by every
 * instance. Writes go through addLikeAttempt, which stores the like task row first and then the
 * attempt row that points at it. Reads go through getLikeAttempts, which loads up to 100 attempt
 * rows and then swaps each id-only like task for its full row. Table creation and upgrade are left
 * to Cupboard for the three registered entity classes.
 */
package com.norveza.asklikeplus.data.likes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanmelor.asklikesdk.backend.workers.task.data.LikeTask;
import com.lanmelor.asklikesdk.backend.workers.task.slots.TaskSlotResult;
import com.lanmelor.asklikesdk.flow.result.PointsResult;
import com.norveza.asklikeplus.base.application.LGPApplication;

import java.util.List;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;
import nl.qbusict.cupboard.DatabaseCompartment;

public class LikeDatabaseHelper extends SQLiteOpenHelper implements LikeDataStorage {
    /**
     * Built once per class load; the registrations below decide which tables createTables and
     * upgradeTables manage.
     */
    private static final Cupboard store;
    static{
        store =  new CupboardBuilder()
                .registerEntityConverterFactory(new LikeAttemptConverterFactory())
                .build();
        store.register(LikeAttemptContainer.class);
        store.register(LikeTaskContainer.class);
        store.register(FollowTaskContainer.class);
    }
    /**
     * Double-checked locking: the volatile field in LikeDatabaseHolder is read without the lock,
     * and it is checked again inside the lock so that racing threads create only one helper.
     */
    public static LikeDataStorage getInstance(){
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
        // Database file "like_data.db" at schema version 1; corruption goes to
        // LikeDatabaseErrorHandler.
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
        DatabaseCompartment database = store.withDatabase(getReadableDatabase());
        // No sort order is set, so the 100 rows are whichever ones SQLite returns first, not
        // necessarily the newest.
        List<LikeAttemptContainer> attempts = database
                .query(LikeAttemptContainer.class)
                .limit(100)
                .query()
                .list();
        // A like task has its own table and comes back with its id only.
        for (LikeAttemptContainer attempt : attempts) {
            if (attempt.likeContainer != null) {
                // If the like task row is gone, get returns null, so the attempt ends up with no
                // like task at all.
                attempt.likeContainer = database.get(LikeTaskContainer.class, attempt.likeContainer._id);
            }
        }
        return attempts;
    }

    /**
     * Stores one earning step: the take-task answer (the text "null" when none came), the like
     * task it gave and the step's result.
     */
    @Override
    public void addLikeAttempt(TaskSlotResult slot, PointsResult result) {
        DatabaseCompartment database = store.withDatabase(getWritableDatabase());
        LikeAttemptContainer attempt = new LikeAttemptContainer();
        // String.valueOf turns a null slot or null result into the text "null" rather than
        // failing.
        attempt.takeTaskResponse = String.valueOf(slot);
        attempt.earnPointResponse = String.valueOf(result);
        // Only the OK slot carries task data; for any other slot the attempt is stored without a
        // like task.
        if (slot == TaskSlotResult.OK) {
            LikeTask task = slot.getTaskData().getLikeTask();
            attempt.likeContainer = new LikeTaskContainer();
            attempt.likeContainer.orderId = task.getOrderId();
            attempt.likeContainer.userName = task.getQuestionLinkData().getUserName();
            attempt.likeContainer.questionId = task.getQuestionLinkData().getQuestionId();
            // This put must come before the attempt's put, because it assigns the task's _id,
            // which the attempt row then records as its reference.
            database.put(attempt.likeContainer);
        }
        database.put(attempt);
    }
}
