/*
 * Lists the groups for a request. toMap turns each Group into its own map and puts the maps into a
 * JSON array under groups, in list order.
 */
package com.lanmelor.asklikesdk.backend.workers.common.results;

import java.util.List;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

public class GroupScope {
    private List<Group> groups;

    public GroupScope(final List<Group> groups) {
        this.groups = groups;
    }

    @Override
    public String toString() {
        return "GroupScope{" +
                "groupList=" + groups +
                '}';
    }

    public JSONObject toMap() {
        JSONObject jsonObject = new JSONObject();

        JSONArray groupsJsonArray = new JSONArray();
        // A null list throws NullPointerException here; an empty list produces an empty array.
        for (Group group : groups) groupsJsonArray.add(group.toMap());
        jsonObject.put("groups", groupsJsonArray);

        return jsonObject;
    }

}
