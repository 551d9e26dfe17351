/*
 * Carries a field work plan for a strip through its stages: machinery pickup, planting, watering
 * and a closing remark, plus images and video entries. It can be parceled, and unlike most models
 * here it does not extend BaseModule. writeToParcel and the Parcel constructor share one field
 * order that differs from the declaration order. For example, mode and other are written after
 * plantProtection. Only that shared order matters.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PlantWork implements Parcelable {

    public static final int TYPE_ONE = 1;

    public static final int TYPE_TWO = 2;

    public static final int TYPE_THREE = 3;

    public String id;
    public String stripId;
    public long machineryTime;//接机时间
    public String name;//方案名称
    public String workMode;//方案模式
    public String machineryInstruction;//接机说明
    public ArrayList<ImageBean> images;
    public ArrayList<videoList> VideoList;
    //第二阶段
    public String mode;//345类型的模式  5 :移栽    4:拆膜  3:打塘
    public long plantTime;  // 种植时间
    public String plantMode;// 种植方式
    public String yw;  // 业务
    public String plantProtection;  // 护栽方案
    //第三阶段
    public long waterTime;  // 时间
    public String waterMode;// 模式
    public String waterMount;  // 水肥用量
    public String waterInstruction; // 水肥说明
    //第五阶段
    public String other; // 备注
    public PlantWork() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.stripId);
        dest.writeLong(this.machineryTime);
        dest.writeString(this.name);
        dest.writeString(this.workMode);
        dest.writeString(this.machineryInstruction);
        // The image and video lists are rebuilt by ImageBean.CREATOR and videoList.CREATOR on the
        // read side; a null list stays null.
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.VideoList);
        dest.writeLong(this.plantTime);
        dest.writeString(this.plantMode);
        dest.writeString(this.yw);
        dest.writeString(this.plantProtection);
        // mode sits at this point in the stream rather than beside its declaration, and the reader
        // reads it at the same point.
        dest.writeString(this.mode);
        dest.writeString(this.other);
        dest.writeLong(this.waterTime);
        dest.writeString(this.waterMode);
        dest.writeString(this.waterMount);
        dest.writeString(this.waterInstruction);
    }

    /**
     * Must read in the same sequence as writeToParcel; moving a single call shifts every field
     * after it.
     */
    protected PlantWork(Parcel in) {
        this.id = in.readString();
        this.stripId = in.readString();
        this.machineryTime = in.readLong();
        this.name = in.readString();
        this.workMode = in.readString();
        this.machineryInstruction = in.readString();
        this.images = in.createTypedArrayList(ImageBean.CREATOR);
        this.VideoList = in.createTypedArrayList(videoList.CREATOR);
        this.plantTime = in.readLong();
        this.plantMode = in.readString();
        this.yw = in.readString();
        this.plantProtection = in.readString();
        this.mode = in.readString();
        this.other = in.readString();
        this.waterTime = in.readLong();
        this.waterMode = in.readString();
        this.waterMount = in.readString();
        this.waterInstruction=in.readString();
    }

    /**
     * Used by Android to recreate PlantWork objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<PlantWork> CREATOR = new Parcelable.Creator<PlantWork>() {
        @Override
        public PlantWork createFromParcel(Parcel source) {
            return new PlantWork(source);
        }

        @Override
        public PlantWork[] newArray(int size) {
            return new PlantWork[size];
        }
    };
}
