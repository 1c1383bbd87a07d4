/*
 * A group title sent to the backend. toMap writes it under the key title, and GroupScope gathers
 * these maps into its groups array.
 */
package com.lanmelor.asklikesdk.backend.workers.common.results;

import net.minidev.json.JSONObject;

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

    public JSONObject toMap() {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("title", title);

        return jsonObject;
    }

}
