package com.lanmelor.asklikesdk.ask.data.logindata;

import java.io.Serializable;

/**
 * Credentials the site client logs in with; each subclass names its way of logging in.
 */
public abstract class LoginData implements Serializable {

    protected String loginName;
    protected String loginPass;

    public LoginData() {
    }

    public LoginData(String loginName, String loginPass) {
        this.loginName = loginName;
        this.loginPass = loginPass;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginPass() {
        return loginPass;
    }

    /**
     * Short tag for this login type.
     */
    public abstract String getShortExplanation();
}
