/*
 * Contract for running a task at once or after a delay.
 */
package com.lanmelor.asklikesdk.utils.logutils.executors;

public interface PostExecutionThread {
    void post(Runnable runnable);

    void post(Runnable runnable, long delay);
}
