/*
 * Wraps one integer offset; toMap turns it into a JSON object whose only key is offset, so 20
 * becomes {"offset":20}.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import net.minidev.json.JSONObject;

public class Offset {

    private int offset;

    public Offset(int offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        return "Offset{" +
                "offset=" + offset +
                '}';
    }

    public JSONObject toMap() {
        JSONObject result = new JSONObject();
        result.put("offset", offset);
        return result;
    }
}
