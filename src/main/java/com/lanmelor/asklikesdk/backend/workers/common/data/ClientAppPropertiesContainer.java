/*
 * A name-to-value map of client app properties. fromMap builds it from the appProperties array of
 * ClientAppProperty entries, getValue looks up a single property, and putAll merges in another
 * container.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

public class ClientAppPropertiesContainer implements Serializable {
    private Map<String, String> values;

    public ClientAppPropertiesContainer(final Map<String, String> values) {
        // Keeps the given map itself, so changes made by the caller and by putAll are shared.
        this.values = values;
    }

    public ClientAppPropertiesContainer() {
        values = new HashMap<>();
    }

    public String getValue(final String name) {
        return values.get(name);
    }

    public void putAll(final ClientAppPropertiesContainer propertiesContainer) {
        // Entries from the other container overwrite same-named ones here. A map passed in that
        // cannot be changed makes this throw UnsupportedOperationException.
        values.putAll(propertiesContainer.values);
    }

    public static ClientAppPropertiesContainer fromMap(final JSONObject jsonObject) {
        // If appProperties is missing, this is null and size() throws NullPointerException.
        JSONArray valuesBoxed = (JSONArray) jsonObject.get("appProperties");
        Map<String, String> values = new HashMap<>();
        for (int idx = 0; idx < valuesBoxed.size(); ++idx) {
            JSONObject propertyJSON = (JSONObject) valuesBoxed.get(idx);
            ClientAppProperty property = ClientAppProperty.fromMap(propertyJSON);
            // When names repeat, the last entry's value wins; the ids are dropped.
            values.put(property.getName(), property.getValue());
        }

        return new ClientAppPropertiesContainer(values);
    }

    @Override
    public String toString() {
        return "ClientAppPropertiesContainer{" +
                "values=" + values +
                '}';
    }

}
