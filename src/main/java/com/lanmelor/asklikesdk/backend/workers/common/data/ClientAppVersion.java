package com.lanmelor.asklikesdk.backend.workers.common.data;

import java.io.Serializable;

import e.a.a.d_2;

public class ClientAppVersion implements Serializable {
    private String name;

    public ClientAppVersion() {
    }

    public ClientAppVersion(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ClientAppVersion{" +
                "name='" + name + '\'' +
                '}';
    }

    /**
     * Sent as one "name" entry; the default constructor leaves name null.
     */
    public d_2 toMap() {
        d_2 jsonObject = new d_2();

        jsonObject.put("name", name);

        return jsonObject;
    }

}
