/*
 * Runs a startup load sequence: it fetches a daily tip for the device language, then fetches app
 * constants, then hands off to a subclass step supplied through run. load is the only entry point.
 * It serializes every loader instance on one static lock, times the whole sequence and reports the
 * result to analytics. A failed tip never stops the sequence; it is only logged. The tip, the
 * constants and the login data are written into the shared ClientData singleton, and a received
 * tip is also posted on the app event bus. authenticate is a helper subclasses can call from run
 * to turn an auth code into a LoadResult.
 */
package com.norveza.asklikeplus.client.auth;

import app.events.AnalyticsEvents;
import events.AppEventBus;

import com.lanmelor.asklikesdk.ask.data.OwnerData;
import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppPropertiesContainer;
import com.lanmelor.asklikesdk.backend.workers.common.data.DailyTip;
import com.lanmelor.asklikesdk.backend.workers.common.dailytip.UserLanguage;
import com.lanmelor.asklikesdk.backend.workers.common.dailytip.UserLanguageResult;
import com.lanmelor.asklikesdk.backend.workers.common.results.BackendResult;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.AfterLoginData;
import com.lanmelor.asklikesdk.flow.results.AuthErrorCode;
import com.lanmelor.asklikesdk.flow.data.ParseMode;
import com.norveza.asklikeplus.client.AppClient;
import com.norveza.asklikeplus.client.state.ClientData;

import java.util.Locale;

abstract public class DailyTipLoader<Param> {
    /**
     * Handed unchanged to run, and only after the constants have loaded.
     */
    final private Param param;
    /**
     * Static, so loads from different instances and subclasses never overlap.
     */
    final private static Object lock = new Object();

    protected DailyTipLoader(Param param) {
        this.param = param;
    }

    final public LoadResult load() {
        synchronized (lock) {
            // The elapsed time covers the tip, the constants and the subclass step, in
            // milliseconds.
            long start = System.currentTimeMillis();
            LoadResult loadResult = fetchDailyTip();
            long end = System.currentTimeMillis();
            AnalyticsEvents.INSTANCE.logAuthResult(loadResult, end - start);
            return loadResult;
        }
    }

    /**
     * Subclass step, called only after the constants request returns OK; its result becomes the
     * result of load.
     */
    abstract protected LoadResult run(Param param);

    private LoadResult fetchDailyTip() {
        UserLanguageResult tipResult = requestDailyTip();
        logTipResult(tipResult);
        // Any result other than OK skips storing and posting the tip, but the sequence still
        // continues to the constants.
        final boolean received = tipResult == UserLanguageResult.OK;
        if (received) {
            DailyTip dailyTip = tipResult.getDailyTip();
            postEvent(dailyTip);
            getClientData().setDailyTip(dailyTip);
        }
        // Reached whether or not the tip arrived.
        return loadConstants();
    }

    private static UserLanguageResult requestDailyTip() {
        final AppClient instance = getAppClient();
        UserLanguage dailyTip = buildTipRequest();
        return instance.loadDailyTip(dailyTip);
    }

    private static UserLanguage buildTipRequest() {
        String language = currentLanguage();
        return new UserLanguage(language);
    }

    private static String currentLanguage() {
        Locale locale = Locale.getDefault();
        // For a default locale of English (United States) this gives "en", so the request asks for
        // the tip in that language.
        return locale.getLanguage();
    }

    private void logTipResult(UserLanguageResult userLanguageResult) {
        logInfo("Load daily tip result: " + userLanguageResult);
    }

    private LoadResult loadConstants() {
        BackendResult createResult = requestConstants();
        logConstantsResult(createResult);
        final LoadResult result;
        // OK stores the merged constants and only then calls run, so the subclass step sees the
        // new config. The two exception results become LOAD_CONSTANTS_ERROR carrying the backend
        // result, and any other value throws IllegalStateException out of load.
        switch (createResult) {
            case OK:
                ClientAppPropertiesContainer appProperties = createResult.getAppProperties();
                getClientData().setConfig(appProperties);
                result = run(param);
                break;
            case IO_EXCEPTION:
            case BACKEND_EXCEPTION:
                result = LoadResult.LOAD_CONSTANTS_ERROR.withDetails(createResult);
                break;
            default:
                throw new IllegalStateException();
        }
        return result;
    }

    private static BackendResult requestConstants() {
        return getAppClient().fetchConstants(ParseMode.CAN_LOAD_PARSE_CONSTANTS, "core", "ads");
    }

    private void logConstantsResult(BackendResult backendResult) {
        logInfo("Update app properties result: " + backendResult);
    }

    protected void logAuthResult(AuthErrorCode error) {
        logInfo("Authentication result: " + error);
    }

    /**
     * On OK, saves the login data together with the AppClient owner into ClientData and returns OK
     * with the code attached; any other code returns AUTHENTICATION_ERROR with the code. Saving
     * can throw IllegalStateException from applyLoginData when the owner has no short link, and
     * that exception propagates out of load.
     */
    protected LoadResult authenticate(AuthErrorCode error) {
        final LoadResult loadResult;
        boolean success = error == AuthErrorCode.OK;
        if (success) {
            saveSession(error.getLoginData(), getAppClient().getOwner());
            loadResult = LoadResult.OK.withDetails(error);
        } else {
            loadResult = LoadResult.AUTHENTICATION_ERROR.withDetails(error);
        }
        return loadResult;
    }

    private static void saveSession(AfterLoginData loginData, OwnerData owner) {
        getClientData().applyLoginData(loginData, owner);
    }

    static protected AppClient getAppClient() {
        return AppClient.instance;
    }

    static protected ClientData getClientData() {
        return ClientData.getInstance();
    }

    protected void postEvent(Object event) {
        // A null event is logged as an error instead of being posted.
        if (event != null) {
            AppEventBus.getInstance().post(event);
        } else {
            logError("Post object [null]!");
        }
    }

    abstract protected void logError(String s);

    abstract protected void logInfo(String s);
}
