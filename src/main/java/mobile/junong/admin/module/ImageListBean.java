package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

/**
 * A photo or video of a record as the server lists it: code "1" is an image, "2" a video;
 * videoTime is the video's length (seconds with a point, or milliseconds).
 */
public class ImageListBean extends BaseModule implements Parcelable {

    public String id;
    public String path;
    public String code;
    public String videoTime;

    public ImageListBean() {
    }

    public ImageListBean(String id, String path, String code, String videoTime) {
        this.id = id;
        this.path = path;
        this.code = code;
        this.videoTime = videoTime;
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

    protected ImageListBean(Parcel in) {
        this.id = in.readString();
        this.path = in.readString();
        this.code = in.readString();
        this.videoTime = in.readString();
    }

    public static final Parcelable.Creator<ImageListBean> CREATOR = new Parcelable.Creator<ImageListBean>() {
        @Override
        public ImageListBean createFromParcel(Parcel source) {
            return new ImageListBean(source);
        }

        @Override
        public ImageListBean[] newArray(int size) {
            return new ImageListBean[size];
        }
    };
}
