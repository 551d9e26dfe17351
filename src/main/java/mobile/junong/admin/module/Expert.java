/*
 * Holds one expert's profile and booking flag, and passes it between screens as a Parcelable.
 * writeToParcel writes seven strings and then one byte, and the Parcel constructor, called by
 * CREATOR, reads them in the same order.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

// 专家
public class Expert extends BaseModule implements Parcelable {

    public String id;
    public String name; // 姓名
    public String image; // 头像
    public String url; // 职称 (shown under the name)
    public String thumb; // 简述
    public String introduce; // 专家介绍
    public String successfulCase; // 成功案例
    public boolean isOrder; // 当前用户是否已预约

    public Expert() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; adding a field means adding it at
        // the same position in both places.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.url);
        dest.writeString(this.thumb);
        dest.writeString(this.introduce);
        dest.writeString(this.successfulCase);
        // isOrder is carried as a byte, 1 for booked and 0 otherwise; reading treats any non-zero
        // byte as true.
        dest.writeByte(this.isOrder ? (byte) 1 : (byte) 0);
    }

    protected Expert(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.url = in.readString();
        this.thumb = in.readString();
        this.introduce = in.readString();
        this.successfulCase = in.readString();
        this.isOrder = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Expert> CREATOR = new Parcelable.Creator<Expert>() {
        @Override
        public Expert createFromParcel(Parcel source) {
            return new Expert(source);
        }

        @Override
        public Expert[] newArray(int size) {
            return new Expert[size];
        }
    };
}
