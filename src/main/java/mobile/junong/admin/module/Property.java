/*
 * Describes one asset record with type, brand, model, vehicle, location, area, lifetime, quantity
 * and scanned images, and carries it across Android components as a Parcelable. selfType is an int
 * kept apart from the descriptive fields and is the first value written and read. Dates travel as
 * longs and measures as strings. The write and read methods must follow one order, since the
 * Parcel holds no field names.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.image.Image;

import java.util.ArrayList;

/**
 * 资产
 */
public class Property extends BaseModule implements Parcelable {

    public static final int ST_HOUSE = 1;
    public static final int ST_DEVICE = 2;
    public static final int ST_LIVESTOCK = 3;

    /**
     * selfType is written first in writeToParcel, so it must stay first in the Parcel constructor.
     */
    public int selfType;

    public String id;
    public long createDate;
    public long modifyDate;
    // 类型
    public String type;
    // 名称
    public String name;
    // 品牌
    public String brand;
    // 型号
    public String modelNumber;
    // 出厂日期
    public long buyDate;
    // 车牌号
    public String carNum;
    // 车架号
    public String frameNum;
    // 所在地址
    public String address;
    // 面积
    public String area;
    // 寿命
    public String ageLimit;
    // 购入日期
    public long purchaseDate;
    // 数量
    public String num;
    public ArrayList<Image> profScanImages;

    public Property() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire order is selfType, id, the two record dates, then the descriptive fields,
        // ending with the image list.
        dest.writeInt(this.selfType);
        dest.writeString(this.id);
        dest.writeLong(this.createDate);
        dest.writeLong(this.modifyDate);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.brand);
        dest.writeString(this.modelNumber);
        // buyDate and purchaseDate are longs, so an unset date arrives as 0 rather than null.
        dest.writeLong(this.buyDate);
        dest.writeString(this.carNum);
        dest.writeString(this.frameNum);
        dest.writeString(this.address);
        // area, ageLimit and num are strings, so no numeric parsing or range check happens here.
        dest.writeString(this.area);
        dest.writeString(this.ageLimit);
        dest.writeLong(this.purchaseDate);
        dest.writeString(this.num);
        // profScanImages uses Image's own parcel format. A null list is written as -1 and reads
        // back null; an empty list reads back empty.
        dest.writeTypedList(this.profScanImages);
    }

    protected Property(Parcel in) {
        this.selfType = in.readInt();
        this.id = in.readString();
        this.createDate = in.readLong();
        this.modifyDate = in.readLong();
        this.type = in.readString();
        this.name = in.readString();
        this.brand = in.readString();
        this.modelNumber = in.readString();
        this.buyDate = in.readLong();
        this.carNum = in.readString();
        this.frameNum = in.readString();
        this.address = in.readString();
        this.area = in.readString();
        this.ageLimit = in.readString();
        this.purchaseDate = in.readLong();
        this.num = in.readString();
        // Image.CREATOR must match what Image.writeToParcel produced, since each list element is
        // rebuilt through it.
        this.profScanImages = in.createTypedArrayList(Image.CREATOR);
    }

    public static final Parcelable.Creator<Property> CREATOR = new Parcelable.Creator<Property>() {
        @Override
        public Property createFromParcel(Parcel source) {
            return new Property(source);
        }

        @Override
        public Property[] newArray(int size) {
            return new Property[size];
        }
    };
}
