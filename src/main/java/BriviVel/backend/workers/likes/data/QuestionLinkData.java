package BriviVel.backend.workers.likes.data;

import android.os.Parcel;
import android.os.Parcelable;

import net.minidev.json.JSONObject;

import java.io.Serializable;

/**
 * Данные о ссылке на вопрос.
 */
@SuppressWarnings("WeakerAccess")
public class QuestionLinkData implements Parcelable, Serializable {
    /**
     * Имя аккаунта
     */
    private String userName;
    /**
     * Id вопроса
     */
    private String questionId;

    public QuestionLinkData(String userName, String questionId) {
        this.userName = userName;
        this.questionId = questionId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getQuestionId() {
        return this.questionId;
    }

    @Override
    public String toString() {
        return "QuestionLinkData{" +
                "userName='" + userName + '\'' +
                ", questionId='" + questionId + '\'' +
                '}';
    }

    /**
     * Сбор данных в формате {@link JSONObject }
     */
    public JSONObject toMap() {
        // toMap and fromMap use the same keys, so a map built here reads back into the same
        // userName and questionId.
        JSONObject data = new JSONObject();

        data.put("userName", this.userName);
        data.put("questionId", this.questionId);

        return data;
    }

    /**
     * Метод, помогающий создать экземпляр данного класса на базе данных, полученных от
     * сервера в формате {@link JSONObject }
     *
     * @param data Данные сервера
     * @return {@link QuestionLinkData}
     */
    public static QuestionLinkData fromMap(JSONObject data) {
        // A missing key gives a null field. A non-String value throws ClassCastException.
        String userName = (String) data.get("userName");
        String questionId = (String) data.get("questionId");
        return new QuestionLinkData(userName, questionId);
    }

    // >>>>>>> PARCELABLE SECTION <<<<<<<

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so null fields survive
        // parcelling.
        dest.writeString(this.userName);
        dest.writeString(this.questionId);
    }

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    protected QuestionLinkData(Parcel in) {
        this.userName = in.readString();
        this.questionId = in.readString();
    }

    public static final Creator<QuestionLinkData> CREATOR =
            new QuestionLinkDataCreator();
}
