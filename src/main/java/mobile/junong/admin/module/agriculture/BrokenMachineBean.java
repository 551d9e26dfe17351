package mobile.junong.admin.module.agriculture;

import java.util.List;

import mobile.junong.admin.R;

/**
 * The broken-machine list: the harvesters of a department/factory whose status is "fault".
 */
public class BrokenMachineBean {

    private List<HarvesterListBean> harvesterList;

    public List<HarvesterListBean> getHarvesterList() {
        return harvesterList;
    }

    public void setHarvesterList(List<HarvesterListBean> harvesterList) {
        this.harvesterList = harvesterList;
    }

    public static class HarvesterListBean {
        private int id;
        private String harvesterNum;
        private String driver;
        /**
         * enable / disable / fault, as the server sends it.
         */
        private String status;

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

        /**
         * The status icon (a drawable id), as in TypeChildBean: fault shows gu_zhang, disable ting,
         * anything else zheng_chang.
         */
        public int getStatus() {
            if ("fault".equals(status)) {
                return R.drawable.gu_zhang;
            } else if ("disable".equals(status)) {
                return R.drawable.ting;
            }
            return R.drawable.zheng_chang;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
