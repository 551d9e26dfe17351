/*
 * Describes a planting assessment: trial and estimate details, yields, brix, seed counts and image
 * URLs. It also holds land-policy indicators such as contract rate, irrigation, land type and
 * variety, each paired with a value field. Most measures are kept as text, while id, idX and the
 * two seed counts are numeric. initImages converts the images list to library Image objects. All
 * fields cross a Parcel in one fixed order shared by writeToParcel and the Parcel constructor.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.image.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * 种植评估
 */

public class PlantingEstimation extends BaseModule implements Parcelable {

    public String cycle; //到达周期
    public String estTime;// 评估日期
    public String estYield; // 预计产量
    public long id;
    public String accuracy;//预测精度
    public String brix;//平均 brix
    public String counterpoise;// 平均配位
    public String estName;// 名称
    public int idX;//序号
    public int plantMNumber;// 播种粒数
    public int plantMuNumber;// 播种亩数
    public String yield;// 亩产
    public ArrayList<String> images;
    public String testName;// 试验名称
    public String testTime;// 试验时间
    public String totalScore;// 评估总分
    // 地政
    public String contractRate;// 合同率
    public String irrigation;//  灌溉条件
    public String irrigationValue;// 指标 = 选择的灌溉
    public String landType;// 土地类型
    public String level; // 综合评级
    public String levelValue;// 指标 = 占比
    public String rateValue;// 指标 = 合同率
    public String result;// 评估结果
    public String scale;// 地政规模
    public String scaleValue;// 地政规模
    public String standard;// 选地标准
    public String typeValue;//  = 选择的土地类型
    public String varieties;// 种植品种
    public String varietiesValue;// 种植品种 指标= 选择的品种


    /**
     * Builds a fresh list with one Image per images string, in the same order and with image set
     * to that string, so three URLs give three Images. A null or empty images field returns an
     * empty list, never null.
     */
    public List<Image> initImages() {
        List<Image> data = new ArrayList<>();
        if (images != null && images.size() > 0) {
            for (String s : images) {
                Image i = new Image();
                i.image = s;
                data.add(i);
            }
        }
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cycle);
        dest.writeString(this.estTime);
        dest.writeString(this.estYield);
        dest.writeLong(this.id);
        dest.writeString(this.accuracy);
        dest.writeString(this.brix);
        dest.writeString(this.counterpoise);
        dest.writeString(this.estName);
        dest.writeInt(this.idX);
        dest.writeInt(this.plantMNumber);
        dest.writeInt(this.plantMuNumber);
        dest.writeString(this.yield);
        // A null images list is written as a marker, and createStringArrayList then returns null
        // for it rather than an empty list.
        dest.writeStringList(this.images);
        dest.writeString(this.testName);
        dest.writeString(this.testTime);
        dest.writeString(this.totalScore);
        dest.writeString(this.contractRate);
        dest.writeString(this.irrigation);
        dest.writeString(this.irrigationValue);
        dest.writeString(this.landType);
        dest.writeString(this.level);
        dest.writeString(this.levelValue);
        dest.writeString(this.rateValue);
        dest.writeString(this.result);
        dest.writeString(this.scale);
        dest.writeString(this.scaleValue);
        dest.writeString(this.standard);
        dest.writeString(this.typeValue);
        dest.writeString(this.varieties);
        dest.writeString(this.varietiesValue);
    }

    /**
     * Explicit no-argument constructor, needed because the Parcel constructor removes the implicit
     * one.
     */
    public PlantingEstimation() {
    }

    /**
     * Mirrors writeToParcel field by field; a new field must be added at the same position in
     * both.
     */
    protected PlantingEstimation(Parcel in) {
        this.cycle = in.readString();
        this.estTime = in.readString();
        this.estYield = in.readString();
        this.id = in.readLong();
        this.accuracy = in.readString();
        this.brix = in.readString();
        this.counterpoise = in.readString();
        this.estName = in.readString();
        this.idX = in.readInt();
        this.plantMNumber = in.readInt();
        this.plantMuNumber = in.readInt();
        this.yield = in.readString();
        this.images = in.createStringArrayList();
        this.testName = in.readString();
        this.testTime = in.readString();
        this.totalScore = in.readString();
        this.contractRate = in.readString();
        this.irrigation = in.readString();
        this.irrigationValue = in.readString();
        this.landType = in.readString();
        this.level = in.readString();
        this.levelValue = in.readString();
        this.rateValue = in.readString();
        this.result = in.readString();
        this.scale = in.readString();
        this.scaleValue = in.readString();
        this.standard = in.readString();
        this.typeValue = in.readString();
        this.varieties = in.readString();
        this.varietiesValue = in.readString();
    }

    /**
     * Lets Android rebuild PlantingEstimation objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PlantingEstimation> CREATOR = new Parcelable.Creator<PlantingEstimation>() {
        @Override
        public PlantingEstimation createFromParcel(Parcel source) {
            return new PlantingEstimation(source);
        }

        @Override
        public PlantingEstimation[] newArray(int size) {
            return new PlantingEstimation[size];
        }
    };
}
