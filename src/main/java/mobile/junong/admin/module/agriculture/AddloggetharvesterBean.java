/*
 * Holds the harvester list of one reply in nested HarvesterListBean entries, each an int id and
 * four strings behind getters and setters; neither class has logic or is a Parcelable.
 */
package mobile.junong.admin.module.agriculture;

import java.util.List;

/**
 * Harvesters of one factory and category, offered when a work log is added
 * (add_log_get_harvester): number, driver, phone and work region of each.
 */
public class AddloggetharvesterBean {

    /**
     * Null until setHarvesterList is called; unlike the department and factory lists of
     * DepartMentsOrFactoryBean, it has no empty default.
     */
    private List<HarvesterListBean> harvesterList;

    public List<HarvesterListBean> getHarvesterList() {
        return harvesterList;
    }

    public void setHarvesterList(List<HarvesterListBean> harvesterList) {
        this.harvesterList = harvesterList;
    }

    /**
     * Static nested, so entries can be built without an outer instance; harvesterNum is text, so a
     * number such as 007 keeps its leading zeros.
     */
    public static class HarvesterListBean {
        private int id;
        private String harvesterNum;
        private String driver;
        private String mobile;
        private String taskRegion;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHarvesterNum() {
            return harvesterNum;
        }

        public void setHarvesterNum(String harvesterNum) {
            this.harvesterNum = harvesterNum;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTaskRegion() {
            return taskRegion;
        }

        public void setTaskRegion(String taskRegion) {
            this.taskRegion = taskRegion;
        }
    }
}
