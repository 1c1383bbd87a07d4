/*
 * Holds the site client's saved owner data and last authentication result and converts them to and
 * from a JSON object. toJSON writes each field as null or in its JSON form (the owner's own
 * toJSON, the result's constant name), parseFromJSON reverses that, and fillWithJSONString parses
 * a string and copies both fields into this instance, so an existing object can be refilled in
 * place.
 */
package com.lanmelor.asklikesdk.ask.js.core;

import com.lanmelor.asklikesdk.ask.core.ClientRestoreData;
import com.lanmelor.asklikesdk.ask.data.OwnerData;
import com.lanmelor.asklikesdk.ask.data.result.AskFmAuthenticationResult;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.io.Serializable;

/**
 * The saved state of the site client (the client type GeneralClientRestoreData stores as JS): the
 * owner's data and the authentication result. The site session itself lives in the cookies.
 */
public class JsClientRestoreData implements ClientRestoreData, Serializable {

    private OwnerData ownerData;
    private AskFmAuthenticationResult authenticationResult;

    public JsClientRestoreData(OwnerData ownerData, AskFmAuthenticationResult authenticationResult) {
        this.ownerData = ownerData;
        this.authenticationResult = authenticationResult;
    }

    public OwnerData getOwnerData() {
        return ownerData;
    }

    public AskFmAuthenticationResult getAuthenticationResult() {
        return authenticationResult;
    }

    @Override
    public void fillWithJSONString(String fromJSONString) {
        // Input that parses to anything other than a JSON object fails at this cast.
        JsClientRestoreData data = parseFromJSON((JSONObject) JSONValue.parse(fromJSONString));
        ownerData = data.ownerData;
        authenticationResult = data.authenticationResult;
    }

    @Override
    public String toJSONString() {
        return toJSON().toJSONString();
    }

    @Override
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ownerData", ownerData == null ? null : ownerData.toJSON());
        // Stored by constant name rather than ordinal, so reordering the enum keeps saved data
        // readable, while renaming a constant makes valueOf throw when loading.
        jsonObject.put("authenticationResult", authenticationResult == null ? null : authenticationResult.name());
        return jsonObject;
    }

    public static JsClientRestoreData parseFromJSON(JSONObject jsonObject) {
        JSONObject owner = (JSONObject) jsonObject.get("ownerData");
        String result = (String) jsonObject.get("authenticationResult");
        // A missing key and a null value both come back as a null field.
        return new JsClientRestoreData(owner == null ? null : OwnerData.parseFromJSON(owner),
                result == null ? null : AskFmAuthenticationResult.valueOf(result));
    }

    @Override
    public String toString() {
        return "JsClientRestoreData{" +
                "ownerData=" + ownerData +
                ", authenticationResult=" + authenticationResult +
                '}';
    }
}
