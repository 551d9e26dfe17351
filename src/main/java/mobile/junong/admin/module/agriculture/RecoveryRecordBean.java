/*
 * Carries a harvester archive record together with its list of recovery logs, and lets the whole
 * tree travel between Android components inside a Parcel. At each level, writeToParcel writes the
 * fields in a fixed order, and the matching Parcel constructor reads them back in that same order.
 * RecoveryRecordBean hands the archive to writeParcelable/readParcelable, and the logs, with their
 * ImageListBean images, to typed-list calls. Any field that is added, removed or reordered on one
 * side of a pair must change identically on the other side, or every later value is read from the
 * wrong position.
 */
package mobile.junong.admin.module.agriculture;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import mobile.junong.admin.module.ImageListBean;

/**
 * Root of the parcelable tree. The no-argument constructor leaves every field null so that setters
 * can fill it.
 */
public class RecoveryRecordBean implements Parcelable {

    private String msg;
    private HarvesterArchivesBean harvesterArchives;
    private String status;
    private List<RecoveryLogsBean> recoveryLogs;

    public RecoveryRecordBean() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: msg, harvesterArchives, status,
     * recoveryLogs.
     */
    public RecoveryRecordBean(Parcel in) {
        msg = in.readString();
        // readParcelable uses this class loader to resolve the class name that writeParcelable
        // recorded, and it returns null when null was written.
        harvesterArchives = in.readParcelable(HarvesterArchivesBean.class.getClassLoader());
        status = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so an unset log
        // list stays null after the round trip instead of becoming empty.
        recoveryLogs = in.createTypedArrayList(RecoveryLogsBean.CREATOR);
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HarvesterArchivesBean getHarvesterArchives() {
        return harvesterArchives;
    }

    public void setHarvesterArchives(HarvesterArchivesBean harvesterArchives) {
        this.harvesterArchives = harvesterArchives;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<RecoveryLogsBean> getRecoveryLogs() {
        return recoveryLogs;
    }

    public void setRecoveryLogs(List<RecoveryLogsBean> recoveryLogs) {
        this.recoveryLogs = recoveryLogs;
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(msg);
        // The flags i are passed through, so the nested archive is written under the same flags as
        // its parent.
        parcel.writeParcelable(harvesterArchives, i);
        parcel.writeString(status);
        parcel.writeTypedList(recoveryLogs);
    }

    /**
     * Parcelable requires this static CREATOR. createFromParcel rebuilds one bean through the
     * Parcel constructor, and newArray gives a typed array of the requested size with every slot
     * null.
     */
    public static final Creator<RecoveryRecordBean> CREATOR = new Creator<RecoveryRecordBean>() {
        @Override
        public RecoveryRecordBean createFromParcel(Parcel in) {
            return new RecoveryRecordBean(in);
        }

        @Override
        public RecoveryRecordBean[] newArray(int size) {
            return new RecoveryRecordBean[size];
        }
    };

    //收割机详情类
    public static class HarvesterArchivesBean implements Parcelable {
        /**
         * createDate and modifyDate are longs and travel with writeLong/readLong.
         */
        private long createDate;
        private String describes;
        private String driver;
        private String harvesterNum;
        private int id;
        private boolean isEnable;
        private String mobile;
        private long modifyDate;
        //总作业面积
        private double recoveryTotal;
        /**
         * Has no matching write or read, so a bean rebuilt from a parcel has status null whatever
         * value it held before.
         */
        private Object status;
        private String taskRegion;
        private String type;

        public HarvesterArchivesBean() {

        }

        /**
         * Reads createDate, describes, driver, harvesterNum, id, isEnable, mobile, modifyDate,
         * recoveryTotal, taskRegion and type. This is the same sequence that writeToParcel writes.
         */
        protected HarvesterArchivesBean(Parcel in) {
            createDate = in.readLong();
            describes = in.readString();
            driver = in.readString();
            harvesterNum = in.readString();
            id = in.readInt();
            // The flag travels as one byte. The writer stores 1 for true and 0 for false, and any
            // nonzero byte reads back as true.
            isEnable = in.readByte() != 0;
            mobile = in.readString();
            modifyDate = in.readLong();
            recoveryTotal = in.readDouble();
            taskRegion = in.readString();
            type = in.readString();
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getHarvesterNum() {
            return harvesterNum;
        }

        public void setHarvesterNum(String harvesterNum) {
            this.harvesterNum = harvesterNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsEnable() {
            return isEnable;
        }

        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public long getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(long modifyDate) {
            this.modifyDate = modifyDate;
        }

        public double getRecoveryTotal() {
            return recoveryTotal;
        }

        public void setRecoveryTotal(double recoveryTotal) {
            this.recoveryTotal = recoveryTotal;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public String getTaskRegion() {
            return taskRegion;
        }

        public void setTaskRegion(String taskRegion) {
            this.taskRegion = taskRegion;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(createDate);
            parcel.writeString(describes);
            parcel.writeString(driver);
            parcel.writeString(harvesterNum);
            parcel.writeInt(id);
            // Writes 1 or 0 to match the != 0 test in the Parcel constructor.
            parcel.writeByte((byte) (isEnable ? 1 : 0));
            parcel.writeString(mobile);
            parcel.writeLong(modifyDate);
            parcel.writeDouble(recoveryTotal);
            parcel.writeString(taskRegion);
            parcel.writeString(type);
        }

        /**
         * Used by readParcelable in the parent and by any direct unparceling of a single archive.
         */
        public static final Creator<HarvesterArchivesBean> CREATOR = new Creator<HarvesterArchivesBean>() {
            @Override
            public HarvesterArchivesBean createFromParcel(Parcel in) {
                return new HarvesterArchivesBean(in);
            }

            @Override
            public HarvesterArchivesBean[] newArray(int size) {
                return new HarvesterArchivesBean[size];
            }
        };
    }

    //作业记录总结类
    public static class RecoveryLogsBean implements Parcelable {
        private long createDate;
        private String driver;
        private String explains;
        private int id;
        private long modifyDate;
        /**
         * recoveryDateq is a long that occupies the slot right after modifyDate on both sides.
         */
        private long recoveryDateq;
        private double recoveryTotal;
        private String status;
        private String taskRegion;
        /**
         * A double here, parcelled with writeDouble, so a fraction such as 2.5 survives the round
         * trip.
         */
        private double todayRecoveryArea;
        private String type;

        private List<ImageListBean> imageList;//组件照片

        public RecoveryLogsBean() {

        }

        /**
         * Reads the twelve fields in the order writeToParcel writes them, ending with the image
         * list.
         */
        protected RecoveryLogsBean(Parcel in) {
            createDate = in.readLong();
            driver = in.readString();
            explains = in.readString();
            id = in.readInt();
            modifyDate = in.readLong();
            recoveryDateq = in.readLong();
            recoveryTotal = in.readDouble();
            status = in.readString();
            taskRegion = in.readString();
            todayRecoveryArea = in.readDouble();
            type = in.readString();
            // Each element is rebuilt by ImageListBean.CREATOR; a list that was written as null
            // comes back as null.
            imageList = in.createTypedArrayList(ImageListBean.CREATOR);
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getExplains() {
            return explains;
        }

        public void setExplains(String explains) {
            this.explains = explains;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(long modifyDate) {
            this.modifyDate = modifyDate;
        }

        public long getRecoveryDateq() {
            return recoveryDateq;
        }

        public void setRecoveryDateq(long recoveryDateq) {
            this.recoveryDateq = recoveryDateq;
        }

        public double getRecoveryTotal() {
            return recoveryTotal;
        }

        public void setRecoveryTotal(double recoveryTotal) {
            this.recoveryTotal = recoveryTotal;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTaskRegion() {
            return taskRegion;
        }

        public void setTaskRegion(String taskRegion) {
            this.taskRegion = taskRegion;
        }

        public double getTodayRecoveryArea() {
            return todayRecoveryArea;
        }

        public void setTodayRecoveryArea(double todayRecoveryArea) {
            this.todayRecoveryArea = todayRecoveryArea;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        /**
         * Stores the reference as given. A null list is written as null and read back as null.
         */
        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(createDate);
            parcel.writeString(driver);
            parcel.writeString(explains);
            parcel.writeInt(id);
            parcel.writeLong(modifyDate);
            parcel.writeLong(recoveryDateq);
            parcel.writeDouble(recoveryTotal);
            parcel.writeString(status);
            parcel.writeString(taskRegion);
            parcel.writeDouble(todayRecoveryArea);
            parcel.writeString(type);
            // Written last, so it must stay last to line up with the constructor.
            parcel.writeTypedList(imageList);
        }

        /**
         * Referenced by the parent's createTypedArrayList to rebuild each log, and newArray sizes
         * arrays of logs.
         */
        public static final Creator<RecoveryLogsBean> CREATOR = new Creator<RecoveryLogsBean>() {
            @Override
            public RecoveryLogsBean createFromParcel(Parcel in) {
                return new RecoveryLogsBean(in);
            }

            @Override
            public RecoveryLogsBean[] newArray(int size) {
                return new RecoveryLogsBean[size];
            }
        };
    }
}
