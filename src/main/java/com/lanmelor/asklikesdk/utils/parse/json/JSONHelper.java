/*
 * Typed accessors over a json-smart JSONObject. The get family looks up a key through get, which
 * throws the checked JSONParseException when the key is absent, and then casts or parses the
 * value. The take family calls the same lookups and rethrows that exception wrapped in an
 * unchecked RuntimeException, for callers that cannot declare it.
 */
package com.lanmelor.asklikesdk.utils.parse.json;

import com.lanmelor.asklikesdk.utils.parse.core.ParseException;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.math.BigDecimal;

public class JSONHelper {

    /**
     * A value of any other type, such as a number, throws ClassCastException instead of being
     * converted.
     */
    public static String getString(String key, JSONObject jsonObject) throws JSONParseException {
        return (String) get(key, jsonObject);
    }

    /**
     * The value is turned into text and then parsed, so both the number 5 and the string "5" give
     * 5; "5.0", a value past int range such as 3000000000, or a null value (text "null") give -1
     * instead of throwing.
     */
    public static int getInt(String key, JSONObject jsonObject) throws JSONParseException {
        int result = -1;
        try{
            result = Integer.parseInt(String.valueOf(get(key,jsonObject)));
        }catch (NumberFormatException ignored){}
        return result;
    }

    /**
     * Unboxes directly, so a non-Boolean value throws ClassCastException and a null value throws
     * NullPointerException; neither is caught here.
     */
    public static boolean getBoolean(String key,JSONObject jsonObject) throws JSONParseException {
        return (boolean) get(key,jsonObject);
    }

    /**
     * BigDecimal accepts forms such as "1e3" (giving 1000.0) and "2.50"; any text it rejects,
     * including a null value, leaves the result at -1.
     */
    public static double getDouble(String key,JSONObject jsonObject) throws JSONParseException {
        double result = -1;
        try{
            result = new BigDecimal(String.valueOf(get(key,jsonObject))).doubleValue();
        }catch (NumberFormatException ignored){}
        return result;
    }

    /**
     * Works like getInt but over the long range; "12.0" still gives -1 because parseLong accepts
     * no fraction.
     */
    public static long getLong(String key,JSONObject jsonObject) throws JSONParseException {
        long result = -1;
        try{
            result = Long.parseLong(String.valueOf(get(key,jsonObject)));
        }catch (NumberFormatException ignored){}
        return result;
    }

    /**
     * containsKey separates an absent key, which throws, from a key mapped to null, which returns
     * null.
     */
    public static Object get(String key,JSONObject jsonObject) throws JSONParseException {
        if (!jsonObject.containsKey(key)) {
            throw new JSONParseException(key,jsonObject);
        }
        return jsonObject.get(key);
    }
    public static JSONObject getJSON(String key,JSONObject jsonObject) throws JSONParseException {
        if (!jsonObject.containsKey(key)) {
            throw new JSONParseException(key,jsonObject);
        }
        return (JSONObject) jsonObject.get(key);
    }

    public static JSONArray getJSONArray(String key,JSONObject jsonObject) throws JSONParseException {
        if (!jsonObject.containsKey(key)) {
            throw new JSONParseException(key,jsonObject);
        }
        return (JSONArray) jsonObject.get(key);
    }


    public static String takeString(String key,JSONObject jsonObject){
        try {
            return getString(key,jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static int takeInt(String key,JSONObject jsonObject){
        try {
            return getInt(key,jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean takeBoolean(String key,JSONObject jsonObject){
        try {
            return (boolean) get(key,jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static double takeDouble(String key,JSONObject jsonObject){
        try {
            return getDouble(key,jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static long takeLong(String key, JSONObject jsonObject){
        try {
            return getLong(key,jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static Object take(String key,JSONObject jsonObject){
        try {
            return get(key, jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static JSONObject takeJSON(String key,JSONObject jsonObject){
        try {
            return getJSON(key, jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static JSONArray takeJSONArray(String key,JSONObject jsonObject){
        try {
            return getJSONArray(key, jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

}
