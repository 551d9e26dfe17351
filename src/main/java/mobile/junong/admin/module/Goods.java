/*
 * Describes one farm-supply product: name, brand, cover image, detail and explanation texts,
 * whether it is stocked, a reference price, and storage and validity texts. It is passed between
 * components as a Parcelable, and checkPrice turns the price into display text.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

// 农资
public class Goods extends BaseModule implements Parcelable {


    public String id;
    public String name; // 名称
    public String brand; // 品牌
    public String firstImage; // 产品封面
    public String comDetails; // 产品详情
    public String comExplain; // 产品说明

    public boolean isStore; // 是否入库
    public double referencePrice; // 参考价

    public String standard; // 规格
    public String sinceStockTime; // 入库时间
    public String dcStockTime; // 建议贮藏温度
    public String validTime; // 有效期限

    public Goods() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.brand);
        dest.writeString(this.firstImage);
        dest.writeString(this.comDetails);
        dest.writeString(this.comExplain);
        // isStore goes out as byte 1 or 0 and reads back as true for any non-zero byte;
        // referencePrice is written as a double, so it keeps its exact value.
        dest.writeByte(this.isStore ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.referencePrice);
        dest.writeString(this.standard);
        dest.writeString(this.sinceStockTime);
        dest.writeString(this.dcStockTime);
        dest.writeString(this.validTime);
    }

    protected Goods(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.brand = in.readString();
        this.firstImage = in.readString();
        this.comDetails = in.readString();
        this.comExplain = in.readString();
        this.isStore = in.readByte() != 0;
        this.referencePrice = in.readDouble();
        this.standard = in.readString();
        this.sinceStockTime = in.readString();
        this.dcStockTime = in.readString();
        this.validTime = in.readString();
    }

    public static final Parcelable.Creator<Goods> CREATOR = new Parcelable.Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };

    /**
     * A positive price is formatted through Double's string form, so 12.5 shows as ¥12.5 and 12 as
     * ¥12.0; a zero or negative price gives a fixed Chinese text telling the user to ask the
     * seller.
     */
    public String checkPrice(){
        return referencePrice>0?String.format("¥%s",referencePrice):"详细价格请咨询商家";
    }
}
