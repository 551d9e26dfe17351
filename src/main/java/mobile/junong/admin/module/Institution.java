/*
 * Holds the institution that owns a finance product and picks which logo to show: checkImage
 * returns image when it starts with http, and imageTmp otherwise. Unlike most models here it does
 * not extend BaseModule, but it is still a Parcelable.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.utils.StringUtils;

// 金融产品的所属机构
public class Institution implements Parcelable {

    public String id;
    public String name; // 机构名称
    public String image; // 机构 logo
    public String imageTmp; // 机构 logo (fallback)

    /**
     * Same rule as Finance.checkImage: image when it is an http address, otherwise imageTmp.
     */
    public String checkImage() {
        // For example, when image is a relative path the result is imageTmp, which may itself be
        // null or empty; the caller gets no further fallback.
        return StringUtils.startWithHttp(image) ? image : imageTmp;
    }

    public Institution() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.imageTmp);
    }

    protected Institution(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.imageTmp = in.readString();
    }

    public static final Parcelable.Creator<Institution> CREATOR = new Parcelable.Creator<Institution>() {
        @Override
        public Institution createFromParcel(Parcel source) {
            return new Institution(source);
        }

        @Override
        public Institution[] newArray(int size) {
            return new Institution[size];
        }
    };
}
