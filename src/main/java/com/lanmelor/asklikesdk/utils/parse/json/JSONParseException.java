/*
 * Checked failure for a missing key; the message is built on each getMessage call from the key and
 * the object's JSON text.
 */
package com.lanmelor.asklikesdk.utils.parse.json;

import com.lanmelor.asklikesdk.utils.parse.core.ParseException;

import net.minidev.json.JSONObject;

public class JSONParseException extends ParseException{

    private String key;
    private JSONObject jsonObject;

    public JSONParseException(String key, JSONObject jsonObject){
        this.key = key;
        this.jsonObject = jsonObject;
    }

    @Override
    public String getMessage() {
        return String.format("Key: %s doesn't exists in JSON: %s",key,jsonObject);
    }
}
