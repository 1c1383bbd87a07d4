package com.norveza.asklikeplus.client.manager;

import android.os.AsyncTask;
import android.util.Log;

import com.norveza.asklikeplus.client.AppClient;
import com.norveza.asklikeplus.client.ClientDataStore;
import com.norveza.asklikeplus.client.state.ClientData;

import events.AppEventBus;

/**
 * Задача, которая содержит общие компоненты для работы с данными
 * через AppClient и посылает результат в шину событий.
 */
public abstract class JobTask<Params, Progress, Result> extends
        AsyncTask<Params, Progress, Result> {
    /**
     * Each task takes the shared client and data store instances when the task object is
     * constructed.
     */
    protected AppClient client = AppClient.instance;
    protected ClientData clientData = ClientData.getInstance();
    protected ClientDataStore smartDataStorage = ClientDataStore.instance;

    @Override
    protected final void onPostExecute(Result result) {
        // A cancelled task only logs here and never reaches onResult, so a stopped job cannot post
        // stale events.
        if (!isCancelled()) {
            onResult(result);
        } else {
            Log.i("applog", "Задача остановелена, резльтат не будет послан: " + getClass()
                    .getName());
        }
    }

    /**
     * Обрабатывает результат; по умолчанию посылает его в шину событий.
     *
     * @param result обрабатываемый результат
     */
    protected void onResult(Result result) {
        // Subclasses that override this must call postResult themselves, or nothing reaches the
        // event bus.
        postResult(result);
    }

    /**
     * Посылает результат в шину событий, если он не null.
     *
     * @param result результат работы текущей задачи
     */
    protected final void postResult(Result result) {
        // A null result is logged and dropped, never posted to the event bus.
        if (result != null) {
            AppEventBus.getInstance().post(result);
        } else {
            Log.e("applog", "Bad result (job) [null]!");
        }
    }

    /**
     * Posts an extra event from a task, with the same null rule as postResult.
     */
    protected final void post(Object event) {
        if (event != null) {
            AppEventBus.getInstance().post(event);
        } else {
            Log.e("applog", "Bad object event (job) [null]!");
        }
    }
}
