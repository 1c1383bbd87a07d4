/*
 * Holds a language code to send to the backend; toMap puts it in a JSON object under the key
 * languageCode, and UserLanguageTask nests that object in its request parameters.
 */
package com.lanmelor.asklikesdk.backend.workers.common.dailytip;

import net.minidev.json.JSONObject;

public class UserLanguage {
    private String languageCode;

    public UserLanguage(final String languageCode) {
        this.languageCode = languageCode;
    }

    @Override
    public String toString() {
        return "UserLanguage{" +
                "languageCode='" + languageCode + '\'' +
                '}';
    }

    public JSONObject toMap() {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("languageCode", languageCode);

        return jsonObject;
    }

}
