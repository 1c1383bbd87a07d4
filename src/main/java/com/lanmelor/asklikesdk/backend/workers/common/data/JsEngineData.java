/*
 * Holds a piece of engine code together with its version and site type. fromMap parses it from
 * JSON, and getters expose each part.
 */
package com.lanmelor.asklikesdk.backend.workers.common.data;

import net.minidev.json.JSONObject;

public class JsEngineData {
    private int version;
    private String siteType;
    private String engineCode;

    public JsEngineData(final int version, final String siteType, final String engineCode) {
        this.version = version;
        this.siteType = siteType;
        this.engineCode = engineCode;
    }

    public int getVersion() {
        return version;
    }

    public String getSiteType() {
        return siteType;
    }

    public String getEngineCode() {
        return engineCode;
    }

    /**
     * engineCode must be non-null here, because its length is taken. For a code of 1200
     * characters, the output shows engineCode='1200'.
     */
    @Override
    public String toString() {
        // Only the length of the engine code is printed, not the code itself
        return "JsEngineData{" +
                "version=" + version +
                ", siteType='" + siteType + '\'' +
                ", engineCode='" + engineCode.length() + '\'' +
                '}';
    }

    public static JsEngineData fromMap(final JSONObject jsonObject) {
        // The version must be an Integer. siteType and engineCode stay null when their keys are
        // absent.
        int version = ((Integer) jsonObject.get("version")).intValue();
        String siteType = (String) jsonObject.get("siteType");
        String engineCode = (String) jsonObject.get("engineCode");

        return new JsEngineData(version, siteType, engineCode);
    }

}
