/*
 * Serializable bundle of a like task and a follow task, read together from the OK payload that
 * TakeTaskResultParser decodes. parse hands each entry to that type's own parser.
 */
package com.lanmelor.asklikesdk.backend.workers.task.data;

import com.lanmelor.asklikesdk.backend.workers.top.data.FollowTask;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class TaskData implements Serializable {
    private LikeTask likeTask;
    private FollowTask followTask;

    public TaskData() {
    }

    public TaskData(LikeTask likeTask, FollowTask followTask) {
        this.likeTask = likeTask;
        this.followTask = followTask;
    }

    public LikeTask getLikeTask() {
        return likeTask;
    }

    public FollowTask getFollowTask() {
        return followTask;
    }

    // region PARSE

    public static TaskData parse(JSONObject json) {

        // A missing likeTask key passes null into LikeTask.parse, whose json.get then throws
        // NullPointerException.
        LikeTask likeTask = LikeTask.parse((JSONObject) json.get("likeTask"));
        // The follow task is read through FollowTask.fromMap rather than a parse method.
        FollowTask followTask = FollowTask.fromMap((JSONObject) json.get("followTask"));

        return new TaskData(likeTask, followTask);
    }

    // endregion PARSE

    @Override
    public String toString() {
        return "TaskData{" +
                "likeTask=" + likeTask +
                ", followTask=" + followTask +
                '}';
    }
}
