/*
 * One question entry: its text, an optional asker, a QuestionLinkData, an id, a time string and a
 * like count, convertible to a Parcel and to JSON. The asker may be null in both forms: toJSON
 * writes null and extractAsker maps null back, and writeParcelable and readParcelable carry null
 * too. questionLinkData is converted by QuestionLinkData itself: through toRequest and fromRequest
 * for JSON, and as a nested Parcelable otherwise. Its shape is therefore defined outside this
 * class.
 */
package com.lanmelor.asklikesdk.ask.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanmelor.asklikesdk.backend.workers.likes.data.QuestionLinkData;

import net.minidev.json.JSONObject;

import java.io.Serializable;

public class QuestionData implements Parcelable, Serializable {
    private String question;
    private QuestionAskerData asker;
    private QuestionLinkData questionLinkData;
    private String id;
    private String time;
    private int likes;

    public QuestionData() {
    }

    /**
     * Leaves asker and id null; the constructor taking an asker last also leaves id null.
     */
    public QuestionData(String question, QuestionLinkData questionLinkData, String time, int likes) {
        this.question = question;
        this.questionLinkData = questionLinkData;
        this.time = time;
        this.likes = likes;
    }

    public QuestionData(String question, QuestionAskerData asker, QuestionLinkData questionLinkData, String id, String time, int likes) {
        this.question = question;
        this.asker = asker;
        this.questionLinkData = questionLinkData;
        this.id = id;
        this.time = time;
        this.likes = likes;
    }

    public QuestionData(String question, QuestionLinkData questionLinkData, String time, int likes, QuestionAskerData asker) {
        this.question = question;
        this.asker = asker;
        this.questionLinkData = questionLinkData;
        this.time = time;
        this.likes = likes;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public QuestionAskerData getAsker() {
        return asker;
    }

    public void setAsker(QuestionAskerData asker) {
        this.asker = asker;
    }

    public QuestionLinkData getQuestionLinkData() {
        return questionLinkData;
    }

    public void setQuestionLinkData(QuestionLinkData questionLinkData) {
        this.questionLinkData = questionLinkData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    @Override
    public String toString() {
        return "QuestionData{" +
                "question='" + question + '\'' +
                ", asker=" + asker +
                ", questionLinkData=" + questionLinkData +
                ", id='" + id + '\'' +
                ", time='" + time + '\'' +
                ", likes=" + likes +
                '}';
    }

    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("question", question);
        // asker is optional, see extractAsker
        jsonObject.put("asker", asker != null ? asker.toJSON() : null);
        // questionLinkData must be non-null here, or toRequest throws NullPointerException. An
        // instance made with the no-argument constructor fails at this line.
        jsonObject.put("questionLinkData", questionLinkData.toRequest());
        jsonObject.put("id", id);
        jsonObject.put("time", time);
        jsonObject.put("likes", likes);
        return jsonObject;
    }

    public static QuestionData parseFromJSON(JSONObject jsonObject) {
        // getAsString keeps a null question as a real null, like id below, and renders any other
        // value as text.
        final String question = jsonObject.getAsString("question");
        final QuestionAskerData asker = extractAsker(jsonObject);
        // Expects the JSONObject that toRequest wrote; a missing key passes null to fromRequest.
        final QuestionLinkData questionLinkData = QuestionLinkData.fromRequest((JSONObject) jsonObject.get("questionLinkData"));
        // Unlike question and time, id is cast. A non-string id throws ClassCastException instead
        // of being rendered as text.
        final String id = (String) jsonObject.get("id");
        // Same as question: a null time stays null.
        final String time = jsonObject.getAsString("time");
        // likes must be present as an Integer; a missing key makes unboxing throw
        // NullPointerException.
        final int likes = (int) jsonObject.get("likes");
        return new QuestionData(question, asker, questionLinkData, id, time, likes);
    }

    /**
     * Round trip: an instance without an asker is written as asker: null, and this returns null
     * for it, just as it does when the key is missing.
     */
    private static QuestionAskerData extractAsker(JSONObject jsonObject) {
        final Object askerJson = jsonObject.get("asker");
        if (askerJson != null) {
            // Any non-null asker value must be a JSONObject, or the cast throws ClassCastException.
            return QuestionAskerData.parseFromJSON((JSONObject) askerJson);
        } else {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match QuestionData(Parcel) exactly: question, asker,
        // questionLinkData, id, time, likes.
        dest.writeString(this.question);
        // A null asker is written as a null marker, so readParcelable returns null for it.
        dest.writeParcelable(this.asker, 0);
        dest.writeParcelable(this.questionLinkData, 0);
        dest.writeString(this.id);
        dest.writeString(this.time);
        dest.writeInt(this.likes);
    }

    protected QuestionData(Parcel in) {
        this.question = in.readString();
        // Each nested type's class loader is passed so readParcelable can locate that class's
        // CREATOR.
        this.asker = in.readParcelable(QuestionAskerData.class.getClassLoader());
        this.questionLinkData = in.readParcelable(QuestionLinkData.class.getClassLoader());
        this.id = in.readString();
        this.time = in.readString();
        this.likes = in.readInt();
    }

    public static final Parcelable.Creator<QuestionData> CREATOR = new Parcelable.Creator<QuestionData>() {
        @Override
        public QuestionData createFromParcel(Parcel source) {
            return new QuestionData(source);
        }

        @Override
        public QuestionData[] newArray(int size) {
            return new QuestionData[size];
        }
    };
}
