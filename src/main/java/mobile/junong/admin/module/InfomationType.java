/*
 * Information category with an id, a name and an SEO title, made Parcelable so it can be handed
 * between Android components. writeToParcel writes the three strings, and the Parcel constructor,
 * called through CREATOR, reads them back in the same order; a null string survives as null.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

// 信息类型
public class InfomationType extends BaseModule implements Parcelable {

    public String id;
    public String name; // 类型名称
    public String seoTitle; // seo 标题

    public InfomationType() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.seoTitle);
    }

    protected InfomationType(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.seoTitle = in.readString();
    }

    public static final Parcelable.Creator<InfomationType> CREATOR = new Parcelable.Creator<InfomationType>() {
        @Override
        public InfomationType createFromParcel(Parcel source) {
            return new InfomationType(source);
        }

        @Override
        public InfomationType[] newArray(int size) {
            return new InfomationType[size];
        }
    };
}
