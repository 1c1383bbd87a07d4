/*
 * Wraps a promo code string and turns it into the JSON object that the use-promo-code request
 * sends.
 */
package com.lanmelor.asklikesdk.backend.workers.common.promo.use;

import net.minidev.json.JSONObject;

import java.io.Serializable;

public class PromoCode implements Serializable{
    private String code;

    public PromoCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "PromoCode{" +
                "code='" + code + '\'' +
                '}';
    }

    /**
     * Produces an object with the single key code; a null code is stored as a null value.
     */
    public JSONObject toMap() {
        JSONObject map = new JSONObject();
        map.put("code",code);
        return map;
    }
}
