/*
 * Abstract base for site clients that keeps the session state subclasses share: the owner's data,
 * the last authentication result and the login data. It passes the HTTP executor on to
 * SiteInteractor. logout and clearData reset all three fields, with the result going back to N_A
 * rather than null. Saving and restoring state is left to subclasses through getRestoreData and
 * restore.
 */
package com.lanmelor.asklikesdk.ask.core;

import com.lanmelor.asklikesdk.ask.data.OwnerData;
import com.lanmelor.asklikesdk.ask.data.logindata.LoginData;
import com.lanmelor.asklikesdk.ask.data.result.AskFmAuthenticationResult;
import com.lanmelor.asklikesdk.utils.http.HttpRequestExecutor;

public abstract class SiteClient extends SiteInteractor {

    protected OwnerData ownerData;
    /**
     * Starts at N_A, and clearData sets it back to N_A, so a new or logged-out client reports N_A.
     */
    protected AskFmAuthenticationResult authenticationResult = AskFmAuthenticationResult.N_A;
    protected LoginData loginData;

    public SiteClient(HttpRequestExecutor requestExecutor) {
        super(requestExecutor);
    }

    public OwnerData getOwnerData() {
        return ownerData;
    }

    public void setOwnerData(OwnerData ownerData) {
        this.ownerData = ownerData;
    }

    public AskFmAuthenticationResult getAuthenticationResult() {
        return authenticationResult;
    }

    public void setAuthenticationResult(AskFmAuthenticationResult authenticationResult) {
        this.authenticationResult = authenticationResult;
    }

    public LoginData getLoginData() {
        return loginData;
    }

    public void setLoginData(LoginData loginData) {
        this.loginData = loginData;
    }

    /**
     * In this class logout only clears local fields; nothing is sent through the request executor.
     */
    public void logout() {
        clearData();
    }

    public void clearData() {
        ownerData = null;
        authenticationResult = AskFmAuthenticationResult.N_A;
        loginData = null;
    }

    /**
     * True before any owner data is set, and true again after logout or clearData.
     */
    public boolean isOwnerDataEmpty() {
        return ownerData == null;
    }

    public abstract ClientRestoreData getRestoreData();

    public abstract void restore(ClientRestoreData restoreData);

    @Override
    public String toString() {
        return "SiteClient{" +
                "ownerData=" + ownerData +
                ", authenticationResult=" + authenticationResult +
                ", loginData=" + loginData +
                "} " + super.toString();
    }
}
