/*
 * Represents a field task tied to a contract and strip: its name, status, type, farmer and time,
 * the item definitions to fill in, the values entered for them, and attached image paths. Two
 * helpers turn the image path strings into the image types used by the image library and the
 * picture selector. The task travels between components as a Parcelable, with both item lists
 * parcelled through FieldTaskItem.CREATOR.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.image.Image;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.same.picture.PictureHelper;

// 大田任务
public class FieldTask extends BaseModule implements Parcelable {

    public String id;
    public String name; // 任务名称
    public String status; // 任务状态(inHand进行中  |  peeding待审核  | complete未开始)
    /**
     * String constants for the status values named in the status field's comment.
     */
    public static final String STATUS_complete = "complete", STATUS_inHand = "inHand", STATUS_peeding = "peeding";

    public long createDate; // 任务时间

    public String contractNumber;// 合同编号
    public String cyele;// 地块
    public String stripNumber;// 条带号
    public String taskLogId; // 任务日志id

    public String taskName; // 大田任务名称
    public String taskType; // 任务类型

    public String farmerName; // 农户名字



    public List<FieldTaskItem> taskTypeItem; // 大田任务明细
    public List<FieldTaskItem> taskTypeItemValues; // 任务明细填写内容

    public ArrayList<String> images;

    /**
     * Wraps each image path in a new Image with only its image field set, keeping order; a null or
     * empty images list yields an empty list rather than null, so callers can iterate without a
     * check.
     */
    public ArrayList<Image> initImages(){
        ArrayList<Image> data = new ArrayList<>();
        if (images!=null&&images.size()>0){
            for (String s:images) {
                Image i = new Image();
                i.image = s;
                data.add(i);
            }
        }
        return data;
    }

    /**
     * Hands the raw images list, which may be null, to PictureHelper.getList to build
     * picture-selector entries.
     */
    public List<LocalMedia> initImages2(){
        return PictureHelper.getList(images);
    }

    public FieldTask() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.status);
        dest.writeLong(this.createDate);
        dest.writeString(this.contractNumber);
        dest.writeString(this.cyele);
        dest.writeString(this.stripNumber);
        dest.writeString(this.taskLogId);
        dest.writeString(this.taskName);
        dest.writeString(this.taskType);
        dest.writeString(this.farmerName);
        // Both lists are rebuilt with FieldTaskItem.CREATOR on the way back; a null list comes
        // back as null.
        dest.writeTypedList(this.taskTypeItem);
        dest.writeTypedList(this.taskTypeItemValues);
        dest.writeStringList(this.images);
    }

    protected FieldTask(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.status = in.readString();
        this.createDate = in.readLong();
        this.contractNumber = in.readString();
        this.cyele = in.readString();
        this.stripNumber = in.readString();
        this.taskLogId = in.readString();
        this.taskName = in.readString();
        this.taskType = in.readString();
        this.farmerName = in.readString();
        this.taskTypeItem = in.createTypedArrayList(FieldTaskItem.CREATOR);
        this.taskTypeItemValues = in.createTypedArrayList(FieldTaskItem.CREATOR);
        // A null images list was written as a null marker and is restored as null here, not as an
        // empty list.
        this.images = in.createStringArrayList();
    }

    public static final Parcelable.Creator<FieldTask> CREATOR = new Parcelable.Creator<FieldTask>() {
        @Override
        public FieldTask createFromParcel(Parcel source) {
            return new FieldTask(source);
        }

        @Override
        public FieldTask[] newArray(int size) {
            return new FieldTask[size];
        }
    };
}
