/*
 * Holds an id, a short link, an avatar URL and a penalty for stopping following one user, read
 * from a parsed JSON object by fromMap. It has no no-argument constructor, so every instance comes
 * from the four-argument constructor.
 */
package com.lanmelor.asklikesdk.backend.workers.top.data;

import net.minidev.json.JSONObject;

import java.io.Serializable;

public class UserToStopFollow implements Serializable {

    private int id;
    private String userShortLink;
    private String avatarURL;
    private int penaltiesForStopFollowing;

    public UserToStopFollow(int id, String userShortLink, String avatarURL, int penaltiesForStopFollowing) {
        this.id = id;
        this.userShortLink = userShortLink;
        this.avatarURL = avatarURL;
        this.penaltiesForStopFollowing = penaltiesForStopFollowing;
    }

    public int getId() {
        return id;
    }

    public String getUserShortLink() {
        return userShortLink;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public int getPenaltiesForStopFollowing() {
        return penaltiesForStopFollowing;
    }

    @Override
    public String toString() {
        return "UserToStopFollow{" +
                "id=" + id +
                ", userShortLink='" + userShortLink + '\'' +
                ", avatarURL='" + avatarURL + '\'' +
                ", penaltiesForStopFollowing=" + penaltiesForStopFollowing +
                '}';
    }

    public static UserToStopFollow fromMap(JSONObject jsonObject) {
        // The int fields throw on a missing key, through null unboxing, or on a value that is not
        // an Integer. A missing string key instead leaves that field null, because casting null to
        // String succeeds.
        int id = (int)jsonObject.get("id");
        String userShortLink = (String)jsonObject.get("userShortLink");
        String avatarURL = (String)jsonObject.get("avatarURL");
        int penaltiesForStopFollowing = (int)jsonObject.get("penaltiesForStopFollowing");
        return new UserToStopFollow(id, userShortLink, avatarURL, penaltiesForStopFollowing);
    }
}
