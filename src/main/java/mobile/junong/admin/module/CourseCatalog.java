/*
 * Holds one course chapter with its video address and cover, and passes it between components as a
 * Parcelable through CREATOR and the Parcel constructor.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

// 课程章节
public class CourseCatalog extends BaseModule implements Parcelable {

    public String name; // 章节名称
    public String url; // 视频地址
    public String image; // 视频封面
    public long createDate; // 发布时间

    public CourseCatalog() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings and then the long must be read back in exactly this order, which the
        // Parcel constructor does.
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.image);
        // createDate is written as a long, so the full value survives the round trip.
        dest.writeLong(this.createDate);
    }

    protected CourseCatalog(Parcel in) {
        this.name = in.readString();
        this.url = in.readString();
        this.image = in.readString();
        this.createDate = in.readLong();
    }

    public static final Parcelable.Creator<CourseCatalog> CREATOR = new Parcelable.Creator<CourseCatalog>() {
        @Override
        public CourseCatalog createFromParcel(Parcel source) {
            return new CourseCatalog(source);
        }

        @Override
        public CourseCatalog[] newArray(int size) {
            return new CourseCatalog[size];
        }
    };
}
