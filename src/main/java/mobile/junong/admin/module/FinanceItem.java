/*
 * One product feature entry of a financial product, with name, code, details, two explanation
 * texts and creation and modification times. It is parcelled field by field so it can be listed
 * inside Finance.productFeatures and rebuilt through CREATOR.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

// 产品特性
public class FinanceItem extends BaseModule implements Parcelable {

    public String id;
    public String name; // 名称
    public String code; // code 固定字段, 可根据不同code对name以及details进行额外的处理
    public String details;
    public String explainOne; // 说明一
    public String explainTwo; // 说明二
    public long createDate;
    public long modifyDate;

    public FinanceItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.details);
        dest.writeString(this.explainOne);
        dest.writeString(this.explainTwo);
        dest.writeLong(this.createDate);
        dest.writeLong(this.modifyDate);
    }

    /**
     * Any null string written above is read back as null.
     */
    protected FinanceItem(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.code = in.readString();
        this.details = in.readString();
        this.explainOne = in.readString();
        this.explainTwo = in.readString();
        this.createDate = in.readLong();
        this.modifyDate = in.readLong();
    }

    public static final Parcelable.Creator<FinanceItem> CREATOR = new Parcelable.Creator<FinanceItem>() {
        @Override
        public FinanceItem createFromParcel(Parcel source) {
            return new FinanceItem(source);
        }

        @Override
        public FinanceItem[] newArray(int size) {
            return new FinanceItem[size];
        }
    };
}
