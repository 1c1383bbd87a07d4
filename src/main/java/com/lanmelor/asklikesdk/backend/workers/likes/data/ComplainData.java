/*
 * Carries an order id and a complaint reason id, both plain ints, and writes them to and reads
 * them from an Android Parcel for passing between components.
 */
package com.lanmelor.asklikesdk.backend.workers.likes.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A complaint about a like order: the order and the reason picked by the user.
 */
public class ComplainData implements Parcelable {

    public static final Parcelable.Creator<ComplainData> CREATOR = new ComplainDataCreator();

    private int orderId;
    private int complainReasonId;

    public ComplainData(int orderId, int complainReasonId) {
        this.orderId = orderId;
        this.complainReasonId = complainReasonId;
    }

    /**
     * Reads orderId first and complainReasonId second, matching writeToParcel. Both are ints, so
     * swapping the order would not fail but would silently exchange the two values.
     */
    protected ComplainData(Parcel in) {
        this.orderId = in.readInt();
        this.complainReasonId = in.readInt();
    }

    public int getOrderId() {
        return orderId;
    }

    public int getComplainReasonId() {
        return complainReasonId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderId);
        dest.writeInt(complainReasonId);
    }

    @Override
    public String toString() {
        return "ComplainData{" +
                "orderId=" + orderId +
                ", complainReasonId=" + complainReasonId +
                '}';
    }
}
