/*
 * Parameter naming which page of users to load. The page starts at zero and has no setter.
 */
package com.norveza.asklikeplus.client.manager.params;

public class LoadUsersToStopFollowParam {
    private int page = 0;

    public int getPage() {
        return page;
    }

    @Override
    public String toString() {
        return "LoadUsersToStopFollowParam{" +
                "page=" + page +
                '}';
    }
}
