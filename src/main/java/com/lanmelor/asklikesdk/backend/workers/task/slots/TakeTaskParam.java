/*
 * Empty parameter object for taking a task; it carries no fields.
 */
package com.lanmelor.asklikesdk.backend.workers.task.slots;

public class TakeTaskParam {

    public TakeTaskParam() {
    }

    @Override
    public String toString() {
        return "TakeTaskParam{}";
    }
}
