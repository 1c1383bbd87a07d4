/*
 * DailyTipLoader with no parameter whose final step asks AppClient for an auth code, logs it and
 * converts it into a LoadResult through authenticate. Instances exist only inside
 * performAuthentication, which builds a fresh one for each call and runs load on it.
 */
package com.norveza.asklikeplus.client.auth.webview;

import com.lanmelor.asklikesdk.flow.results.AuthErrorCode;
import com.norveza.asklikeplus.client.AppClient;
import com.norveza.asklikeplus.client.auth.DailyTipLoader;
import com.norveza.asklikeplus.client.auth.LoadResult;

import utils.log.Logger;

public class WebViewAuthPerformer extends DailyTipLoader<Void> {
    private WebViewAuthPerformer() {
        super(null);
    }

    /**
     * Runs only after the tip and constants steps; the Void argument is always null, because the
     * constructor passes null to the base class.
     */
    protected LoadResult runAuthentication(Void nothing) {
        AuthErrorCode authResult = requestAuthCode();
        logAuthResult(authResult);
        LoadResult loadResult = authenticate(authResult);
        return loadResult;
    }

    private AuthErrorCode requestAuthCode() {
        final AppClient instance = getAppClient();
        return instance.getAuthCode();
    }

    @Override
    protected void logInfo(String s) {
        Logger.info("jdoe", s, "WebViewAuthenticationPerformer", "auth");
    }

    @Override
    protected void logError(String s) {
        Logger.error("jdoe", s, "WebViewAuthenticationPerformer", "auth");
    }

    @Override
    protected LoadResult run(Void param) {
        return runAuthentication(param);
    }

    /**
     * Synchronized on the class, in addition to the static lock that load takes.
     */
    public static synchronized LoadResult performAuthentication() {
        return new WebViewAuthPerformer().load();
    }
}
