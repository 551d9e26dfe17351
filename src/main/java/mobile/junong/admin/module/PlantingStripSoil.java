/*
 * Holds one soil-test record for a planting strip and carries it between Android components as a
 * Parcelable. It covers sampling details, organic matter and pH, a list of per-fertilizer items,
 * image and video lists, a fertilizing plan with three nutrient varieties, and four fertilizer
 * type and amount slots. The write and read methods walk every field in one shared order. Nested
 * PlantingStripSoilItem and videoList values go through their own CREATORs. itemIsShow travels
 * with the rest of the data.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 土壤测试
 */
public class PlantingStripSoil extends BaseModule implements Parcelable {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public String id;
    // 录入时间
    public long createDate;
    // 采样时间
    public long samplingTime;
    // 采样编号
    public String samplesNumber;
    // 土壤类别
    public String soilType;
    // 采样人
    public String samplPeople;
    // 前茬作物
    public String beforeCrop;
    // 化验人
    public String testPeople;
    // 有机质
    public String organicCompound;
    // 是否深秋季节翻地
    public boolean isAutumnPlow;
    // 所需的施肥
    public List<PlantingStripSoilItem> fertilizerdProjects;
    // PH值
    public String pHValue;
    // 条目是否展开显示
    public boolean itemIsShow = false;
    // 图片
    public ArrayList<String> imageStrList;
    // 视频
    public ArrayList<videoList> VideoList;


    // 安排日期
    public long applyTime;
    // 施肥方式（次）
    public String mode;
    // 肥料品种 -氮肥
    public String nitrogen;
    // 肥料品种 -磷肥
    public String phosphorus;
    // 肥料品种 -钾肥
    public String potassium;
    // 含量--
    public String niRemark;
    public String phRemark;
    public String poRemark;
    // 季节
    public String season;


    //    肥料种类4个
    public String type;
    /**
     * type through type4 are four separate fields rather than a list, so each has its own write
     * and read line.
     */
    public String type2;
    public String type3;
    public String type4;

    //    肥料用量4个
    public String useaccount;
    /**
     * The useaccount fields are strings like the type fields, so no amount is parsed or checked in
     * this class.
     */
    public String useaccount2;
    public String useaccount3;
    public String useaccount4;

//    其他
    public String other;

    public PlantingStripSoil() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order differs from the declaration order: testPeople is written before
        // beforeCrop. The constructor mirrors this parcel order, so any reordering must change
        // both places together.
        dest.writeString(this.id);
        dest.writeLong(this.createDate);
        dest.writeLong(this.samplingTime);
        dest.writeString(this.samplesNumber);
        dest.writeString(this.soilType);
        dest.writeString(this.samplPeople);
        dest.writeString(this.testPeople);
        dest.writeString(this.organicCompound);
        dest.writeString(this.beforeCrop);
        // isAutumnPlow is sent as one byte, 1 or 0.
        dest.writeByte(this.isAutumnPlow ? (byte) 1 : (byte) 0);
        dest.writeString(this.pHValue);
        // A typed list is written as a count followed by each element's own writeToParcel. A null
        // list is written as -1 and comes back null from createTypedArrayList. An empty list comes
        // back as a new empty ArrayList.
        dest.writeTypedList(this.fertilizerdProjects);
        dest.writeTypedList(this.VideoList);
        // imageStrList is a plain string list, so it is read with createStringArrayList rather
        // than through a CREATOR.
        dest.writeStringList(this.imageStrList);
        dest.writeLong(this.applyTime);
        dest.writeString(this.mode);
        dest.writeString(this.nitrogen);
        dest.writeString(this.niRemark);
        dest.writeString(this.phosphorus);
        dest.writeString(this.phRemark);
        dest.writeString(this.potassium);
        dest.writeString(this.poRemark);
        dest.writeString(this.season);
        dest.writeString(this.type);
        dest.writeString(this.type2);
        dest.writeString(this.type3);
        dest.writeString(this.type4);
        dest.writeString(this.useaccount);
        dest.writeString(this.useaccount2);
        dest.writeString(this.useaccount3);
        dest.writeString(this.useaccount4);
        dest.writeString(this.other);
        // itemIsShow is written last, so it must also stay the last read in the constructor.
        dest.writeByte(this.itemIsShow ? (byte) 1 : (byte) 0);
    }

    protected PlantingStripSoil(Parcel in) {
        this.id = in.readString();
        this.createDate = in.readLong();
        this.samplingTime = in.readLong();
        this.samplesNumber = in.readString();
        this.soilType = in.readString();
        this.samplPeople = in.readString();
        this.testPeople = in.readString();
        this.organicCompound = in.readString();
        this.beforeCrop = in.readString();
        this.isAutumnPlow = in.readByte() != 0;
        this.pHValue = in.readString();
        // PlantingStripSoilItem.CREATOR builds each element. The value stored is an ArrayList even
        // though the field is declared as List.
        this.fertilizerdProjects = in.createTypedArrayList(PlantingStripSoilItem.CREATOR);
        // VideoList is rebuilt with videoList.CREATOR, so that class's parcel format must agree
        // with what writeTypedList wrote for it.
        this.VideoList = in.createTypedArrayList(videoList.CREATOR);
        this.imageStrList = in.createStringArrayList();
        this.applyTime = in.readLong();
        this.mode = in.readString();
        this.nitrogen = in.readString();
        this.niRemark = in.readString();
        this.phosphorus = in.readString();
        this.phRemark = in.readString();
        this.potassium = in.readString();
        this.poRemark = in.readString();
        this.season = in.readString();
        this.type = in.readString();
        this.type2 = in.readString();
        this.type3 = in.readString();
        this.type4 = in.readString();
        this.useaccount = in.readString();
        this.useaccount2 = in.readString();
        this.useaccount3 = in.readString();
        this.useaccount4 = in.readString();
        this.other = in.readString();
        this.itemIsShow = in.readByte() != 0;
    }

    public static final Creator<PlantingStripSoil> CREATOR = new Creator<PlantingStripSoil>() {
        @Override
        public PlantingStripSoil createFromParcel(Parcel source) {
            return new PlantingStripSoil(source);
        }

        @Override
        public PlantingStripSoil[] newArray(int size) {
            return new PlantingStripSoil[size];
        }
    };
}
