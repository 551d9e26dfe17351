/*
 * Parcelable record that carries only an id string. writeToParcel writes it, and the Parcel
 * constructor, reached through CREATOR, reads it back, so any field added later must be written
 * and read at matching positions.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

public class ExpertCase extends BaseModule implements Parcelable {

    public String id;

    public ExpertCase() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    protected ExpertCase(Parcel in) {
        this.id = in.readString();
    }

    public static final Parcelable.Creator<ExpertCase> CREATOR = new Parcelable.Creator<ExpertCase>() {
        @Override
        public ExpertCase createFromParcel(Parcel source) {
            return new ExpertCase(source);
        }

        @Override
        public ExpertCase[] newArray(int size) {
            return new ExpertCase[size];
        }
    };
}
