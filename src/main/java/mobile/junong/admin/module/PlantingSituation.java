/*
 * Records the planting situation of a contracted strip: location and numbering, farmer and
 * material clerk contacts, acreage and previous crops. It also holds the irrigation pattern, sugar
 * and yield results, coordinates, profit, and nitrogen, phosphorus and potassium data with their
 * remarks. Apart from the ints, longs and the boolean status, every value is kept as text. All
 * fields are parceled, and writeToParcel and the Parcel constructor use one shared order. A field
 * added to one must go in the same place in the other.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

public class PlantingSituation extends BaseModule implements Parcelable {
    public String acreage;//承包亩数
    public String archivesNumber;// 随机档案号
    public int contractId;
    public String location; // 地点
    public String massifNumber; // 地块编号


    /**
     * status is a plain flag; it crosses the Parcel as one byte, 1 or 0.
     */
    public boolean status;
    public int stripId; //条田 id
    public String stripNumber; // 条田号
    public String type;
    public String zone;// 承包地域
    public String zoneNumber; // 区域编号
    public String areaCost; //每亩补助
    public String beetArea; //原甜菜面积
    public String beetVarieties; //原甜菜种植品种
    /**
     * Planted area, kept separate from the contracted acreage field. It also has a getter and
     * setter, although the field itself is public.
     */
    public String plantAcreage;//种植面积
    public String brix; //brix
    public long createDate;// 创建日期
    public String faremerMobile;//农民手机号
    public String farmmer;// 农民名称
    public String frontCropOne;//前茬作物 1
    public String frontCropThree;//前茬作物 3
    public String frontCropTow;//前茬作物 2
    public int id;
    public String idCard;//身份证号
    public String materialClerkMobile;
    public String materialClerkName;// 物料员名称
    public long modifyDate;//最后修改时间
    public String otherCropOen;// 其他前茬作物名称 1
    public String otherCropOenArea;// 其他前茬作物面积 1
    public String otherCropThree;//其他前茬作物名称 3
    public String otherCropThreeArea;// 其他前茬作物面积 3
    public String otherCropTow;//其他前茬作物名称 2
    public String otherCropTowArea;// 其他前茬作物面积 2
    public String plantPattern; //灌溉形式
    public String sugarTestDate;//测糖日期
    public String sugary;// 糖分
    public String yield;// 亩产量

    public String longitude;//全景 经度
    public String latitude;//全景 纬度
    public String muProfit; //亩收益
    public String niRemark; //氮
    public String phRemark; //磷
    public String poRemark; //钾
    public String otherRemark;//其他
    public String nitrogen;// 氮
    public String other;//其他
    public String phosphorus;//磷
    public String potassium;//钾


    /**
     * Accessors for plantAcreage only; they read and write the same public field, so direct access
     * and these methods always agree.
     */
    public String getPlantAcreage() {
        return plantAcreage;
    }

    public void setPlantAcreage(String plantAcreage) {
        this.plantAcreage = plantAcreage;
    }

    /**
     * Explicit no-argument constructor, required because the Parcel constructor removes the
     * implicit one.
     */
    public PlantingSituation() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.acreage);
        dest.writeString(this.archivesNumber);
        dest.writeInt(this.contractId);
        dest.writeString(this.location);
        dest.writeString(this.massifNumber);
        // status becomes one byte, 1 for true and 0 for false; the reader treats any nonzero byte
        // as true.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeInt(this.stripId);
        dest.writeString(this.stripNumber);
        dest.writeString(this.type);
        dest.writeString(this.zone);
        dest.writeString(this.zoneNumber);
        dest.writeString(this.areaCost);
        dest.writeString(this.beetArea);
        dest.writeString(this.beetVarieties);
        dest.writeString(this.plantAcreage);
        dest.writeString(this.brix);
        dest.writeLong(this.createDate);
        dest.writeString(this.faremerMobile);
        dest.writeString(this.farmmer);
        // Previous crops are written in the order one, three, two, which matches the read order
        // rather than the numbering; keep that sequence.
        dest.writeString(this.frontCropOne);
        dest.writeString(this.frontCropThree);
        dest.writeString(this.frontCropTow);
        dest.writeInt(this.id);
        dest.writeString(this.idCard);
        dest.writeString(this.materialClerkMobile);
        dest.writeString(this.materialClerkName);
        dest.writeLong(this.modifyDate);
        dest.writeString(this.otherCropOen);
        dest.writeString(this.otherCropOenArea);
        dest.writeString(this.otherCropThree);
        dest.writeString(this.otherCropThreeArea);
        dest.writeString(this.otherCropTow);
        dest.writeString(this.otherCropTowArea);
        dest.writeString(this.plantPattern);
        dest.writeString(this.sugarTestDate);
        dest.writeString(this.sugary);
        dest.writeString(this.yield);
        // Coordinates are kept as strings and pass through unchanged, with no numeric parsing.
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.muProfit);
        dest.writeString(this.niRemark);
        dest.writeString(this.phRemark);
        dest.writeString(this.poRemark);
        dest.writeString(this.otherRemark);
        // The nutrient values follow their remark fields in the order nitrogen, other, phosphorus,
        // potassium, and the reader repeats that order.
        dest.writeString(this.nitrogen);
        dest.writeString(this.other);
        dest.writeString(this.phosphorus);
        dest.writeString(this.potassium);

    }

    /**
     * Reads every field back in write order. A Parcel carries no field names, so a missed or
     * reordered call shifts all later values.
     */
    protected PlantingSituation(Parcel in) {
        this.acreage = in.readString();
        this.archivesNumber = in.readString();
        this.contractId = in.readInt();
        this.location = in.readString();
        this.massifNumber = in.readString();
        this.status = in.readByte() != 0;
        this.stripId = in.readInt();
        this.stripNumber = in.readString();
        this.type = in.readString();
        this.zone = in.readString();
        this.zoneNumber = in.readString();
        this.areaCost = in.readString();
        this.beetArea = in.readString();
        this.beetVarieties = in.readString();
        this.plantAcreage = in.readString();
        this.brix = in.readString();
        this.createDate = in.readLong();
        this.faremerMobile = in.readString();
        this.farmmer = in.readString();
        this.frontCropOne = in.readString();
        this.frontCropThree = in.readString();
        this.frontCropTow = in.readString();
        this.id = in.readInt();
        this.idCard = in.readString();
        this.materialClerkMobile = in.readString();
        this.materialClerkName = in.readString();
        this.modifyDate = in.readLong();
        this.otherCropOen = in.readString();
        this.otherCropOenArea = in.readString();
        this.otherCropThree = in.readString();
        this.otherCropThreeArea = in.readString();
        this.otherCropTow = in.readString();
        this.otherCropTowArea = in.readString();
        this.plantPattern = in.readString();
        this.sugarTestDate = in.readString();
        this.sugary = in.readString();
        this.yield = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.muProfit = in.readString();
        this.niRemark = in.readString();
        this.phRemark = in.readString();
        this.poRemark = in.readString();
        this.otherRemark = in.readString();
        this.nitrogen = in.readString();
        this.other = in.readString();
        this.phosphorus = in.readString();
        this.potassium = in.readString();
    }

    /**
     * Used by Android to recreate PlantingSituation objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PlantingSituation> CREATOR = new Parcelable.Creator<PlantingSituation>() {
        @Override
        public PlantingSituation createFromParcel(Parcel source) {
            return new PlantingSituation(source);
        }

        @Override
        public PlantingSituation[] newArray(int size) {
            return new PlantingSituation[size];
        }
    };
}
