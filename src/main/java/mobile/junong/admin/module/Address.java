/*
 * Holds one delivery address and lets it travel between Android components as a Parcelable.
 * writeToParcel flattens the seven fields in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

// 收货地址
public class Address extends BaseModule implements Parcelable {

    public String id;
    public String people; // 收货人
    public String mobile; // 联系电话
    public String address; // 详细地址
    public String area; // 所在地区 (display text)
    public String regionId; // 所在地区 id (the last level picked)
    public boolean isDefault; // 是否默认地址

    public Address() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor exactly; swapping two writeString
        // calls would silently put, say, the phone number into people.
        dest.writeString(this.id);
        dest.writeString(this.people);
        dest.writeString(this.mobile);
        dest.writeString(this.address);
        dest.writeString(this.area);
        dest.writeString(this.regionId);
        // The flag travels as one byte: true becomes 1 and false becomes 0, and reading treats any
        // non-zero byte as true.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
    }

    protected Address(Parcel in) {
        this.id = in.readString();
        this.people = in.readString();
        this.mobile = in.readString();
        this.address = in.readString();
        this.area = in.readString();
        this.regionId = in.readString();
        this.isDefault = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
