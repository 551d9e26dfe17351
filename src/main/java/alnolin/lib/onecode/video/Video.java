package alnolin.lib.onecode.video;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.utils.StringUtils;

/**
 * A video: {@link #path} is its file on this device or its address on the server,
 * {@link #thumbPath} the same for its cover picture, {@link #size} its length in bytes.
 */
public class Video implements Parcelable {
    public String id;
    public String name;
    public String path;
    public String thumbPath;
    public long size;

    public Video() {
    }

    /**
     * The cover picture's address for display: an http(s) address as it is, a local file as
     * "file://...", or "" without a cover.
     */
    public String checkShowUrl() {
        if (StringUtils.isEmpty(thumbPath)) {
            return "";
        }
        if (thumbPath.startsWith("/")) {
            return "file://" + thumbPath;
        }
        return thumbPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(thumbPath);
        dest.writeLong(size);
    }

    protected Video(Parcel in) {
        id = in.readString();
        name = in.readString();
        path = in.readString();
        thumbPath = in.readString();
        size = in.readLong();
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
