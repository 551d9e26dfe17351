/*
 * Carries one planting contract between a farmer and a processing enterprise: number, date, QR
 * code, crop, yields and areas, strip location and the managing member, mostly as strings. The
 * object moves between Android components by flattening every field into a Parcel in writeToParcel
 * and rebuilding it in the protected Parcel constructor, which CREATOR calls. Those two methods
 * must stay in step field for field.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

// 合同
public class Contract extends BaseModule implements Parcelable {

    public String id;
    public String contractNumber; // 合同单编号
    public long contractDate; // 合同日期
    public String contractCode; // 二维码编号
    public String farmer; // farmer
    public String farmerLog; // farmerLog
    public String processorsCode; // 加工企业单位编号
    public String institutionName; // 加工企业名称
    public String category; // 作物品类
    public String contractYield; // 亩产量
    public String contractAcreage; // 合同面积
    public String sownArea; // 播种面积
    public String seedArea; // 制种面积
    public String stripNumber; // 条带号
    public String stripAddress; // 条带地址
    public long farmerId; // farmer id
    public String memberCode; // 田事通成员id
    public String adminName; // 田事通管理员名字

    public Contract() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only contractDate and farmerId are written as longs; every other field is a string, so
        // yields and areas keep whatever text they were given and are never parsed here.
        dest.writeString(this.id);
        dest.writeString(this.contractNumber);
        dest.writeLong(this.contractDate);
        dest.writeString(this.contractCode);
        dest.writeString(this.farmer);
        dest.writeString(this.farmerLog);
        dest.writeString(this.processorsCode);
        dest.writeString(this.institutionName);
        dest.writeString(this.category);
        dest.writeString(this.contractYield);
        dest.writeString(this.contractAcreage);
        dest.writeString(this.sownArea);
        dest.writeString(this.seedArea);
        dest.writeString(this.stripNumber);
        dest.writeString(this.stripAddress);
        dest.writeLong(this.farmerId);
        dest.writeString(this.memberCode);
        dest.writeString(this.adminName);
    }

    /**
     * Reads in the exact order writeToParcel wrote; a missing or swapped read shifts every later
     * field, e.g. skipping the contractCode read would put the farmer string into contractCode.
     */
    protected Contract(Parcel in) {
        this.id = in.readString();
        this.contractNumber = in.readString();
        this.contractDate = in.readLong();
        this.contractCode = in.readString();
        this.farmer = in.readString();
        this.farmerLog = in.readString();
        this.processorsCode = in.readString();
        this.institutionName = in.readString();
        this.category = in.readString();
        this.contractYield = in.readString();
        this.contractAcreage = in.readString();
        this.sownArea = in.readString();
        this.seedArea = in.readString();
        this.stripNumber = in.readString();
        this.stripAddress = in.readString();
        this.farmerId = in.readLong();
        this.memberCode = in.readString();
        this.adminName = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild a Contract from a Parcel or to size
     * an array of them.
     */
    public static final Parcelable.Creator<Contract> CREATOR = new Parcelable.Creator<Contract>() {
        @Override
        public Contract createFromParcel(Parcel source) {
            return new Contract(source);
        }

        @Override
        public Contract[] newArray(int size) {
            return new Contract[size];
        }
    };
}
