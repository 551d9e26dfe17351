/*
 * Wraps one harvester record, with every descriptive field held as text in HarvesterDetailBean.
 * The outer bean has just that one nested object, so callers go through getHarvester() and then
 * its getters. Nothing is derived or converted here.
 */
package mobile.junong.admin.module.agriculture;

/**
 * One harvester's archive entry (getHarvester).
 */
public class HarvestwerBeantwo {

    /**
     * Null until the answer is mapped, so check it before reading any detail field.
     */
    private HarvesterDetailBean harvester;

    public HarvesterDetailBean getHarvester() {
        return harvester;
    }

    public void setHarvester(HarvesterDetailBean harvester) {
        this.harvester = harvester;
    }

    public static class HarvesterDetailBean {
        /**
         * companyOwn / companySub / sociologyOwn / sociologySub
         */
        private String type;
        private String driver;
        private String factoryName;
        private String harvesterNum;
        private String mobile;
        /**
         * Kept as text rather than a boolean, so any test of it has to be a string comparison
         * against whatever values the server sends.
         */
        private String isEnable;
        private String explains;
        /**
         * Plain text; nothing in this class parses or splits it.
         */
        private String taskRegion;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(String isEnable) {
            this.isEnable = isEnable;
        }

        public String getExplains() {
            return explains;
        }

        public void setExplains(String explains) {
            this.explains = explains;
        }

        public String getTaskRegion() {
            return taskRegion;
        }

        public void setTaskRegion(String taskRegion) {
            this.taskRegion = taskRegion;
        }
    }
}
