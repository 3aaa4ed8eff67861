package com.pizidea.imagepicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the pizidea image picker's ImageItem (one picked image: its file path or url), written from the app's callers. */
public class ImageItem implements Parcelable {
    private String path;

    public ImageItem() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            ImageItem item = new ImageItem();
            item.path = in.readString();
            return item;
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
