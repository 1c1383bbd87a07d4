/*
 * Holds a user's like, bonus like and question points; it is parsed from JSON by fromMap and is
 * Serializable so it can travel inside a Parcel.
 */
package com.lanmelor.asklikesdk.backend.workers.common.results2;

import net.minidev.json.JSONObject;

import java.io.Serializable;

public class UserPointsData implements Serializable{
   private int likePoints;
   private int bonusLikePoints;
   private int questionPoints;

   /**
    * Leaves all three counts at zero.
    */
   public UserPointsData(){}

    public UserPointsData(int likePoints, int bonusLikePoints, int questionPoints) {
        this.likePoints = likePoints;
        this.bonusLikePoints = bonusLikePoints;
        this.questionPoints = questionPoints;
    }

    public int getLikePoints() {
        return likePoints;
    }

    public void setLikePoints(int likePoints) {
        this.likePoints = likePoints;
    }

    @Override
    public String toString() {
        return "UserPointsData{" +
                "likePoints=" + likePoints +
                ", bonusLikePoints=" + bonusLikePoints +
                ", questionPoints=" + questionPoints +
                '}';
    }

    /**
     * Reads three integer keys, each of which must hold an Integer, because a Long fails the cast
     * and a missing key fails when null is unboxed. For example, {likePoints:5, bonusLikePoints:2,
     * questionPoints:1} yields an object that prints as UserPointsData{likePoints=5,
     * bonusLikePoints=2, questionPoints=1}.
     */
    public static UserPointsData fromMap(JSONObject object) {
        int likePoints = (int) object.get("likePoints");
        int bonusLikePoints = (int) object.get("bonusLikePoints");
        int questionPoints = (int) object.get("questionPoints");
        return new UserPointsData(likePoints,bonusLikePoints,questionPoints);
    }
}
