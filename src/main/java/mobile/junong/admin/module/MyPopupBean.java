/*
 * Holds one entry of a pop-up choice list behind getters and setters and passes it between screens
 * as a Parcelable; writeToParcel and the Parcel constructor share the order name, no, value.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

/**
 * One choice of a pop-up list: the text shown (name), the id or code sent for it (no) and, for
 * evaluation options, its score (value).
 */
public class MyPopupBean extends BaseModule implements Parcelable {

    private String name;
    private String no;
    /**
     * An int, so an entry made with the no-argument constructor, or made without a score, reads 0.
     */
    private int value;

    public MyPopupBean() {
    }

    /** An evaluation option and its score. */
    public MyPopupBean(String name, int value) {
        // no is left null here; only setNo fills it.
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two strings are written and then an int; the Parcel constructor reads them in the same
        // order, so any new field must be added at the same spot in both.
        dest.writeString(this.name);
        dest.writeString(this.no);
        dest.writeInt(this.value);
    }

    protected MyPopupBean(Parcel in) {
        this.name = in.readString();
        this.no = in.readString();
        this.value = in.readInt();
    }

    public static final Parcelable.Creator<MyPopupBean> CREATOR = new Parcelable.Creator<MyPopupBean>() {
        @Override
        public MyPopupBean createFromParcel(Parcel source) {
            return new MyPopupBean(source);
        }

        @Override
        public MyPopupBean[] newArray(int size) {
            return new MyPopupBean[size];
        }
    };
}
