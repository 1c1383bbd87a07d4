/*
 * State snapshot that round-trips through JSON text, refilled in place by fillWithJSONString.
 */
package com.lanmelor.asklikesdk.ask.core;

import net.minidev.json.JSONObject;

public interface ClientRestoreData {

    void fillWithJSONString(String fromJSONString);

    String toJSONString();

    JSONObject toJSON();
}
