/*
 * Holds one region's id and name for one level of the region choice and passes it between screens
 * as a Parcelable; it does not extend BaseModule.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;


// 地区 (one level of province > city > district), as read from res/raw/regions.json
public class Region implements Parcelable {

    public String region_id;
    public String region_name;

    public Region() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // region_id is written first and read first; keep the Parcel constructor in this same
        // order.
        dest.writeString(this.region_id);
        dest.writeString(this.region_name);
    }

    protected Region(Parcel in) {
        this.region_id = in.readString();
        this.region_name = in.readString();
    }

    public static final Parcelable.Creator<Region> CREATOR = new Parcelable.Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel source) {
            return new Region(source);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };
}
