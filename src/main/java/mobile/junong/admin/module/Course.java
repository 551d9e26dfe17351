/*
 * Describes a course with its counts, shelf and recommend flags, introduction, cover image and
 * publish time, plus its expert, a list of recommended courses and its chapter catalogue. When
 * flattened to a Parcel, the expert is nested as a Parcelable and both lists are written as typed
 * lists. The Parcel constructor rebuilds them in the same order.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;

import java.util.List;

public class Course extends BaseModule implements Parcelable {

    public String id;
    public String name;
    public String chapterNumber; // 集数:
    public String playNumber; // 播放数:
    public String collectionNumber; // 收藏数
    public String likeNumber; // 点赞

    public String isUp; // 是否上架
    public String isRecommend; // 是否推荐

    public String introduce; // 介绍

    public String image; // 图片
    public long createDate; // 发布时间

    public Expert expert; // 专家
    /**
     * Holds further Course objects, so parcelling recurses through each recommended course and its
     * own nested lists.
     */
    public List<Course> recommendList; // 课程推荐

    public List<CourseCatalog> chapterList; // 章节列表

    public Course() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.chapterNumber);
        dest.writeString(this.playNumber);
        dest.writeString(this.collectionNumber);
        dest.writeString(this.likeNumber);
        dest.writeString(this.isUp);
        dest.writeString(this.isRecommend);
        dest.writeString(this.introduce);
        dest.writeString(this.image);
        dest.writeLong(this.createDate);
        // A null expert or null list is written as a marker and comes back as null, not as an
        // empty object or list.
        dest.writeParcelable(this.expert, flags);
        dest.writeTypedList(this.recommendList);
        dest.writeTypedList(this.chapterList);
    }

    protected Course(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.chapterNumber = in.readString();
        this.playNumber = in.readString();
        this.collectionNumber = in.readString();
        this.likeNumber = in.readString();
        this.isUp = in.readString();
        this.isRecommend = in.readString();
        this.introduce = in.readString();
        this.image = in.readString();
        this.createDate = in.readLong();
        // The Expert class loader is passed so the nested Parcelable's class can be found when
        // unparcelling.
        this.expert = in.readParcelable(Expert.class.getClassLoader());
        // Course.CREATOR is used for recommended entries because they were written as Course
        // objects.
        this.recommendList = in.createTypedArrayList(Course.CREATOR);
        this.chapterList = in.createTypedArrayList(CourseCatalog.CREATOR);
    }

    public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
