/*
 * Holds one question with its asker, link, id, time text and like count, and carries it across
 * Android Parcels or Java serialization. A Parcel is read back by position, so writeToParcel and
 * the protected Parcel constructor must handle the six fields in the same order.
 */
package BriviVel.ask.data;

import BriviVel.backend.workers.likes.data.QuestionLinkData;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class QuestionData implements Parcelable, Serializable
{
    public static final Creator<QuestionData> CREATOR = new QuestionDataCreator();
    
    private String question;
    private QuestionAskerData asker;
    private QuestionLinkData questionLink;
    private String id;
    private String time;
    private int likes;
    
    public QuestionData()
    {
    }
    
    public QuestionData(final String question, final QuestionAskerData asker, final QuestionLinkData questionLink,
                        final String id, final String time, final int likes)
    {
        this.question = question;
        this.asker = asker;
        this.questionLink = questionLink;
        this.id = id;
        this.time = time;
        this.likes = likes;
    }
    
    public String getQuestion()
    {
        return question;
    }
    
    public QuestionAskerData getAsker()
    {
        return asker;
    }
    
    public QuestionLinkData getQuestionLink()
    {
        return questionLink;
    }
    
    public String getTime()
    {
        return time;
    }
    
    public int getLikes()
    {
        return likes;
    }
    
    @Override
    public String toString()
    {
        return "QuestionData{" +
                "question='" + question + '\'' +
                ", asker=" + asker +
                ", questionLinkData=" + questionLink +
                ", id='" + id + '\'' +
                ", time='" + time + '\'' +
                ", likes=" + likes +
                '}';
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeString(this.question);
        // Nested Parcelables are written with flag 0 rather than the caller's flags. Parcel writes
        // a null asker or link as null and reads it back as null.
        dest.writeParcelable(this.asker, 0);
        dest.writeParcelable(this.questionLink, 0);
        dest.writeString(this.id);
        dest.writeString(this.time);
        dest.writeInt(this.likes);
    }
    
    protected QuestionData(final Parcel in)
    {
        this.question = in.readString();
        // Each nested object is read with its own class's loader so that the Parcel can find the
        // concrete type. This read must follow the question string and come before the id,
        // matching the write order.
        this.asker = in.readParcelable(QuestionAskerData.class.getClassLoader());
        this.questionLink = in.readParcelable(QuestionLinkData.class.getClassLoader());
        this.id = in.readString();
        this.time = in.readString();
        this.likes = in.readInt();
    }
}
