/*
 * Bundles a SessionData and a BackendURL so that a backend client's state can be saved and
 * restored. It can be written as a JSON object under the keys sessionData and backendURL, or
 * through an Android Parcel.
 */
package com.lanmelor.asklikesdk.backend;

import android.os.Parcel;
import android.os.Parcelable;

import com.lanmelor.asklikesdk.backend.utils.method_executor.url.BackendURL;
import com.lanmelor.asklikesdk.backend.workers.login.confirmLogin.SessionData;

import net.minidev.json.JSONObject;

import java.io.Serializable;

public class BackendClientRestoreData implements Parcelable, Serializable{
	
	private SessionData sessionData;
	private BackendURL backendURL;

	public BackendClientRestoreData(SessionData sessionData, BackendURL backendURL) {
		this.sessionData = sessionData;
		this.backendURL = backendURL;
	}
	
	public SessionData getSessionData() {
		return sessionData;		
	}

	@Override
	public String toString() {
		return "BackendClientRestoreData{" +
				"sessionData=" + sessionData +
				", backendURL=" + backendURL +
				'}';
	}

	/**
	 * Delegates to each field's own toMap, so both fields must be non-null or a
	 * NullPointerException results.
	 */
	public JSONObject toMap() {
		JSONObject map = new JSONObject();

		map.put("sessionData", sessionData.toMap());
		map.put("backendURL", backendURL.toMap());

		return map;
	}

	public static BackendClientRestoreData fromMap(JSONObject map){
		// Each stored value must be a JSONObject, or the cast throws ClassCastException.
		SessionData sessionData = SessionData.fromMap((JSONObject) map.get("sessionData"));
		BackendURL backendURL = BackendURL.fromMap((JSONObject) map.get("backendURL"));
		return new BackendClientRestoreData(sessionData, backendURL);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match the read order in the Parcel constructor: session first, then
		// URL.
		dest.writeParcelable(this.sessionData, 0);
		dest.writeParcelable(this.backendURL, 0);
	}

	protected BackendClientRestoreData(Parcel in) {
		this.sessionData = in.readParcelable(SessionData.class.getClassLoader());
		this.backendURL = in.readParcelable(BackendURL.class.getClassLoader());
	}

	/**
	 * Android looks up this static CREATOR field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator<BackendClientRestoreData> CREATOR = new BackendClientRestoreDataCreator();
}
