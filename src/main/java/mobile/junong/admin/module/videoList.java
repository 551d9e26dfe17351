package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

/**
 * A video of a record as the server lists it ("VideoList" entries): code "2" marks a video,
 * videoTime is its length (seconds with a point, or milliseconds).
 */
public class videoList extends BaseModule implements Parcelable {

    public String id;
    public String path;
    public String code;
    public String videoTime;

    public videoList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.path);
        dest.writeString(this.code);
        dest.writeString(this.videoTime);
    }

    protected videoList(Parcel in) {
        this.id = in.readString();
        this.path = in.readString();
        this.code = in.readString();
        this.videoTime = in.readString();
    }

    public static final Parcelable.Creator<videoList> CREATOR = new Parcelable.Creator<videoList>() {
        @Override
        public videoList createFromParcel(Parcel source) {
            return new videoList(source);
        }

        @Override
        public videoList[] newArray(int size) {
            return new videoList[size];
        }
    };
}
