/*
 * Keeps at most one job per string id and starts, stops or drops them. All methods lock on the
 * manager, so map changes and the calls they make to jobs never interleave.
 */
package com.norveza.asklikeplus.client.manager;

import java.util.HashMap;
import java.util.Map;

public class JobManager {
    private Map<String, Job> jobs = new HashMap<>();

    /**
     * An older job under the same id is dropped and stopped without force before the new one is
     * stored and started.
     */
    protected synchronized JobManager runJob(String id, Job job) {
        removeJobQuietly(id);
        jobs.put(id, job);
        job.start();
        return this;
    }

    public synchronized final JobManager stopAll() {
        for (Map.Entry<String, Job> job: jobs.entrySet()) {
            job.getValue().stop(false);
        }
        return this;
    }

    /**
     * Stops every job and forgets it.
     */
    public synchronized final JobManager clear() {
        stopAll();
        jobs.clear();
        return this;
    }

    public synchronized Job getJob(String id) {
        return jobs.get(id);
    }

    protected synchronized JobManager removeJobQuietly(String id) {
        return removeJob(id, false);
    }

    protected synchronized JobManager removeJob(String id, boolean force) {
        if (jobs.containsKey(id)) {
            Job job = jobs.remove(id);
            // A job that has already finished is only forgotten, not stopped.
            if (job.isRunning()) {
                job.stop(force);
            }
        }
        return this;
    }

    protected synchronized boolean isJobRunning(String id) {
        return jobs.get(id) != null && jobs.get(id).isRunning();
    }
}
