/*
 * One named string property with a numeric id, parsed from JSON by fromMap;
 * ClientAppPropertiesContainer keeps only its name and value.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class ClientAppProperty implements Serializable {
    /**
     * Read only by toString.
     */
    private int id;
    private String name;
    private String value;

    public ClientAppProperty(final int id, final String name, final String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public static ClientAppProperty fromMap(final JSONObject jsonObject) {
        // The id must be an Integer. Name and value are cast to String and stay null when their
        // keys are absent.
        int id = ((Integer) (jsonObject.get("id"))).intValue();
        String name = (String) jsonObject.get("name");
        String value = (String) jsonObject.get("value");

        return new ClientAppProperty(id, name, value);
    }

    @Override
    public String toString() {
        return "ClientAppProperty{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

}
