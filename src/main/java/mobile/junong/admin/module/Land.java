/*
 * Holds one land resource record whose type string determines which fields matter: address and
 * certificate number for real-estate proof, durable years and land use for collective land, and
 * awarding party, contractor, fee, signing time and contract dates for a collective contract.
 * Scanned proof images travel as a typed Image list when the record is parcelled.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.image.Image;

import java.util.ArrayList;

// 土地
public class Land extends BaseModule implements Parcelable {

    public String id;
    public long createDate;
    /**
     * No code here checks type against the listed names, so any string is stored and parcelled as
     * is.
     */
    public String type; //  resourceTypeLand("集体自有土地"), resourcePartyAwardingContract("集体发包合同"), resourceRealEstate("不动产登记证明"),

    // resourceRealEstate 不动产登记证明:
    public String address; // 具体不动村址
    public String number; // 不动产证号

    // resourceTypeLand 集体自有土地
    public String durableYears; // 使用年限
    public String landType; // 土地用途 = 农用地(ON)/ 耕地(ARABLE_LAND)/ 宅基地(STOCKHOLDER_GROUND)/ 机构用地(ORAGNIZATION_LAND)

    // resourcePartyAwardingContract 集体发包合同
    public String partyAwardingContract; // 发包方
    public String pacIdCard; // 委托代理人身份证号码

    public String contractor; // 承包人
    public String contractorIdCard; // 承包人身份证号码
    public String contractFee; // 承包费
    public long contractSigintTime; // 合同签字时间

    public long beginDate; // 起日期
    public long endDate; // 止日期
    /**
     * beginEndMonth is the only int field and is parcelled with writeInt and readInt; the three
     * time fields above are longs.
     */
    public int beginEndMonth; // 月份

    public ArrayList<Image> profScanImages; // 扫描件

    public Land() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.createDate);
        dest.writeString(this.type);
        dest.writeString(this.address);
        dest.writeString(this.number);
        dest.writeString(this.durableYears);
        dest.writeString(this.landType);
        dest.writeString(this.partyAwardingContract);
        dest.writeString(this.pacIdCard);
        dest.writeString(this.contractor);
        dest.writeString(this.contractorIdCard);
        dest.writeString(this.contractFee);
        dest.writeLong(this.contractSigintTime);
        dest.writeLong(this.beginDate);
        dest.writeLong(this.endDate);
        dest.writeInt(this.beginEndMonth);
        // profScanImages is written as a typed list and rebuilt with Image.CREATOR, so a null list
        // returns as null and each entry is restored by Image's own parcel code.
        dest.writeTypedList(this.profScanImages);
    }

    /**
     * Reads strictly in writeToParcel's sequence; contractSigintTime, beginDate and endDate are
     * three consecutive longs, so swapping any two reads would exchange the dates without raising
     * an error.
     */
    protected Land(Parcel in) {
        this.id = in.readString();
        this.createDate = in.readLong();
        this.type = in.readString();
        this.address = in.readString();
        this.number = in.readString();
        this.durableYears = in.readString();
        this.landType = in.readString();
        this.partyAwardingContract = in.readString();
        this.pacIdCard = in.readString();
        this.contractor = in.readString();
        this.contractorIdCard = in.readString();
        this.contractFee = in.readString();
        this.contractSigintTime = in.readLong();
        this.beginDate = in.readLong();
        this.endDate = in.readLong();
        this.beginEndMonth = in.readInt();
        this.profScanImages = in.createTypedArrayList(Image.CREATOR);
    }

    public static final Parcelable.Creator<Land> CREATOR = new Parcelable.Creator<Land>() {
        @Override
        public Land createFromParcel(Parcel source) {
            return new Land(source);
        }

        @Override
        public Land[] newArray(int size) {
            return new Land[size];
        }
    };
}
