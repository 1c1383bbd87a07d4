/*
 * Holds a profile's data plus two extra counts, followers and new likes, on top of what UserData
 * carries, and carries them across Android Parcels or Java serialization. Parcel writing and
 * Parcel reading both handle the UserData part first and then the two ints, so the two orders must
 * stay matched.
 */
package BriviVel.ask.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class OwnerData extends UserData implements Parcelable, Serializable
{
    public static final Creator<OwnerData> CREATOR = new OwnerDataCreator();
    
    private int followersCount;
    private int newLikesCount;
    
    public int getFollowersCount()
    {
        return followersCount;
    }
    
    public int getNewLikesCount()
    {
        return newLikesCount;
    }
    
    /**
     * Hands the six profile fields to UserData unchanged and keeps the two counts as given.
     */
    public OwnerData(final String name, final String shortLink, final String photoURL, final CountersData countersData,
                     final String backgroundImageURL, final List<QuestionData> firstPageQuestions,
                     final int followersCount, final int newLikesCount)
    {
        super(name, shortLink, photoURL, countersData, backgroundImageURL, firstPageQuestions);
        this.followersCount = followersCount;
        this.newLikesCount = newLikesCount;
    }
    
    public OwnerData()
    {
        super();
    }
    
    @Override
    public String toString()
    {
        return "OwnerData{" +
                "followersCount=" + followersCount +
                ", newLikesCount=" + newLikesCount +
                "} " + super.toString();
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // The superclass writes its fields first, and the protected Parcel constructor reads them
        // back through super(in) before reading these two ints in the same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.followersCount);
        dest.writeInt(this.newLikesCount);
    }
    
    protected OwnerData(final Parcel in)
    {
        super(in);
        this.followersCount = in.readInt();
        this.newLikesCount = in.readInt();
    }
}
