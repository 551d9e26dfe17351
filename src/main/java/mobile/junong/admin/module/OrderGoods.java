/*
 * Holds one product line of an order (image, name, spec, unit price and quantity) and passes it
 * between screens as a Parcelable; it does not extend BaseModule.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;


// 订单中的一件商品
public class OrderGoods implements Parcelable {

    public String fullComImage; // 商品图片
    public String name; // 商品名称
    public String standard; // 规格
    /**
     * Price and quantity are strings, so any arithmetic on them needs parsing first.
     */
    public String univalent; // 单价
    public String conunt; // 数量

    public OrderGoods() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five fields are strings written in this order, which the Parcel constructor mirrors;
        // a mismatch raises no error but shifts values into the wrong fields.
        dest.writeString(this.fullComImage);
        dest.writeString(this.name);
        dest.writeString(this.standard);
        dest.writeString(this.univalent);
        dest.writeString(this.conunt);
    }

    protected OrderGoods(Parcel in) {
        this.fullComImage = in.readString();
        this.name = in.readString();
        this.standard = in.readString();
        this.univalent = in.readString();
        this.conunt = in.readString();
    }

    public static final Parcelable.Creator<OrderGoods> CREATOR = new Parcelable.Creator<OrderGoods>() {
        @Override
        public OrderGoods createFromParcel(Parcel source) {
            return new OrderGoods(source);
        }

        @Override
        public OrderGoods[] newArray(int size) {
            return new OrderGoods[size];
        }
    };
}
