/*
 * Holds one parsed harvester listing response, shaped after the sample in its field comments: a
 * status and message, the planted recovery figure, the completion rate, and a list of
 * per-harvester records. Each record in the nested HarvesterListBean carries a machine's identity,
 * contact and harvest figures. Its status getter does not hand back the stored text: it turns the
 * text into a drawable resource id for display.
 */
package mobile.junong.admin.module.agriculture;

import java.util.List;

import mobile.junong.admin.R;

public class TypeChildBean {
    /**
     * status : ok
     * msg : ok
     * plantRecovery : 42434
     * completionRate : 2.2
     * harvesterList : [{"driver":"","explains":"","factoryName":"洛河拖拉机","harvesterNum":"宝鸡1611","id":1895,"imageList":[],"isEnable":"是","mobile":"","plannedHarvest":23423,"recoveryList":[],"recoveryTotal":23423,"status":"enable","todayRecoveryArea":0,"total":44,"type":null}]
     */

    private String status;
    private String msg;
    /**
     * Kept as a double although the sample value 42434 is whole, so fractional figures survive
     * parsing.
     */
    private double plantRecovery;
    /**
     * A fractional rate such as 2.2 in the sample, kept as given and not derived from the other
     * fields.
     */
    private double completionRate;
    /**
     * Stays null until setHarvesterList runs, so callers iterating it must handle null as well as
     * an empty list.
     */
    private List<HarvesterListBean> harvesterList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public double getPlantRecovery() {
        return plantRecovery;
    }

    public void setPlantRecovery(double plantRecovery) {
        this.plantRecovery = plantRecovery;
    }

    public double getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(double completionRate) {
        this.completionRate = completionRate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<HarvesterListBean> getHarvesterList() {
        return harvesterList;
    }

    public void setHarvesterList(List<HarvesterListBean> harvesterList) {
        this.harvesterList = harvesterList;
    }

    /**
     * One harvester entry from the harvesterList array, holding text details, numeric harvest
     * figures and two untyped lists.
     */
    public static class HarvesterListBean {
        /**
         * driver :
         * explains :
         * factoryName : 洛河拖拉机
         * harvesterNum : 宝鸡1611
         * id : 1895
         * imageList : []
         * isEnable : 是
         * mobile :
         * plannedHarvest : 23423
         * recoveryList : []
         * recoveryTotal : 23423
         * status : enable
         * todayRecoveryArea : 0
         * total : 44
         * type : null
         */

        private String driver;
        private String explains;
        private String factoryName;
        private String harvesterNum;
        private int id;
        /**
         * A text flag, "是" in the sample, stored apart from status; nothing in this class links
         * the two.
         */
        private String isEnable;
        private String mobile;
        private double plannedHarvest;
        private double recoveryTotal;
        /**
         * Raw status text, set through setStatus and readable only as an icon id through
         * getStatus.
         */
        private String status;
        private double todayRecoveryArea;
        private int total;
        /**
         * Declared as Object because the sample only shows null, so any JSON value type can land
         * here.
         */
        private Object type;
        /**
         * Wildcard lists because the sample arrays are empty; elements come back as whatever the
         * parser produced.
         */
        private List<?> imageList;
        private List<?> recoveryList;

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(String isEnable) {
            this.isEnable = isEnable;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public double getPlannedHarvest() {
            return plannedHarvest;
        }

        public void setPlannedHarvest(double plannedHarvest) {
            this.plannedHarvest = plannedHarvest;
        }

        public double getRecoveryTotal() {
            return recoveryTotal;
        }

        public void setRecoveryTotal(double recoveryTotal) {
            this.recoveryTotal = recoveryTotal;
        }

        /**
         * Returns a drawable id, not the stored string: "enable" gives the normal icon, "disable"
         * the stopped icon and "fault" the fault icon. A null status makes the String switch throw
         * NullPointerException, so a non-null value must be set before this is called.
         */
        public int getStatus() {
            switch (status) {
                case "enable":
                    //正常
                    return R.drawable.zheng_chang;

                case "disable":
                    //停用
                    return R.drawable.ting;
                case "fault":
                    //故障
                    return R.drawable.gu_zhang;
                // Any other text, for example "repair", shows the same icon as "enable".
                default:
                    return R.drawable.zheng_chang;
            }
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getTodayRecoveryArea() {
            return todayRecoveryArea;
        }

        public void setTodayRecoveryArea(double todayRecoveryArea) {
            this.todayRecoveryArea = todayRecoveryArea;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public List<?> getImageList() {
            return imageList;
        }

        public void setImageList(List<?> imageList) {
            this.imageList = imageList;
        }

        public List<?> getRecoveryList() {
            return recoveryList;
        }

        public void setRecoveryList(List<?> recoveryList) {
            this.recoveryList = recoveryList;
        }
    }
}
