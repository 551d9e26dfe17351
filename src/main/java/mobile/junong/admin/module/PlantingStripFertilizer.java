/*
 * Holds one fertilizing record for a planting strip and carries it between Android components as a
 * Parcelable: application date, mode, nitrogen, phosphorus and potassium varieties with their
 * content notes, and season. A Parcel stores no field names, so writeToParcel and the Parcel
 * constructor must name the same fields in the same order with matching types. CREATOR is the hook
 * the platform calls to run that constructor.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

/**
 * 耕地管理-施肥业务
 */
public class PlantingStripFertilizer extends BaseModule implements Parcelable {

    public String id;
    // 录入时间
    public long createDate;
    // 施肥日期
    public long applyTime;
    // 施肥方式（次）
    public String mode;
    // 肥料品种 -氮肥
    public String nitrogen;
    // 含量
    public String niRemark;
    // 肥料品种 -磷肥
    public String phosphorus;
    // 含量
    public String phRemark;
    // 肥料品种 -钾肥
    public String potassium;
    // 含量
    public String poRemark;
    // 季节
    public String season;
    // 条目是否展开显示
    public boolean itemIsShow = false;

    public PlantingStripFertilizer() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: id, two longs, eight strings, then one byte for
        // itemIsShow. A new field has to be appended here and read at the same position in the
        // Parcel constructor.
        dest.writeString(this.id);
        dest.writeLong(this.createDate);
        dest.writeLong(this.applyTime);
        dest.writeString(this.mode);
        dest.writeString(this.nitrogen);
        dest.writeString(this.niRemark);
        dest.writeString(this.phosphorus);
        dest.writeString(this.phRemark);
        dest.writeString(this.potassium);
        dest.writeString(this.poRemark);
        dest.writeString(this.season);
        // Booleans travel as a single byte, 1 for true and 0 for false; on read, any non-zero byte
        // counts as true.
        dest.writeByte(this.itemIsShow ? (byte) 1 : (byte) 0);
    }

    protected PlantingStripFertilizer(Parcel in) {
        // A field written as null with writeString comes back as null from readString, not as an
        // empty string.
        this.id = in.readString();
        this.createDate = in.readLong();
        this.applyTime = in.readLong();
        this.mode = in.readString();
        this.nitrogen = in.readString();
        this.niRemark = in.readString();
        this.phosphorus = in.readString();
        this.phRemark = in.readString();
        this.potassium = in.readString();
        this.poRemark = in.readString();
        this.season = in.readString();
        this.itemIsShow = in.readByte() != 0;
    }

    public static final Creator<PlantingStripFertilizer> CREATOR = new Creator<PlantingStripFertilizer>() {
        @Override
        public PlantingStripFertilizer createFromParcel(Parcel source) {
            // Rebuilds the record by replaying the reads in the constructor. A read out of step
            // with writeToParcel shifts every later field.
            return new PlantingStripFertilizer(source);
        }

        @Override
        public PlantingStripFertilizer[] newArray(int size) {
            return new PlantingStripFertilizer[size];
        }
    };
}
