package com.lanmelor.asklikesdk.utils.parse.json;

import com.lanmelor.asklikesdk.utils.parse.core.ParseException;

import e.a.a.a_2;
import e.a.a.d_2;

import java.math.BigDecimal;

/**
 * Lookups throw JSONParseException on a missing key. The take variants rethrow it wrapped in
 * RuntimeException.
 */
public class JSONHelper {

    /**
     * A value of another type throws ClassCastException.
     */
    public static String getString(String key, d_2 jsonObject) throws JSONParseException {
        return (String) get(key, jsonObject);
    }

    public static int getInt(String key, d_2 jsonObject) throws JSONParseException {
        int result = -1;
        try{
            result = (int) get(key,jsonObject);
        }catch (NumberFormatException ignored){}
        return result;
    }

    public static boolean getBoolean(String key,d_2 jsonObject) throws JSONParseException {
        return (boolean) get(key,jsonObject);
    }

    /**
     * Converts through the value's string form, so numbers and numeric strings both work, e.g.
     * "2.50" gives 2.5; other text gives -1.
     */
    public static double getDouble(String key,d_2 jsonObject) throws JSONParseException {
        double result = -1;
        try{
            result = new BigDecimal(String.valueOf(get(key,jsonObject))).doubleValue();
        }catch (NumberFormatException ignored){}
        return result;
    }

    public static long getLong(String key,d_2 jsonObject) throws JSONParseException {
        long result = -1;
        try{
            // A fractional value such as 3.5 becomes "3.5", which parseLong rejects, so -1 is
            // returned.
            result = Long.parseLong(String.valueOf(get(key,jsonObject)));
        }catch (NumberFormatException ignored){}
        return result;
    }

    public static Object get(String key,d_2 jsonObject) throws JSONParseException {
        // containsKey is checked first, so absence is reported as an exception rather than through
        // the lookup result.
        if (!jsonObject.containsKey(key)) {
            throw new JSONParseException(key,jsonObject);
        }
        return jsonObject.get(key);
    }
    public static d_2 getJSON(String key,d_2 jsonObject) throws JSONParseException {
        if (!jsonObject.containsKey(key)) {
            throw new JSONParseException(key,jsonObject);
        }
        // A value of another type throws ClassCastException here rather than JSONParseException.
        return (d_2) jsonObject.get(key);
    }

    public static a_2 getJSONArray(String key,d_2 jsonObject) throws JSONParseException {
        if (!jsonObject.containsKey(key)) {
            throw new JSONParseException(key,jsonObject);
        }
        return (a_2) jsonObject.get(key);
    }


    /**
     * For callers that cannot declare the checked ParseException; the RuntimeException keeps it as
     * its cause.
     */
    public static String takeString(String key,d_2 jsonObject){
        try {
            return getString(key,jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static int takeInt(String key,d_2 jsonObject){
        try {
            return getInt(key,jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean takeBoolean(String key,d_2 jsonObject){
        try {
            return (boolean) get(key,jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static double takeDouble(String key,d_2 jsonObject){
        try {
            return getDouble(key,jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static long takeLong(String key, d_2 jsonObject){
        try {
            return getLong(key,jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static Object take(String key,d_2 jsonObject){
        try {
            return get(key, jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static d_2 takeJSON(String key,d_2 jsonObject){
        try {
            return getJSON(key, jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    public static a_2 takeJSONArray(String key,d_2 jsonObject){
        try {
            return getJSONArray(key, jsonObject);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

}
