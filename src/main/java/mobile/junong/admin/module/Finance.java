/*
 * Holds a financial product for display: names, images, descriptive texts, applicant count, a
 * status string, an application window given by beginTime and endTime, its feature entries and the
 * owning institution. checkImage picks which of two image fields to show. The product is parcelled
 * with its features as a typed list and its institution as a nested Parcelable.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.utils.StringUtils;

import java.util.List;

// 金融
public class Finance extends BaseModule implements Parcelable {

    public String id;
    public String name; // 金融产品
    public String image; // 产品image
    public String imageTmp; // 产品imageTmp
    public String alias; // 产品别名

    // 产品简介
    public String basicDescription; // 产品简介,基本描述
    public String applicationInformation; // 申请亮点
    public String productDetails; // 产品内容

    // ==================================================================================
    public String applicationProcess; // 申请流程
    public String mettersAttention;  // 注意事项
    public String applyNumber; // 申请人数
    public String ststus; // 预览ststus = "21"

    /**
     * beginTime and endTime are longs written with writeLong, so an unset window stays 0 after a
     * round trip.
     */
    public long beginTime; // 申请开始时间
    public long endTime; // 申请结束时间
    public long createDate; // 操作时间

    public List<FinanceItem> productFeatures; // 产品特性条目名称
    public Institution institution; // 所属机构

    /**
     * Returns image when StringUtils.startWithHttp accepts it, otherwise imageTmp, even if
     * imageTmp is null.
     */
    public String checkImage(){
        return StringUtils.startWithHttp(image) ? image:imageTmp;
    }

    public Finance() {
    }

    public static final String EVENT_MONEY_END = "finance.money.submit.end";
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.imageTmp);
        dest.writeString(this.alias);
        dest.writeString(this.applicationInformation);
        dest.writeString(this.applicationProcess);
        dest.writeString(this.applyNumber);
        dest.writeString(this.basicDescription);
        dest.writeString(this.mettersAttention);
        dest.writeString(this.productDetails);
        dest.writeString(this.ststus);
        dest.writeLong(this.beginTime);
        dest.writeLong(this.createDate);
        dest.writeLong(this.endTime);
        // productFeatures is read back with FinanceItem.CREATOR and institution with the
        // Institution class loader; a null in either returns as null.
        dest.writeTypedList(this.productFeatures);
        dest.writeParcelable(this.institution, flags);
    }

    protected Finance(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.imageTmp = in.readString();
        this.alias = in.readString();
        this.applicationInformation = in.readString();
        this.applicationProcess = in.readString();
        this.applyNumber = in.readString();
        this.basicDescription = in.readString();
        this.mettersAttention = in.readString();
        this.productDetails = in.readString();
        this.ststus = in.readString();
        this.beginTime = in.readLong();
        this.createDate = in.readLong();
        this.endTime = in.readLong();
        this.productFeatures = in.createTypedArrayList(FinanceItem.CREATOR);
        this.institution = in.readParcelable(Institution.class.getClassLoader());
    }

    public static final Parcelable.Creator<Finance> CREATOR = new Parcelable.Creator<Finance>() {
        @Override
        public Finance createFromParcel(Parcel source) {
            return new Finance(source);
        }

        @Override
        public Finance[] newArray(int size) {
            return new Finance[size];
        }
    };
}
