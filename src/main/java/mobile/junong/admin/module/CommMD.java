/*
 * Summary row for a cooperative with its id, name, grade, contract and strip counts and a creation
 * time, passed between Android components as a Parcelable.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

public class CommMD extends BaseModule implements Parcelable {

    public String id;
    public String name; // 合作社
    public String grade; // 管

    public String contractNumber; // 合同数
    public String stripNumber; // 条带数
    public long createDate; // 日报日

    public CommMD() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.contractNumber);
        dest.writeString(this.stripNumber);
        dest.writeString(this.grade);
        dest.writeLong(this.createDate);
    }

    protected CommMD(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.contractNumber = in.readString();
        this.stripNumber = in.readString();
        this.grade = in.readString();
        this.createDate = in.readLong();
    }

    public static final Parcelable.Creator<CommMD> CREATOR = new Parcelable.Creator<CommMD>() {
        @Override
        public CommMD createFromParcel(Parcel source) {
            return new CommMD(source);
        }

        @Override
        public CommMD[] newArray(int size) {
            return new CommMD[size];
        }
    };
}
