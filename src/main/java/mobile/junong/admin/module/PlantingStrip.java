/*
 * Describes a planting strip and its contract: zone and numbering, farmer, contract acreage and
 * number, estimated yields, variety, season, irrigation type, brix, coordinates and a QR code
 * value. Every field is a String, dates included, so the Parcel carries only strings. The Parcel
 * constructor reads them in the order writeToParcel writes them.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

/**
 * 种植条田
 */

public class PlantingStrip extends BaseModule implements Parcelable {

    public String id;

    public String zone; //承包地域
    public String acreage; //承包面积
    public String location; //条田编号
    public String stripNumber;//变长编号
    public String massifNumber;//地块编号
    public String archivesNumber;//档案号
    public String createDate; //创建时间
    public String modifyDate; //修改时间
    public String status; //状态
    public String zoneNumber;//区域编号
    public String contractNumber;//合同编号

    public String farmer; //农民
    public String farmerId;// 农民 id
    /**
     * estYield and estYields are separate fields, each parceled in its own slot.
     */
    public String estYield;//预估亩产
    public String contractAcreage;//合同面积
    public String estYields; //预估产量
    public String category;//品种
    public String season; //季节
    public String stripAddress;//位置
    public String stripId; //种植条田
    public String contractId; // 合同 id
    public String type;// 灌溉方式
    public String brix; //白利糖
    public String latitude; //纬度
    public String longitude;//经度
    /**
     * numbercode starts as an empty string on new objects. The Parcel constructor then replaces it
     * with whatever was written, so a null sent over comes back as null.
     */
    public String numbercode = ""; // 二维码


    /**
     * Explicit no-argument constructor, needed because declaring the Parcel constructor removes
     * the implicit one.
     */
    public PlantingStrip() {

    }


    /**
     * Declared before writeToParcel but reads the same 27 strings in the same sequence; any change
     * to the order on one side must be made on the other.
     */
    protected PlantingStrip(Parcel in) {
        this.id = in.readString();
        this.zone = in.readString();
        this.acreage = in.readString();
        this.location = in.readString();
        this.stripNumber = in.readString();
        this.massifNumber = in.readString();
        this.archivesNumber = in.readString();
        this.createDate = in.readString();
        this.modifyDate = in.readString();
        this.status = in.readString();
        this.zoneNumber = in.readString();
        this.contractNumber = in.readString();
        this.farmer = in.readString();
        this.farmerId = in.readString();
        this.estYield = in.readString();
        this.contractAcreage = in.readString();
        this.estYields = in.readString();
        this.category = in.readString();
        this.season = in.readString();
        this.stripAddress = in.readString();
        this.stripId = in.readString();
        this.contractId = in.readString();
        this.type = in.readString();
        this.brix = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.numbercode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.zone);
        dest.writeString(this.acreage);
        dest.writeString(this.location);
        dest.writeString(this.stripNumber);
        dest.writeString(this.massifNumber);
        dest.writeString(this.archivesNumber);
        dest.writeString(this.createDate);
        dest.writeString(this.modifyDate);
        dest.writeString(this.status);
        dest.writeString(this.zoneNumber);
        dest.writeString(this.contractNumber);
        dest.writeString(this.farmer);
        dest.writeString(this.farmerId);
        dest.writeString(this.estYield);
        dest.writeString(this.contractAcreage);
        dest.writeString(this.estYields);
        dest.writeString(this.category);
        dest.writeString(this.season);
        dest.writeString(this.stripAddress);
        dest.writeString(this.stripId);
        dest.writeString(this.contractId);
        dest.writeString(this.type);
        dest.writeString(this.brix);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.numbercode);
    }

    /**
     * Used by Android to rebuild PlantingStrip objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PlantingStrip> CREATOR = new Parcelable.Creator<PlantingStrip>() {
        @Override
        public PlantingStrip createFromParcel(Parcel source) {
            return new PlantingStrip(source);
        }

        @Override
        public PlantingStrip[] newArray(int size) {
            return new PlantingStrip[size];
        }
    };
}
