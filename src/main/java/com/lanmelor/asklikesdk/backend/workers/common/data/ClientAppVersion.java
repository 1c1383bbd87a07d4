/*
 * Carries an app version name to the backend. toMap writes it under the key name, and the
 * no-argument constructor leaves it null, which toMap puts into the map as is.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import java.io.Serializable;

import net.minidev.json.JSONObject;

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

    public JSONObject toMap() {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("name", name);

        return jsonObject;
    }

}
