/*
 * Holds one image entry, an id and a path, behind getters and setters, and can be passed between
 * components as a Parcelable through CREATOR.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

/**
 * An image of a record, as the server lists it: {"id": ..., "path": "<url>"}.
 */
public class ImageBean extends BaseModule implements Parcelable {

    private String id;
    private String path;

    public ImageBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
        // id is written before path, and the Parcel constructor reads them in that order;
        // reversing only one side would swap the two values.
        dest.writeString(this.id);
        dest.writeString(this.path);
    }

    protected ImageBean(Parcel in) {
        this.id = in.readString();
        this.path = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild an ImageBean, and newArray lets it
     * rebuild arrays of them.
     */
    public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
            return new ImageBean(source);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
