/*
 * Carries the user URL, key and stats that ConfirmLoginRequest writes into its JSON body. The
 * values are set once in the constructor and only read afterwards.
 */
package com.lanmelor.asklikesdk.backend.workers.login.confirmLogin;

import com.lanmelor.asklikesdk.backend.workers.common.data.UserStats;

import java.io.Serializable;

public class UserIdentificationData implements Serializable {
    private String userURL;

    private String securedKey;

    private UserStats userStats;

    /**
     * All three values are stored unchecked, so a null userStats fails later, when
     * ConfirmLoginRequest calls toJson on it.
     */
    public UserIdentificationData(String userURL, String securedKey, UserStats userStats) {
        this.userURL = userURL;
        this.securedKey = securedKey;
        this.userStats = userStats;
    }

    public String getUserURL() {
        return userURL;
    }

    public String getSecuredKey() {
        return securedKey;
    }

    public UserStats getUserStats() {
        return userStats;
    }

    @Override
    public String toString() {
        return "UserIdentificationData{" +
                "userURL='" + userURL + '\'' +
                ", securedKey='" + securedKey + '\'' +
                ", userStats=" + userStats +
                '}';
    }
}
