/*
 * Holds the harvester archive as four category groups, each a TypeVoBean with a planned harvest
 * figure and a list of RecoveryListBean rows. The outer bean only stores the groups. A screen
 * reads one group and then walks its recoveryList. Each row keeps its raw status text but exposes
 * it through getStatus as a drawable resource id, so a list cell can set its icon without mapping
 * the string itself.
 */
package mobile.junong.admin.module.agriculture;

import java.util.List;

import mobile.junong.admin.R;

/**
 * The harvester archive (getHarvesterList): one group per category (company own / company
 * segmented / social own / social segmented), each with its planned harvest and its harvesters.
 */
public class HarvesterBean {

    /**
     * Any of the four groups stays null if the parsed answer does not fill it, so check it before
     * calling getRecoveryList.
     */
    private TypeVoBean companyOwnVo;
    private TypeVoBean companySubVo;
    private TypeVoBean sociologyOwnVo;
    private TypeVoBean sociologySubVo;

    public TypeVoBean getCompanyOwnVo() {
        return companyOwnVo;
    }

    public void setCompanyOwnVo(TypeVoBean companyOwnVo) {
        this.companyOwnVo = companyOwnVo;
    }

    public TypeVoBean getCompanySubVo() {
        return companySubVo;
    }

    public void setCompanySubVo(TypeVoBean companySubVo) {
        this.companySubVo = companySubVo;
    }

    public TypeVoBean getSociologyOwnVo() {
        return sociologyOwnVo;
    }

    public void setSociologyOwnVo(TypeVoBean sociologyOwnVo) {
        this.sociologyOwnVo = sociologyOwnVo;
    }

    public TypeVoBean getSociologySubVo() {
        return sociologySubVo;
    }

    public void setSociologySubVo(TypeVoBean sociologySubVo) {
        this.sociologySubVo = sociologySubVo;
    }

    /**
     * One category: planned harvest (mu) and its harvesters.
     */
    public static class TypeVoBean {
        /**
         * A double, so fractional mu figures survive parsing; it is 0.0 if nothing sets it.
         */
        private double plannedHarvest;
        /**
         * Null until set, so callers need a null check before iterating.
         */
        private List<RecoveryListBean> recoveryList;

        public double getPlannedHarvest() {
            return plannedHarvest;
        }

        public void setPlannedHarvest(double plannedHarvest) {
            this.plannedHarvest = plannedHarvest;
        }

        public List<RecoveryListBean> getRecoveryList() {
            return recoveryList;
        }

        public void setRecoveryList(List<RecoveryListBean> recoveryList) {
            this.recoveryList = recoveryList;
        }
    }

    public static class RecoveryListBean {
        private int id;
        private String harvesterNum;
        private String driver;
        private String mobile;
        /**
         * Raw status text as parsed; getStatus is the only member that reads it, and it returns an
         * icon id rather than this string.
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * The status icon (a drawable id): disable ting, fault gu_zhang, anything else zheng_chang.
         */
        public int getStatus() {
            // equals is called on the literal, so a null status falls through to the normal icon
            // instead of throwing. Example: "fault" gives gu_zhang, while "enable" or null gives
            // zheng_chang.
            if ("disable".equals(status)) {
                return R.drawable.ting;
            } else if ("fault".equals(status)) {
                return R.drawable.gu_zhang;
            }
            return R.drawable.zheng_chang;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
