package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

import java.util.List;

/**
 * 大田(地块)任务汇总: one page of the field-detail screen. The tab shows name; the page shows
 * days and the tasks of each state. Field names follow the keys of the fieldDetail response.
 */
public class Field extends BaseModule implements Parcelable {

    public String name; // 地块/周期名称 (tab title)
    public String days; // 时间说明
    public List<FieldTask> peedTasks; // 待审核任务
    public List<FieldTask> inHandTasks; // 进行中任务
    public List<FieldTask> complateTasks; // 已完成任务

    public Field() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.days);
        dest.writeTypedList(this.peedTasks);
        dest.writeTypedList(this.inHandTasks);
        dest.writeTypedList(this.complateTasks);
    }

    protected Field(Parcel in) {
        this.name = in.readString();
        this.days = in.readString();
        this.peedTasks = in.createTypedArrayList(FieldTask.CREATOR);
        this.inHandTasks = in.createTypedArrayList(FieldTask.CREATOR);
        this.complateTasks = in.createTypedArrayList(FieldTask.CREATOR);
    }

    public static final Parcelable.Creator<Field> CREATOR = new Parcelable.Creator<Field>() {
        @Override
        public Field createFromParcel(Parcel source) {
            return new Field(source);
        }

        @Override
        public Field[] newArray(int size) {
            return new Field[size];
        }
    };
}
