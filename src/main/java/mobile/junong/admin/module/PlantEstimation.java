/*
 * Holds one planting yield estimate, covering row width, spacing, seed counts, survival rate,
 * acreage, yields, brix and accuracy, plus image URLs and video entries. It parcels all of these,
 * including the itemIsShow flag. The initImages and initVideo helpers wrap plain path strings in
 * the library's Image and Video objects. writeToParcel and the Parcel constructor share one fixed
 * field order, so both must change together.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.image.Image;
import alnolin.lib.onecode.video.Video;

import java.util.ArrayList;

public class PlantEstimation extends BaseModule implements Parcelable {
    public long id;
    public long estTime;
    public String estName;
    public String estimateMethods;
    public double linewidth;
    public double spacing;
    public String plantMNumber;
    public String plantMuNumber;
    public double estYield;
    public double survivalRateInSpring;
    public long modifyDate;
    public double plantAcreage;
    public double singleYield;
    public double yield;
    public double brix;
    public double accuracy;

    public ArrayList<String> imageList;
    public ArrayList<videoList> VideoList;

    /**
     * Wraps each imageList string in a new Image with its image field set, keeping the order, so
     * ["a.jpg", "b.jpg"] gives two Images. A null or empty imageList yields a new empty list,
     * never null, and adding to the result leaves imageList untouched.
     */
    public ArrayList<Image> initImages() {
        ArrayList<Image> data = new ArrayList<>();
        if (imageList != null && imageList.size() > 0) {
            for (String s : imageList) {
                Image i = new Image();
                i.image = s;
                data.add(i);
            }
        }
        return data;
    }

    /**
     * Does the same conversion as the instance method for any string list passed in, so callers
     * can convert paths without a PlantEstimation.
     */
    public static ArrayList<Image> initImages(ArrayList<String> images) {
        ArrayList<Image> data = new ArrayList<>();
        if (images != null && images.size() > 0) {
            for (String s : images) {
                Image i = new Image();
                i.image = s;
                data.add(i);
            }
        }
        return data;
    }
    /**
     * Wraps each string as the path of a new Video, keeping the order; null or empty input gives
     * an empty list.
     */
    public static ArrayList<Video> initVideo(ArrayList<String> video) {
        ArrayList<Video> data = new ArrayList<>();
        if (video != null && video.size() > 0) {
            for (String s : video) {
                Video v = new Video();
                v.path = s;
                data.add(v);
            }
        }
        return data;
    }

    /**
     * Starts every new estimate with itemIsShow false; that flag is carried through the Parcel
     * along with the data fields.
     */
    public PlantEstimation(){
        itemIsShow = false;
    }

    public boolean itemIsShow;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.estTime);
        dest.writeString(this.estName);
        dest.writeString(this.estimateMethods);
        dest.writeDouble(this.linewidth);
        dest.writeDouble(this.spacing);
        dest.writeString(this.plantMNumber);
        dest.writeString(this.plantMuNumber);
        dest.writeDouble(this.estYield);
        dest.writeDouble(this.survivalRateInSpring);
        dest.writeLong(this.modifyDate);
        dest.writeDouble(this.plantAcreage);
        dest.writeDouble(this.singleYield);
        dest.writeDouble(this.yield);
        dest.writeDouble(this.brix);
        dest.writeDouble(this.accuracy);
        // The boolean goes over as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.itemIsShow ? (byte) 1 : (byte) 0);
        // writeStringList and writeTypedList mark null lists so that the reader gets null back,
        // not an empty list.
        dest.writeStringList(this.imageList);
        dest.writeTypedList(this.VideoList);
    }

    /**
     * Reads in exactly the write order; the parceled value replaces the initial itemIsShow
     * assignment.
     */
    protected PlantEstimation(Parcel in) {
        this.itemIsShow = false;
        this.id = in.readLong();
        this.estTime = in.readLong();
        this.estName = in.readString();
        this.estimateMethods = in.readString();
        this.linewidth = in.readDouble();
        this.spacing = in.readDouble();
        this.plantMNumber = in.readString();
        this.plantMuNumber = in.readString();
        this.estYield = in.readDouble();
        this.survivalRateInSpring = in.readDouble();
        this.modifyDate = in.readLong();
        this.plantAcreage = in.readDouble();
        this.singleYield = in.readDouble();
        this.yield = in.readDouble();
        this.brix = in.readDouble();
        this.accuracy = in.readDouble();
        this.itemIsShow = in.readByte() != 0;
        this.imageList = in.createStringArrayList();
        this.VideoList = in.createTypedArrayList(videoList.CREATOR);
    }

    public static final Parcelable.Creator<PlantEstimation> CREATOR = new Parcelable.Creator<PlantEstimation>() {
        @Override
        public PlantEstimation createFromParcel(Parcel source) {
            return new PlantEstimation(source);
        }

        @Override
        public PlantEstimation[] newArray(int size) {
            return new PlantEstimation[size];
        }
    };
}
