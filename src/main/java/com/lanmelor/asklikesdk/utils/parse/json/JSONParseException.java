package com.lanmelor.asklikesdk.utils.parse.json;

import com.lanmelor.asklikesdk.utils.parse.core.ParseException;

import e.a.a.d_2;

public class JSONParseException extends ParseException{

    private String key;
    private d_2 jsonObject;

    public JSONParseException(String key, d_2 jsonObject){
        this.key = key;
        this.jsonObject = jsonObject;
    }

    @Override
    public String getMessage() {
        // Formatted on each call and includes the whole object's string form, which may be long.
        return String.format("Key: %s doesn't exists in JSON: %s",key,jsonObject);
    }
}
