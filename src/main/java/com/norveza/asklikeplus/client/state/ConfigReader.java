/*
 * Gives typed read access to the server-supplied property container: each getter fetches one
 * string value by key and parses it as a boolean, an int or JSON. getInstance wraps ClientData's
 * config once, so all callers share one reader over that container. Missing or malformed values
 * behave differently per getter: booleans fall back to false, ints throw, and the JSON readers
 * behave as noted on each.
 */
package com.norveza.asklikeplus.client.state;

import com.lanmelor.asklikesdk.backend.workers.common.data.ClientAppPropertiesContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

/**
 * Класс для удобного доступа к данным из ClientAppPropertiesContainer
 */
public class ConfigReader {
    private ClientAppPropertiesContainer data;

    public ConfigReader(ClientAppPropertiesContainer data) {
        this.data = data;
    }

    public boolean getBoolean(String key) {
        // parseBoolean yields true only for "true" in any letter case; null and any other text
        // give false.
        return Boolean.parseBoolean(data.getValue(key));
    }

    public String getString(String key) {
        // A missing key gives the text "null", because String.valueOf renders a null reference
        // that way.
        return String.valueOf(data.getValue(key));
    }

    public int getInt(String key) {
        // A missing key becomes "null", which throws NumberFormatException like any other
        // non-integer text.
        return Integer.parseInt(String.valueOf(data.getValue(key)));
    }

    /**
     * This getter and the next throw NumberFormatException when the key is missing or its value is
     * not a plain integer.
     */
    public int getShowAdsFrequency() {
        return Integer.parseInt(data.getValue("showAdsFrequency"));
    }

    public int getAdColonyRewardAmount() {
        return Integer.parseInt(data.getValue("amount_of_ad_colony_reward_lp"));
    }

    public boolean shouldCheckFollowTaskInLocalDb() {
        return Boolean.parseBoolean(data.getValue("is_should_check_follow_task_in_local_db"));
    }

    /**
     * Throws ClassCastException when the parsed value is not a JSONObject.
     */
    public WebAuthLinks getWebViewAuthLinks() {
        JSONObject object = (JSONObject) JSONValue.parse(data.getValue("web_view_authentication_links"));
        // A null parse result becomes an empty object, so every link in the result is null.
        if (object == null) object = new JSONObject();
        return new WebAuthLinks(object);
    }

    /**
     * Returns null when the value is missing or not valid JSON. Otherwise it returns a map holding
     * only those of admob, flurry and ad_colony whose values parse as integers; each failure is
     * printed and skipped. Example: {"admob":5,"flurry":"x"} gives {admob=5}.
     */
    public HashMap<String, Integer> getAdsFrequencies() {
        HashMap<String, Integer> adsFrequencies = null;
        String data = this.data.getValue("ads_data_json");
        if (data != null && JSONValue.isValidJson(data)) {
            JSONObject object = (JSONObject) JSONValue.parse(data);
            adsFrequencies = new HashMap<>();
            if (object.containsKey("admob")) {
                try {
                    adsFrequencies.put("admob", Integer.parseInt(String.valueOf(object.get("admob"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (object.containsKey("flurry")) {
                try {
                    adsFrequencies.put("flurry", Integer.parseInt(String.valueOf(object.get("flurry"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (object.containsKey("ad_colony")) {
                try {
                    adsFrequencies.put("ad_colony", Integer.parseInt(String.valueOf(object.get("ad_colony"))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return adsFrequencies;
    }

    /**
     * Never returns null. When the value does not parse to a JSONObject, the map is empty.
     */
    public Map<String, List<String>> getWebViewAuthCookies() {
        Map<String, List<String>> cookies = new HashMap<>();
        Object obj = JSONValue.parse(data.getValue("entry_cookies_for_web_view_authentication"));
        if (obj != null && obj instanceof JSONObject) {
            JSONObject object = (JSONObject) obj;
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Null values, and values that are neither a String nor an JSONArray, add no entry for
                // their key.
                if (value == null) continue;
                // Example: {"a":"x","b":["y",1,"z"],"c":3} gives a=[x] and b=[y, z], and c is
                // skipped. An array with no strings still adds its key with an empty list.
                List<String> values = new ArrayList<>();
                if (value instanceof String) {
                    values.add((String) value);
                } else if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    for (Object o : array) {
                        if (o instanceof String) {
                            values.add((String) o);
                        }
                    }
                } else continue;
                cookies.put(key, values);
            }
        }
        return cookies;
    }

    /**
     * Creates the reader lazily with a double check on the volatile holder field. Only the first
     * caller that finds the field null builds the reader, from the config ClientData holds at that
     * moment, and every later call returns that same reader.
     */
    public static ConfigReader getInstance() {
        ConfigReader instance = ConfigReaderHolder.instance;
        if (instance == null) {
            synchronized (ConfigReaderHolder.lock) {
                instance = ConfigReaderHolder.instance;
                if (instance == null) {
                    instance = new ConfigReader(ClientData.getInstance().getConfig());
                }
                ConfigReaderHolder.instance = instance;
            }
        }
        return instance;
    }
}
