/*
 * Holds a detail item's text, its picked media list, an id, a timestamp and a label list, and
 * carries them between Android components as a Parcelable. Parcel stores values without names, so
 * writeToParcel and the Parcel constructor must use one order: string, media list, int, long,
 * labels. The framework rebuilds the object through CREATOR.
 */
package com.aldano.star.old.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class NewDetailBen implements Parcelable {
    String Conent;
    ArrayList<LocalMedia> potoData;
    int id;
    long time;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<TabBeanItem> getLabels() {
        return labels;
    }

    public void setLabels(ArrayList<TabBeanItem> labels) {
        this.labels = labels;
    }

    ArrayList<TabBeanItem> labels;

    public String getConent() {
        return Conent;
    }

    public void setConent(String conent) {
        Conent = conent;
    }

    public NewDetailBen() {

    }

    /**
     * The read order mirrors writeToParcel. A new field must go at the same position in both, or
     * every later field reads the wrong bytes.
     */
    protected NewDetailBen(Parcel in) {
        Conent = in.readString();
        potoData = in.createTypedArrayList(LocalMedia.CREATOR);
        id=in.readInt();
        time=in.readLong();
        labels=in.createTypedArrayList(TabBeanItem.CREATOR);
    }

    public static final Creator<NewDetailBen> CREATOR = new Creator<NewDetailBen>() {
        @Override
        public NewDetailBen createFromParcel(Parcel in) {
            return new NewDetailBen(in);
        }

        @Override
        public NewDetailBen[] newArray(int size) {
            return new NewDetailBen[size];
        }
    };

    public static Creator<NewDetailBen> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<LocalMedia> getPotoData() {
        return potoData;
    }

    public void setPotoData(ArrayList<LocalMedia> potoData) {
        this.potoData = potoData;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields hold file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Conent);
        // writeTypedList records a null list as a marker, and createTypedArrayList then returns
        // null, so null lists survive the round trip.
        dest.writeTypedList(potoData);
        dest.writeInt(id);
        dest.writeLong(time);
        dest.writeTypedList(labels);
    }
}
