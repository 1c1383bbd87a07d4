/*
 * Identifies a question by user name and question id, and carries it in three ways: as a JSON
 * object with keys "userName" and "questionId", through Java serialization, and through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the two strings in the same order,
 * userName then questionId. CREATOR passes each Parcel to that constructor.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import net.minidev.json.JSONObject;

public class QuestionLinkData implements Parcelable, Serializable{

    private String userName;
    private String questionId;

    public QuestionLinkData(String userName, String questionId) {
        this.userName = userName;
        this.questionId = questionId;
    }

    public String getUserName() {
        return userName;
    }

    public String getQuestionId() {
        return questionId;
    }

    @Override
    public String toString() {
        return "QuestionLinkData{" +
                "userName='" + userName + '\'' +
                ", questionId='" + questionId + '\'' +
                '}';
    }

    public JSONObject toRequest(){
        JSONObject request = new JSONObject();
        request.put("userName", userName);
        request.put("questionId", questionId);
        return request;
    }

    public static QuestionLinkData fromRequest(JSONObject data){
        // The casts expect String values; a missing key gives null rather than an error.
        String userName = (String)data.get("userName");
        String questionId = (String)data.get("questionId");
        return new QuestionLinkData(userName, questionId);
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so the flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.questionId);
    }

    public static final Parcelable.Creator<QuestionLinkData> CREATOR = new QuestionLinkDataCreator();

    protected QuestionLinkData(Parcel in) {
        this.userName = in.readString();
        this.questionId = in.readString();
    }
}
