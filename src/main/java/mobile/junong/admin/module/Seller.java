/*
 * Holds a seller's profile and contact details, ten strings in all, and passes it between screens
 * as a Parcelable. writeToParcel writes the fields, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

// 商家 (also the "institution" of an order)
public class Seller extends BaseModule implements Parcelable {

    public String id;
    public String name; // 商家名称
    public String logo; // 商家 logo
    public String manageType; // 经营类型
    public String introduction; // 商家介绍
    public String address; // 地址
    public String giveScope; // 配送范围
    public String serviceContacts; // 联系人
    /**
     * servicePhone and serviceQQ are strings, so leading zeros and symbols are kept as sent.
     */
    public String servicePhone; // 联系电话
    public String serviceQQ; // 客服 QQ

    public Seller() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With ten strings of the same type, a mismatch between this order and the Parcel
        // constructor raises no error; values would just land in the wrong fields, for example
        // logo in name.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.manageType);
        dest.writeString(this.introduction);
        dest.writeString(this.address);
        dest.writeString(this.giveScope);
        dest.writeString(this.serviceContacts);
        dest.writeString(this.servicePhone);
        dest.writeString(this.serviceQQ);
    }

    protected Seller(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.manageType = in.readString();
        this.introduction = in.readString();
        this.address = in.readString();
        this.giveScope = in.readString();
        this.serviceContacts = in.readString();
        this.servicePhone = in.readString();
        this.serviceQQ = in.readString();
    }

    public static final Parcelable.Creator<Seller> CREATOR = new Parcelable.Creator<Seller>() {
        @Override
        public Seller createFromParcel(Parcel source) {
            return new Seller(source);
        }

        @Override
        public Seller[] newArray(int size) {
            return new Seller[size];
        }
    };
}
