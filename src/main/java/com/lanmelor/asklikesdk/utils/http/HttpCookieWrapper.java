/*
 * Wraps a java.net.HttpCookie so it can be saved and restored either as a JSON object or through
 * Java Externalizable streams. toJSON and parseFromJSON form one round trip keyed by field names.
 * writeExternal and readExternal form another round trip that depends on a fixed field order. Both
 * carry name, value, domain, path, port list, max age, discard, version and secure, but not the
 * comment or comment URL. The getters and setComment delegate straight to the wrapped cookie.
 */
package com.lanmelor.asklikesdk.utils.http;

import net.minidev.json.JSONObject;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public class HttpCookieWrapper implements Externalizable {

    /**
     * Stays null after the no-argument constructor until readExternal assigns it, so getters
     * called before then throw NullPointerException.
     */
    private HttpCookie httpCookie;

    public HttpCookieWrapper(HttpCookie httpCookie) {
        this.httpCookie = httpCookie;
    }

    /**
     * Public no-argument constructor required by Externalizable; deserialization creates the
     * object here and then calls readExternal.
     */
    public HttpCookieWrapper() {
    }

    /**
     * Returns the wrapped cookie itself, so changes made through it show up in this wrapper and
     * wherever the same object was stored.
     */
    public HttpCookie getEntry() {
        return httpCookie;
    }

    public String getDomain() {
        return httpCookie.getDomain();
    }

    public String getComment() {
        return httpCookie.getComment();
    }

    public void setComment(String comment) {
        httpCookie.setComment(comment);
    }

    public boolean getSecure() {
        return httpCookie.getSecure();
    }

    public String getPortlist() {
        return httpCookie.getPortlist();
    }

    public boolean hasExpired() {
        return httpCookie.hasExpired();
    }

    public String getPath() {
        return httpCookie.getPath();
    }

    public String getValue() {
        return httpCookie.getValue();
    }

    public String getName() {
        return httpCookie.getName();
    }

    public int getVersion() {
        return httpCookie.getVersion();
    }

    public boolean getDiscard() {
        return httpCookie.getDiscard();
    }

    public long getMaxAge() {
        return httpCookie.getMaxAge();
    }

    public String getCommentURL() {
        return httpCookie.getCommentURL();
    }

    //TODO not full JSON!
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("domain", getDomain());
        jsonObject.put("maxAge", getMaxAge());
        jsonObject.put("path", getPath());
        jsonObject.put("portList", getPortlist());
        jsonObject.put("name", getName());
        jsonObject.put("value", getValue());
        jsonObject.put("discard", getDiscard());
        jsonObject.put("version", getVersion());
        jsonObject.put("secure", getSecure());
        return jsonObject;
    }

    /**
     * Expects the keys and value types that toJSON writes, because the Boolean and Integer casts
     * need exactly those types. maxAge goes through toString and Long.parseLong, so the JSON
     * parser may hold it as either Integer or Long; for example, Integer 3600 becomes "3600" and
     * then 3600L. The HttpCookie constructor rejects an invalid name with
     * IllegalArgumentException.
     */
    public static HttpCookieWrapper parseFromJSON(JSONObject cookiesJSON) {
        String name = (String) cookiesJSON.get("name");
        String value = (String) cookiesJSON.get("value");
        boolean discard = (Boolean) cookiesJSON.get("discard");
        String domain = (String) cookiesJSON.get("domain");
        String path = (String) cookiesJSON.get("path");
        String portList = (String) cookiesJSON.get("portList");
        boolean secure = (Boolean) cookiesJSON.get("secure");
        int version = (Integer) cookiesJSON.get("version");
        long maxAge = Long.parseLong(cookiesJSON.get("maxAge").toString());
        HttpCookie httpCookie = new HttpCookie(name, value);
        httpCookie.setDiscard(discard);
        httpCookie.setDomain(domain);
        httpCookie.setPath(path);
        httpCookie.setPortlist(portList);
        httpCookie.setSecure(secure);
        httpCookie.setVersion(version);
        httpCookie.setMaxAge(maxAge);
        return new HttpCookieWrapper(httpCookie);
    }

    @Override
    public String toString() {
        return "HttpCookieWrapper{" +
                "httpCookie=" + httpCookie +
                '}';
    }


    /**
     * Wraps each cookie in list order; an empty list gives an empty list.
     */
    public static List<HttpCookieWrapper> parseFromCookiesList(List<HttpCookie> cookies) {
        List<HttpCookieWrapper> cookieWrappers = new ArrayList<>(cookies.size());
        for (HttpCookie cookie : cookies) {
            cookieWrappers.add(new HttpCookieWrapper(cookie));
        }
        return cookieWrappers;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Fields must be read in exactly the order that writeExternal writes them; an empty string
        // is turned back into null for domain, path and port list.
        String name = in.readUTF();
        String value = in.readUTF();
        String domain = emptyToNull(in.readUTF());
        long maxAge = in.readLong();
        String path = emptyToNull(in.readUTF());
        String portList = emptyToNull(in.readUTF());
        boolean discard = in.readBoolean();
        int version = in.readInt();
        boolean secure = in.readBoolean();

        httpCookie = new HttpCookie(name, value);
        httpCookie.setDiscard(discard);
        httpCookie.setDomain(domain);
        httpCookie.setPath(path);
        httpCookie.setPortlist(portList);
        httpCookie.setSecure(secure);
        httpCookie.setVersion(version);
        httpCookie.setMaxAge(maxAge);
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // writeUTF cannot write null, so a null domain, path or port list is written as an empty
        // string. As a result, a real empty value also comes back as null.
        out.writeUTF(getName());
        out.writeUTF(getValue());
        out.writeUTF(getDomain() == null ? "" : getDomain());
        out.writeLong(getMaxAge());
        out.writeUTF(getPath() == null ? "" : getPath());
        out.writeUTF(getPortlist() == null ? "" : getPortlist());
        out.writeBoolean(getDiscard());
        out.writeInt(getVersion());
        out.writeBoolean(getSecure());
    }

    private static String emptyToNull(String s) {
        return s.isEmpty() ? null : s;
    }
}
