package com.lanmelor.asklikesdk.backend.workers.common.results;

import java.util.List;

import e.a.a.a_2;
import e.a.a.d_2;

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

    /**
     * groups must be non-null. An empty list yields an empty "groups" array, and groups are added
     * in list order.
     */
    public d_2 toMap() {
        d_2 jsonObject = new d_2();

        a_2 groupsJsonArray = new a_2();
        for (Group group : groups) groupsJsonArray.add(group.toMap());
        jsonObject.put("groups", groupsJsonArray);

        return jsonObject;
    }

}
