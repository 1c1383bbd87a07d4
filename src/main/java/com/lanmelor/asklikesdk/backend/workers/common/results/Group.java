package com.lanmelor.asklikesdk.backend.workers.common.results;

import e.a.a.d_2;

public class Group {
    private String title;

    public Group(final String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Group{" +
                "title='" + title + '\'' +
                '}';
    }

    /**
     * Each group is sent as one entry keyed "title".
     */
    public d_2 toMap() {
        d_2 jsonObject = new d_2();

        jsonObject.put("title", title);

        return jsonObject;
    }

}
