package com.lanmelor.asklikesdk.backend.workers.common.dailytip;

import e.a.a.d_2;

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

    /**
     * The code is sent as given under "languageCode", with no check or normalization here.
     */
    public d_2 toMap() {
        d_2 jsonObject = new d_2();

        jsonObject.put("languageCode", languageCode);

        return jsonObject;
    }

}
