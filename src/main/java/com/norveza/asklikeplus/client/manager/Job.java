package com.norveza.asklikeplus.client.manager;

/**
 * Интерфейс общий для всех задач
 */
public interface Job {
    /**
     * ManagedJob restarts from scratch here; JobManager calls it right after registering the job.
     */
    void start();
    void stop(boolean force);
    boolean isRunning();
}
