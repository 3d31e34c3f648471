/*
 * Holds one status file's path, name, MIME type and URI, plus a selection flag that can change,
 * and makes it Parcelable. writeToParcel and CREATOR must keep the same field order: three
 * strings, then the URI, then the flag as an int.
 */
package com.ralleren.statusdownload.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One status file: where it is, its name and type, and whether it is selected in the list. It
 * travels to the viewer in the "mylist" array.
 */
public final class StatusModel implements Parcelable {
    public final String path;
    public final String fileName;
    public final String mimeType;
    public final Uri uri;
    public boolean selected;

    public StatusModel(String path, String fileName, String mimeType, Uri uri, boolean selected) {
        this.path = path;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.uri = uri;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
        out.writeString(fileName);
        out.writeString(mimeType);
        out.writeParcelable(uri, flags);
        // The flag is written as 1 or 0. createFromParcel reads any non-zero int back as true.
        out.writeInt(selected ? 1 : 0);
    }

    public static final Creator<StatusModel> CREATOR = new Creator<StatusModel>() {
        @Override
        public StatusModel createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the strings are read back in the
            // order they were written.
            return new StatusModel(in.readString(), in.readString(), in.readString(),
                    in.readParcelable(Uri.class.getClassLoader()), in.readInt() != 0);
        }

        @Override
        public StatusModel[] newArray(int size) {
            return new StatusModel[size];
        }
    };
}
