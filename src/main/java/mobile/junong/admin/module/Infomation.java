/*
 * Holds one news item with its HTML content, picture, source and publish time, and passes it
 * between screens as a Parcelable; writeToParcel and the Parcel constructor handle the fields in
 * one shared order.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

// 资讯
public class Infomation extends BaseModule implements Parcelable {

    public String id;
    public String title; // 标题
    public String content; // 内容 (HTML)
    public String image; // 图片
    public String author; // 来源
    public long createDate; // 发布时间

    public Infomation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five strings are written and then one long; the Parcel constructor must read them in
        // exactly this order, or later fields get the wrong values.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.image);
        dest.writeString(this.author);
        dest.writeLong(this.createDate);
    }

    protected Infomation(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.image = in.readString();
        this.author = in.readString();
        this.createDate = in.readLong();
    }

    /**
     * CREATOR is the static factory Android uses to rebuild the item from a Parcel.
     */
    public static final Parcelable.Creator<Infomation> CREATOR = new Parcelable.Creator<Infomation>() {
        @Override
        public Infomation createFromParcel(Parcel source) {
            return new Infomation(source);
        }

        @Override
        public Infomation[] newArray(int size) {
            return new Infomation[size];
        }
    };
}
