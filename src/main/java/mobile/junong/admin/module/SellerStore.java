/*
 * Holds one pickup store of a seller (id, name, phone and address) and passes it between screens
 * as a Parcelable through CREATOR and the Parcel constructor.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

// 商家的自提门店
public class SellerStore extends BaseModule implements Parcelable {

    public String id;
    public String name; // 门店名称
    public String mobile; // 门店电话
    public String address; // 门店地址

    public SellerStore() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Four strings are written in this order, and the Parcel constructor reads them back in
        // the same order, so both must change together.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.address);
    }

    protected SellerStore(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.address = in.readString();
    }

    /**
     * Android finds this static CREATOR to rebuild stores and arrays of them.
     */
    public static final Parcelable.Creator<SellerStore> CREATOR = new Parcelable.Creator<SellerStore>() {
        @Override
        public SellerStore createFromParcel(Parcel source) {
            return new SellerStore(source);
        }

        @Override
        public SellerStore[] newArray(int size) {
            return new SellerStore[size];
        }
    };
}
