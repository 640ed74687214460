package com.aldano.star.old.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A label picked for a new post; its id goes into the post's tags_ids. Parcelable, as
 * NewDetailBen carries a list of them.
 */
public class TabBeanItem implements Parcelable {
    private int id;

    public TabBeanItem() {
    }

    protected TabBeanItem(Parcel in) {
        id = in.readInt();
    }

    public static final Creator<TabBeanItem> CREATOR = new Creator<TabBeanItem>() {
        @Override
        public TabBeanItem createFromParcel(Parcel in) {
            return new TabBeanItem(in);
        }

        @Override
        public TabBeanItem[] newArray(int size) {
            return new TabBeanItem[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
    }
}
