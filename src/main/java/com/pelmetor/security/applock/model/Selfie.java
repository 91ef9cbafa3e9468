/*
 * Stores each intruder photo with Sugar ORM and passes it between screens as a Parcelable; the
 * photo points to its app by the AppElement row id, which getAppElement resolves with a fresh
 * query.
 */
package com.pelmetor.security.applock.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

/**
 * A photo of an intruder taken at the lock screen of an app: the app's element id, the image file
 * and the time it was taken.
 */
public class Selfie extends SugarRecord implements Parcelable {
    /**
     * Row id of the AppElement, not its package name; 0 in a Selfie made with the empty
     * constructor.
     */
    private long appId;
    private String imageUrl;
    private long time;

    public Selfie() {
    }

    public Selfie(long appId, String imageUrl, long time) {
        this.appId = appId;
        this.imageUrl = imageUrl;
        this.time = time;
    }

    public AppElement getAppElement() {
        // Queries the database on every call.
        return AppElement.findById(AppElement.class, appId);
    }

    public long getAppId() {
        return appId;
    }

    /**
     * Path of the image file.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public long getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps the null id of an unsaved selfie; the fields follow in the order
        // createFromParcel reads them.
        dest.writeValue(getId());
        dest.writeLong(appId);
        dest.writeString(imageUrl);
        dest.writeLong(time);
    }

    public static final Creator<Selfie> CREATOR = new Creator<Selfie>() {
        @Override
        public Selfie createFromParcel(Parcel in) {
            Selfie selfie = new Selfie();
            // Cast back to Long, which stays null when the written id was null.
            selfie.setId((Long) in.readValue(Long.class.getClassLoader()));
            selfie.appId = in.readLong();
            selfie.imageUrl = in.readString();
            selfie.time = in.readLong();
            return selfie;
        }

        @Override
        public Selfie[] newArray(int size) {
            return new Selfie[size];
        }
    };
}
