/*
 * Holds one fertilizer line inside a soil test: category, nutrient content, application method and
 * amount in kilograms, all kept as strings. It is parcelled as five strings in a fixed order.
 * PlantingStripSoil's typed list nests it through CREATOR.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

/**
 * 当前地块土壤测试条目，土壤测试编辑页面的条目
 */

public class PlantingStripSoilItem extends BaseModule implements Parcelable {

    public String id;
    // 肥料类别
    public String name;
    // 养分含量
    public String content;
    // 施肥方式（种）
    public String proAppfeRtType;
    // 施肥量（kg）
    public String fertilizationAmount;


    public PlantingStripSoilItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five writeString calls fix the wire order, and the constructor reads them back in
        // that same order. A null field survives the round trip as null.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.content);
        dest.writeString(this.proAppfeRtType);
        dest.writeString(this.fertilizationAmount);
    }

    protected PlantingStripSoilItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.content = in.readString();
        this.proAppfeRtType = in.readString();
        this.fertilizationAmount = in.readString();
    }

    public static final Creator<PlantingStripSoilItem> CREATOR = new Creator<PlantingStripSoilItem>() {
        @Override
        public PlantingStripSoilItem createFromParcel(Parcel source) {
            return new PlantingStripSoilItem(source);
        }

        @Override
        public PlantingStripSoilItem[] newArray(int size) {
            return new PlantingStripSoilItem[size];
        }
    };
}
