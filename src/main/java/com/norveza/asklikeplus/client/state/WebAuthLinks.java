/*
 * Holds four web-view auth URLs read from a JSON object by fixed keys;
 * ConfigReader.getWebViewAuthLinks builds it. A missing key leaves its field null, and a
 * non-string value throws ClassCastException in the constructor.
 */
package com.norveza.asklikeplus.client.state;

import net.minidev.json.JSONObject;

public class WebAuthLinks {
    public final String mobStartUrl;
    public final String mobFinishUrl;
    public final String webStartUrl;
    public final String webFinishUrl;

    protected WebAuthLinks(JSONObject object) {
        this.mobStartUrl = (String) object.get("mobStartURL");
        this.mobFinishUrl = (String) object.get("mobFinishURL");
        this.webStartUrl = (String) object.get("webStartURL");
        this.webFinishUrl = (String) object.get("webFinishURL");
    }
}
