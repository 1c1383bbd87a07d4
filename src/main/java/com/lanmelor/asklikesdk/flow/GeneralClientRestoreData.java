/*
 * Bundles client-side restore data, backend restore data, an app version and a cookie list, and
 * converts the bundle to and from a JSON object. The constructor derives the site client type from
 * the exact runtime class of the client data. toJSON writes that type as its enum ordinal and
 * nests each part's own serialized form. fromJSON reads the ordinal back and dispatches on it to
 * parse the matching client data. It then rebuilds the object through the same constructor.
 */
package com.lanmelor.asklikesdk.flow;

import com.lanmelor.asklikesdk.ask.core.ClientRestoreData;
import com.lanmelor.asklikesdk.ask.js.core.JsClientRestoreData;
import com.lanmelor.asklikesdk.backend.BackendClientRestoreData;
import com.lanmelor.asklikesdk.utils.http.HttpCookieWrapper;
import com.lanmelor.asklikesdk.utils.parse.json.JSONHelper;
import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GeneralClientRestoreData implements Serializable {
    private final BackendClientRestoreData backendClientRestoreData;
    private String appVersion;
    private final ClientRestoreData clientRestoreData;
    /**
     * Starts empty; toJSON writes it as an array holding each cookie's JSON, in list order.
     */
    private final List<HttpCookieWrapper> cookies = new ArrayList();
    private final SiteClientType siteClientType;

    public GeneralClientRestoreData(ClientRestoreData clientRestoreData, BackendClientRestoreData backendClientRestoreData, String appVersion) {
        this.clientRestoreData = clientRestoreData;
        this.backendClientRestoreData = backendClientRestoreData;
        // Runs before appVersion is assigned, so an unsupported client type throws and no object
        // is built; a null client data argument fails here with NullPointerException from
        // getClass.
        this.siteClientType = resolveSiteClientType(clientRestoreData);
        this.appVersion = appVersion;
    }

    // Only JS client restore data is supported.
    private SiteClientType resolveSiteClientType(ClientRestoreData clientRestoreData) {
        Class aClass = clientRestoreData.getClass();
        // Exact class comparison, so even a subclass of JsClientRestoreData is rejected.
        if (aClass == JsClientRestoreData.class) {
            return SiteClientType.JS;
        }
        throw new IllegalStateException("Can't determine client restore data type: " + clientRestoreData.getClass().getName());
    }

    public ClientRestoreData getClientRestoreData() {
        return this.clientRestoreData;
    }

    public BackendClientRestoreData getBackendClientRestoreData() {
        return this.backendClientRestoreData;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    @Override
    public String toString() {
        return "GeneralClientRestoreData{clientRestoreData=" + this.clientRestoreData + ", backendClientRestoreData=" + this.backendClientRestoreData + ", cookies=" + this.cookies + ", siteClientType=" + this.siteClientType + ", appVersion='" + this.appVersion + '\'' + '}';
    }

    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        // Stored as the ordinal, so JS becomes 0; reordering the SiteClientType constants would
        // change how saved data is read back.
        jsonObject.put("siteClientType", Integer.valueOf(this.siteClientType.ordinal()));
        jsonObject.put("clientRestoreData", this.clientRestoreData.toJSON());
        jsonObject.put("backendClientRestoreData", this.backendClientRestoreData.toMap());
        jsonObject.put("cookies", cookiesToJSON(this.cookies));
        jsonObject.put("appVersion", this.appVersion);
        return jsonObject;
    }

    private static JSONArray cookiesToJSON(List<HttpCookieWrapper> cookies) {
        JSONArray jsonArray = new JSONArray();
        for (HttpCookieWrapper cookie : cookies) {
            jsonArray.add((Object) cookie.toJSON());
        }
        return jsonArray;
    }

    private static List<HttpCookieWrapper> cookiesFromJSON(JSONArray jsonArray) {
        List<HttpCookieWrapper> cookies = new ArrayList();
        int i = 0;
        // Every element must be a JSON object, or the cast throws ClassCastException.
        while (i < jsonArray.size()) {
            cookies.add(HttpCookieWrapper.parseFromJSON((JSONObject) jsonArray.get(i)));
            i++;
        }
        return cookies;
    }

    public static GeneralClientRestoreData fromJSON(JSONObject jsonObject) {
        // The stored integer indexes the enum values, e.g. 0 gives JS; any other number throws
        // ArrayIndexOutOfBoundsException before the switch.
        SiteClientType siteClientType = SiteClientType.values()[JSONHelper.takeInt("siteClientType", jsonObject)];
        switch (siteClientType) {
            case JS:
                JsClientRestoreData clientRestoreData = JsClientRestoreData.parseFromJSON((JSONObject) jsonObject.get("clientRestoreData"));
                BackendClientRestoreData backendClientRestoreData = BackendClientRestoreData.fromMap((JSONObject) jsonObject.get("backendClientRestoreData"));
                cookiesFromJSON((JSONArray) jsonObject.get("cookies"));
                // Going through the constructor means the site client type is re-derived from the
                // parsed data rather than taken from the JSON.
                return new GeneralClientRestoreData(clientRestoreData, backendClientRestoreData, (String) jsonObject.get("appVersion"));
            default:
                throw new IllegalStateException("Can't user such site client type: " + siteClientType);
        }
    }
}
