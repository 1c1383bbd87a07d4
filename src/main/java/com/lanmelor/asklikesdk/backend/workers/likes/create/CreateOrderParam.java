/*
 * Wraps one LikeBid as the parameter of an order-creation call and serialises it as a JSON object
 * that holds the bid under "likeBid".
 */
package com.lanmelor.asklikesdk.backend.workers.likes.create;

import java.io.Serializable;

import com.lanmelor.asklikesdk.backend.workers.likes.data.LikeBid;

import net.minidev.json.JSONObject;

public class CreateOrderParam implements Serializable{

    private LikeBid likeBid;

    public CreateOrderParam(LikeBid linkData) {
        this.likeBid = linkData;
    }

    public JSONObject toRequest(){
        JSONObject request = new JSONObject();
        // The bid is converted when this method runs, so a null likeBid throws
        // NullPointerException here.
        request.put("likeBid", likeBid.toRequest());
        return request;
    }

    @Override
    public String toString() {
        return "CreateOrderParam{" +
                "likeBid=" + likeBid +
                '}';
    }
}
