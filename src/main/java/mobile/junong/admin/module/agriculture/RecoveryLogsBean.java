/*
 * Carries one work log. RecoveryLogBean holds the harvester's identity, its status and category
 * codes as strings, and a list of attached media as ImageListBean items. A reader gets
 * getRecoveryLog(), reads its text fields, and iterates imageList to show each medium according to
 * its code. No field is computed; every value is held as parsed.
 */
package mobile.junong.admin.module.agriculture;

import java.util.List;

/**
 * One work log with its harvester's data (getRecoveryLog), shown by the broken-machine detail.
 */
public class RecoveryLogsBean {

    /**
     * Null if the answer carries no log; every detail read goes through this object.
     */
    private RecoveryLogBean recoveryLog;

    public RecoveryLogBean getRecoveryLog() {
        return recoveryLog;
    }

    public void setRecoveryLog(RecoveryLogBean recoveryLog) {
        this.recoveryLog = recoveryLog;
    }

    public static class RecoveryLogBean {
        private String explains;
        private String driver;
        private String factoryName;
        private String harvesterNum;
        private String mobile;
        /**
         * enable / disable / fault
         */
        private String status;
        /**
         * companyOwn / companySub / sociologyOwn / sociologySub
         */
        private String type;
        /**
         * Not defaulted to an empty list, so it is null unless the answer fills it and iteration
         * needs a null check.
         */
        private List<ImageListBean> imageList;

        public String getExplains() {
            return explains;
        }

        public void setExplains(String explains) {
            this.explains = explains;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getHarvesterNum() {
            return harvesterNum;
        }

        public void setHarvesterNum(String harvesterNum) {
            this.harvesterNum = harvesterNum;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }

        /**
         * One attached medium: code "2" is a video, anything else an image.
         */
        public static class ImageListBean {
            /**
             * A String here, unlike the int ids of the other beans in this package, so comparisons
             * must use equals.
             */
            private String id;
            /**
             * A string, so the video test is a text comparison with "2". A null code is not "2"
             * and so counts as an image.
             */
            private String code;
            private String path;

            /**
             * Public no-argument constructor, so a reflection-based parser can create items and
             * then fill them through the setters.
             */
            public ImageListBean() {
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
