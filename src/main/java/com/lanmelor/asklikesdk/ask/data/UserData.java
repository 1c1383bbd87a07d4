/*
 * Holds a user's parsed profile and copies it through Android Parcels and json-smart objects. All
 * constructors chain into the six-argument one, and the no-argument one leaves every field null.
 * writeToParcel and the Parcel constructor must touch the fields in the same order. toJSON and
 * parseFromJSON share key names, so a JSON round trip keeps every field, including a null question
 * list.
 */
package com.lanmelor.asklikesdk.ask.data;

import android.os.Parcel;
import android.os.Parcelable;

import net.minidev.json.JSONArray;
import net.minidev.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Profile data parsed from a user page. photoURL and backgroundImageURL are null when the page has
 * none.
 */
public class UserData implements Parcelable, Serializable
{
    /**
     * Android calls this to rebuild instances, handing the Parcel to the protected constructor,
     * which reads the fields back in write order.
     */
    public static final Creator<UserData> CREATOR = new Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel source) {
            return new UserData(source);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };
    /**
     * This default is null, so a missing background stays null whatever branch the getter takes.
     */
    public static final String DEFAULT_BACKGROUND_IMAGE_URL = null;
    
    private String name;
    private String shortLink;
    private String photoURL;
    private CountersData countersData;
    private String backgroundImageURL;
    private List<QuestionData> firstPageQuestions;
    
    /**
     * Chains to the five-argument form, so the background becomes DEFAULT_BACKGROUND_IMAGE_URL and
     * the question list stays null.
     */
    public UserData(final String name, final String shortLink, final String photoURL, final CountersData countersData)
    {
        this(name, shortLink, photoURL, countersData, DEFAULT_BACKGROUND_IMAGE_URL);
    }

    public UserData(final String name, final String shortLink, final String photoURL, final CountersData countersData,
                    final String backgroundImageURL)
    {
        this(name, shortLink, photoURL, countersData, backgroundImageURL, null);
    }

    public UserData(final String name, final String shortLink, final String photoURL, final CountersData countersData,
                    final String backgroundImageURL, final List<QuestionData> firstPageQuestions)
    {
        this.name = name;
        this.shortLink = shortLink;
        this.photoURL = photoURL;
        this.countersData = countersData;
        this.backgroundImageURL = backgroundImageURL;
        this.firstPageQuestions = firstPageQuestions;
    }
    
    public List<QuestionData> getFirstPageQuestions()
    {
        return firstPageQuestions;
    }
    
    /**
     * Returns the same list reference as getFirstPageQuestions, so callers of either see the same
     * changes.
     */
    public List<QuestionData> getFistPageQuestion()
    {
        return firstPageQuestions;
    }

    public UserData()
    {
    }
    
    public String getBackgroundImageURL()
    {
        // The default is itself null, so both branches yield null for a missing field. Only a
        // non-null default would give a fallback URL.
        return backgroundImageURL == null ? DEFAULT_BACKGROUND_IMAGE_URL : backgroundImageURL;
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getShortLink()
    {
        return shortLink;
    }
    
    public CountersData getCountersData()
    {
        return countersData;
    }
    
    public String getPhotoURL()
    {
        return photoURL;
    }
    
    @Override
    public String toString()
    {
        // A null firstPageQuestions is shown as null instead of a size.
        return "UserData{" +
                "fistPageQuestion=" + (firstPageQuestions == null ? null : firstPageQuestions.size()) +
                ", backgroundImageURL='" + backgroundImageURL + '\'' +
                ", countersData=" + countersData +
                ", photoURL='" + photoURL + '\'' +
                ", shortLink='" + shortLink + '\'' +
                ", name='" + name + '\'' +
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
        // The five writes and the typed list below form a fixed sequence that the Parcel
        // constructor reads positionally. Adding, removing or reordering a field here without the
        // same change there shifts every later value.
        dest.writeString(this.name);
        dest.writeString(this.shortLink);
        dest.writeString(this.photoURL);
        // Parcel.writeParcelable also accepts null, and readParcelable then returns null, so a
        // missing counters object survives the trip.
        dest.writeParcelable(this.countersData, 0);
        dest.writeString(this.backgroundImageURL);
        // The list is read back with createTypedArrayList(QuestionData.CREATOR), so every element
        // must be a QuestionData. A null list comes back as null.
        dest.writeTypedList(this.firstPageQuestions);
    }
    
    protected UserData(final Parcel in)
    {
        // Strings carry no names in a Parcel, so swapping two of these reads would swap name,
        // shortLink and photoURL without any error.
        this.name = in.readString();
        this.shortLink = in.readString();
        this.photoURL = in.readString();
        this.countersData = in.readParcelable(CountersData.class.getClassLoader());
        this.backgroundImageURL = in.readString();
        this.firstPageQuestions = in.createTypedArrayList(QuestionData.CREATOR);
    }

    public JSONObject toJSON()
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("shortLink", shortLink);
        jsonObject.put("photoURL", photoURL);
        // The key is always written, holding null when counters are absent, and parseFromJSON
        // turns that null back into a null CountersData.
        jsonObject.put("countersData", countersData == null ? null : countersData.toJSON());
        jsonObject.put("backgroundImageURL", backgroundImageURL);
        // Unlike countersData, a null list leaves the key out entirely. parseFromJSON then reads
        // null from get and keeps the list null, while an empty list writes [] and returns an
        // empty list.
        if (firstPageQuestions != null) {
            JSONArray questions = new JSONArray();
            for (QuestionData question : firstPageQuestions) {
                questions.add(question.toJSON());
            }
            jsonObject.put("firstPageQuestions", questions);
        }
        return jsonObject;
    }

    public static UserData parseFromJSON(JSONObject jsonObject)
    {
        // Each cast throws ClassCastException when the stored value has another type, for example
        // a number under "name" or an array under "countersData".
        JSONObject counters = (JSONObject) jsonObject.get("countersData");
        JSONArray questions = (JSONArray) jsonObject.get("firstPageQuestions");
        List<QuestionData> firstPageQuestions = null;
        if (questions != null) {
            firstPageQuestions = new ArrayList<>(questions.size());
            for (Object question : questions) {
                // Every array element must be a JSONObject, or the cast fails and no UserData is
                // built.
                firstPageQuestions.add(QuestionData.parseFromJSON((JSONObject) question));
            }
        }
        return new UserData((String) jsonObject.get("name"), (String) jsonObject.get("shortLink"),
                (String) jsonObject.get("photoURL"), counters == null ? null : CountersData.parseFromJSON(counters),
                (String) jsonObject.get("backgroundImageURL"), firstPageQuestions);
    }
}
