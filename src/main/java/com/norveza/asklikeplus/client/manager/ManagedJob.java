package com.norveza.asklikeplus.client.manager;

import android.os.AsyncTask;

import utils.log.Logger;

/**
 * Задача с параметрами, которая управляется через интерфейс Job.
 * Параметры имеют следующий смысл:
 * <br>Params - входной параметр,
 * <br>Progress - прогресс выполнения,
 * <br>Result - результат работы.
 */
public abstract class ManagedJob<Params, Progress, Result> implements
        com.norveza.asklikeplus.client.manager.Job {
    /**
     * Null until setParams is called. Each task started by start receives this same array.
     */
    private Params[] params = null;
    private JobTask<Params, Progress, Result> task;

    /**
     * Создаёт и запускает задачу на основе AsyncTask.
     *
     * @return запущенная задача
     */
    protected abstract JobTask<Params, Progress, Result> getRunningTask();

    /**
     * Устанавливает параметры.
     *
     * @param params параметры
     * @return объект типа текущей задачи (builder pattern)
     */
    public ManagedJob<Params, Progress, Result> setParams(
            Params... params) {
        this.params = params;
        return this;
    }

    /**
     * Получаем параметры, если есть.
     *
     * @return параметры текущей задачи, иначе null
     */
    public Params[] getParams() {
        return params;
    }

    @Override
    public final synchronized void start() {
        // Any earlier task is cancelled first, so a job owns at most one task and an old result is
        // never posted after a restart.
        stop(true);
        task = getRunningTask();
    }

    @Override
    public synchronized void stop(boolean force) {
        if (task != null) {
            // задача всегда прерывается, независимо от force
            task.cancel(true);
            task = null;
        }
    }

    @Override
    public synchronized boolean isRunning() {
        // A job that was never started, was stopped, or whose task has finished all count as not
        // running.
        return task != null &&
                task.getStatus() != AsyncTask.Status.FINISHED;
    }

    /**
     * Every job logs under the same tag and category, with the concrete class name as source.
     */
    public void logI(String msg) {
        Logger.info("applog", msg, getClass().getName(), "jobs");
    }
}
