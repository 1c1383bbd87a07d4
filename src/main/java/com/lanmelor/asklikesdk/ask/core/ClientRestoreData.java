package com.lanmelor.asklikesdk.ask.core;

import e.a.a.d_2;

/**
 * Snapshot type returned by getRestoreData and passed back to restore on a client.
 */
public interface ClientRestoreData {

    void fillWithJSONString(String fromJSONString);

    String toJSONString();

    d_2 toJSON();
}
