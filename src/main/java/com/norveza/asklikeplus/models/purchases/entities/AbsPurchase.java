/*
 * Wraps a store SKU's details, the backend product it sells and an optional purchase record, and
 * gives subclasses shared helpers for turning product text into display strings. That text is a
 * JSON object keyed by language code; the helpers read the key for the device language, fall back
 * to "en", and can replace a "take_off" placeholder. Subclasses supply the id and may override
 * title and price.
 */
package com.norveza.asklikeplus.models.purchases.entities;

import android.text.TextUtils;

import com.norveza.asklikeplus.models.purchases.util.Purchase;
import com.norveza.asklikeplus.models.purchases.util.SkuDetails;

import net.minidev.json.JSONObject;
import net.minidev.json.JSONValue;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AbsPurchase<Product> {
    /**
     * Matches the first run of digits in a SKU title, such as the count in a bundle name.
     */
    private static final String TITLE_PATTERN = "[0-9]+";

    public final boolean isConsumed;

    public final SkuDetails skuDetails;
    public final Product product;
    public final Purchase purchase;

    public AbsPurchase(SkuDetails skuDetails, Product product) {
        this(skuDetails, product, null);
    }

    public AbsPurchase(SkuDetails skuDetails, Product product, Purchase purchase) {
        this.purchase = purchase;
        this.skuDetails = skuDetails;
        this.product = product;
        // isConsumed is true exactly when no Purchase is given, so the two-argument constructor
        // always yields a consumed instance.
        this.isConsumed = purchase == null;
    }

    public String getPrice() {
        return String.valueOf(skuDetails.getPrice());
    }

    public String getTitle() {
        String currentTitle = skuDetails.getTitle();
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(TITLE_PATTERN);
        Matcher matcher = pattern.matcher(currentTitle);
        // A title with digits becomes those digits: "500 Points (AskLike PLUS)" gives "500". A
        // title without digits only loses the bracketed text: "Boost (AskLike PLUS)" gives "Boost
        // " with its trailing space.
        if (matcher.find()) {
            currentTitle = matcher.group();
        } else {
            currentTitle = currentTitle.replace("(AskLike PLUS)", "");
        }
        return currentTitle;
    }

    // Picks the value for the device language (falling back to English) and fills in the take-off placeholder
    public static String buildFromJson(String json, String takeOff) {
        String currentLang = lang();
        String jsonValue = null;

        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject;
            try {
                // A JSON array or scalar fails this cast with ClassCastException, which is caught
                // below and makes the method return null.
                jsonObject = (JSONObject) JSONValue.parse(json);

                if (jsonObject.containsKey(currentLang)) {
                    // A non-string value under the language key also fails this cast and ends in
                    // the same null return.
                    jsonValue = (String) jsonObject.get(currentLang);
                } else {
                    jsonValue = null;
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            }

            // English is used only when the device-language key is absent or maps to null; for
            // device language "de" and {"en":"Save take_off%"}, the "en" text is picked.
            if (jsonValue == null && jsonObject.containsKey(STANDARD_LANG)) {
                jsonValue = (String) jsonObject.get(STANDARD_LANG);
            }

            if (jsonValue != null && jsonValue.contains(TAKE_OFF)) {
                // With takeOff "20", "Save take_off%" becomes "Save 20%".
                jsonValue = replaceAll(jsonValue, TAKE_OFF, takeOff);
            }
        }
        return jsonValue;
    }

    /**
     * Same language lookup and English fallback as buildFromJson, with no placeholder
     * substitution.
     */
    protected static String buildFromJSON(String json) {
        String jsonValue = null;
        String currentLang = lang();

        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject;
            try {
                jsonObject = (JSONObject) JSONValue.parse(json);

                if (jsonObject.containsKey(currentLang)) {
                    jsonValue = (String) jsonObject.get(currentLang);
                } else {
                    jsonValue = null;
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
                return null;
            }

            if (jsonValue == null && jsonObject.containsKey(STANDARD_LANG)) {
                jsonValue = (String) jsonObject.get(STANDARD_LANG);
            }
        }
        return jsonValue;
    }

    private static String lang() {
        // Gives the lowercase language code such as "en" or "de", so JSON keys must use that form
        // to be found.
        return Locale.getDefault().getLanguage();
    }

    private static final String STANDARD_LANG = "en";
    private static final String TAKE_OFF = "take_off";

    private static String replaceAll(String input, String searchString, String replacementString) {
        // Repeats the replacement until a pass leaves the text unchanged, compared with
        // TextUtils.equals.
        for (String lastInput = input, replacedInput; ; lastInput = replacedInput) {
            replacedInput = replace(lastInput, searchString, replacementString);
            if (TextUtils.equals(lastInput, replacedInput)) {
                return replacedInput;
            }
        }
    }

    private static String replace(String input, String searchString, String replacementString) {
        // TextUtils.replace works on arrays of sources and destinations and returns a
        // CharSequence, hence the one-element arrays and toString.
        return TextUtils.replace(input, toArr(searchString), toArr(replacementString)).toString();
    }

    private static String[] toArr(String a) {
        return new String[]{a};
    }

    @Override
    public String toString() {
        // The purchase record itself is left out; only isConsumed shows whether one was given.
        return "Purchase{" +
                "skuDetails=" + skuDetails +
                ", product=" + product +
                ", isConsumed=" + isConsumed +
                '}';
    }

    /**
     * Each subclass shown returns its product's id.
     */
    public abstract int getId();
}
