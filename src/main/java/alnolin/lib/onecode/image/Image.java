package alnolin.lib.onecode.image;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

import alnolin.lib.onecode.utils.StringUtils;

/**
 * A picture: {@link #image} is its address on the server (after upload), {@link #path} its file
 * on this device (when picked here), {@link #id} the server's id.
 */
public class Image implements Parcelable {
    public String id;
    public String image;
    public String path;

    public Image() {
    }

    /**
     * The address to display: the local file ("file://...") while it exists, else the server
     * address, else "".
     */
    public String checkUrl() {
        if (StringUtils.isNotEmpty(path) && new File(path).exists()) {
            return "file://" + path;
        }
        if (StringUtils.isNotEmpty(image)) {
            return image;
        }
        if (StringUtils.isNotEmpty(path)) {
            return path.startsWith("/") ? "file://" + path : path;
        }
        return "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(image);
        dest.writeString(path);
    }

    protected Image(Parcel in) {
        id = in.readString();
        image = in.readString();
        path = in.readString();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };
}
