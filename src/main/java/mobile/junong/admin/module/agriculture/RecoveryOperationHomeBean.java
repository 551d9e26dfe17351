/*
 * Holds one snapshot of harvest recovery figures: top-level totals, counts and a rate, plus four
 * nested records (CompanyOwnBean, SociologyOwnBean, CompanySubBean, SociologySubBean) that share
 * one field layout. No method computes or checks anything. Each setter stores its argument as
 * given and each getter returns it, so the figures are only as consistent as whatever filled them.
 * Unset fields keep Java defaults: 0 for int, 0.0 for double and null for every String, Object,
 * List and nested-bean reference. Readers must therefore null-check the four nested records and
 * their lists before use.
 */
package mobile.junong.admin.module.agriculture;

import java.util.List;

/**
 * Top-level container. Its numeric fields are primitives, so a value that was never set reads back
 * as 0 or 0.0 and cannot be told apart from a real zero through the getters.
 */
public class RecoveryOperationHomeBean {
    /**
     * First of four nested record references. Each of them is set on its own, so any one may be
     * null while the others are filled.
     */
    private CompanyOwnBean companyOwn;
    private String msg;
    /**
     * recoveryTotal, recoveryToday and plantRecovery are doubles, so a fractional amount such as
     * 12.5 is kept exactly as stored.
     */
    private double recoveryTotal;
    private double recoveryToday;
    private SociologyOwnBean sociologyOwn;
    private double plantRecovery;
    /**
     * faultNum and harvesterNum are ints and hold whole counts only; a setter call with a double
     * argument would need an explicit cast, which drops the fraction (for example, 3.9 becomes 3).
     */
    private int faultNum;
    private CompanySubBean companySub;
    /**
     * completionRate is a double here, while each nested record keeps its own rate as the String
     * compleRate. Nothing in this class derives one from the other, so changing one leaves the
     * other as it was.
     */
    private double completionRate;
    /**
     * harvesterNum is an int at this level but a String inside every nested record, so the same
     * name has a different type depending on which object is read.
     */
    private int harvesterNum;
    private SociologySubBean sociologySub;
    /**
     * status is a String here but an Object in the nested records, so code handling both cannot
     * treat them the same way without a type check.
     */
    private String status;

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned object
     * are seen by this bean as well.
     */
    public CompanyOwnBean getCompanyOwn() {
        return companyOwn;
    }

    /**
     * Accepts null, which the getter then returns. No check ties this record to the other three.
     */
    public void setCompanyOwn(CompanyOwnBean companyOwn) {
        this.companyOwn = companyOwn;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public double getRecoveryTotal() {
        return recoveryTotal;
    }

    public void setRecoveryTotal(double recoveryTotal) {
        this.recoveryTotal = recoveryTotal;
    }

    public double getRecoveryToday() {
        return recoveryToday;
    }

    public void setRecoveryToday(double recoveryToday) {
        this.recoveryToday = recoveryToday;
    }

    public SociologyOwnBean getSociologyOwn() {
        return sociologyOwn;
    }

    public void setSociologyOwn(SociologyOwnBean sociologyOwn) {
        this.sociologyOwn = sociologyOwn;
    }

    public double getPlantRecovery() {
        return plantRecovery;
    }

    public void setPlantRecovery(double plantRecovery) {
        this.plantRecovery = plantRecovery;
    }

    public int getFaultNum() {
        return faultNum;
    }

    public void setFaultNum(int faultNum) {
        this.faultNum = faultNum;
    }

    public CompanySubBean getCompanySub() {
        return companySub;
    }

    public void setCompanySub(CompanySubBean companySub) {
        this.companySub = companySub;
    }

    /**
     * Returns the stored double unchanged. The class applies no rounding, scaling or range check,
     * so a value above 1 or 100 is returned as it was set.
     */
    public double getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(double completionRate) {
        this.completionRate = completionRate;
    }

    public int getHarvesterNum() {
        return harvesterNum;
    }

    public void setHarvesterNum(int harvesterNum) {
        this.harvesterNum = harvesterNum;
    }

    public SociologySubBean getSociologySub() {
        return sociologySub;
    }

    public void setSociologySub(SociologySubBean sociologySub) {
        this.sociologySub = sociologySub;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Nested record with sixteen fields. The same sixteen names appear in the other three nested
     * types, and this type alone holds todayRecoveryArea as a double.
     */
    public static class CompanyOwnBean {
        /**
         * compleRate is text rather than a number, so any arithmetic on it requires the caller to
         * parse it first, and a null or non-numeric value must be handled there.
         */
        private String compleRate;
        private String driver;
        private String explains;
        private String factoryName;
        private String harvesterNum;
        private int id;
        /**
         * isEnable is a String rather than a boolean, so tests on it compare text, and a null
         * value is possible.
         */
        private String isEnable;
        private String mobile;
        /**
         * plannedHarvest and recoveryTotal are both doubles. The class does not compare them and
         * does not derive compleRate from them.
         */
        private double plannedHarvest;
        private double recoveryTotal;
        /**
         * Typed Object, so any value can be stored here, and readers must check its runtime type
         * before casting.
         */
        private Object status;
        /**
         * Double in this type only. A value of 3.7 keeps its fraction here, while the sibling
         * types hold the same field as an int.
         */
        private double todayRecoveryArea;
        /**
         * total is an int, distinct from the double recoveryTotal above; the two are stored
         * independently.
         */
        private int total;
        private String type;
        /**
         * With the wildcard List<?>, readers see elements only as Object, and the compiler rejects
         * adding anything except null through this type.
         */
        private List<?> imageList;
        private List<?> recoveryList;

        /**
         * Returns compleRate exactly as stored, with no formatting or percent handling.
         */
        public String getCompleRate() {
            return compleRate;
        }

        public void setCompleRate(String compleRate) {
            this.compleRate = compleRate;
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
         * Returns the Object as stored; callers decide how to interpret it.
         */
        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made through it change this bean's
         * contents.
         */
        public List<?> getImageList() {
            return imageList;
        }

        /**
         * Stores the given reference as is; null is accepted and later returned by the getter.
         */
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

    /**
     * Same sixteen fields as CompanyOwnBean, except that todayRecoveryArea is an int here.
     */
    public static class SociologyOwnBean {
        private String compleRate;
        private String driver;
        private String explains;
        private String factoryName;
        private String harvesterNum;
        private int id;
        private String isEnable;
        private String mobile;
        private double plannedHarvest;
        private double recoveryTotal;
        private Object status;
        /**
         * Whole numbers only. Assigning 3.7 from a double needs an explicit cast and truncates it
         * to 3.
         */
        private int todayRecoveryArea;
        private int total;
        private String type;
        private List<?> imageList;
        private List<?> recoveryList;

        public String getCompleRate() {
            return compleRate;
        }

        public void setCompleRate(String compleRate) {
            this.compleRate = compleRate;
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

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        /**
         * Returns an int. In arithmetic with CompanyOwnBean's double field of the same name, it is
         * widened to double.
         */
        public int getTodayRecoveryArea() {
            return todayRecoveryArea;
        }

        public void setTodayRecoveryArea(int todayRecoveryArea) {
            this.todayRecoveryArea = todayRecoveryArea;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<?> getImageList() {
            return imageList;
        }

        public void setImageList(List<?> imageList) {
            this.imageList = imageList;
        }

        /**
         * Same wildcard list as imageList; the stored reference is returned directly.
         */
        public List<?> getRecoveryList() {
            return recoveryList;
        }

        public void setRecoveryList(List<?> recoveryList) {
            this.recoveryList = recoveryList;
        }
    }

    /**
     * Same layout as SociologyOwnBean, with todayRecoveryArea as an int.
     */
    public static class CompanySubBean {
        private String compleRate;
        private String driver;
        private String explains;
        private String factoryName;
        private String harvesterNum;
        private int id;
        private String isEnable;
        private String mobile;
        private double plannedHarvest;
        private double recoveryTotal;
        private Object status;
        /**
         * int, matching SociologyOwnBean and SociologySubBean and differing from CompanyOwnBean's
         * double.
         */
        private int todayRecoveryArea;
        private int total;
        private String type;
        private List<?> imageList;
        private List<?> recoveryList;

        public String getCompleRate() {
            return compleRate;
        }

        public void setCompleRate(String compleRate) {
            this.compleRate = compleRate;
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

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        /**
         * Returns the int as stored, so any fraction was already lost when the value was set.
         */
        public int getTodayRecoveryArea() {
            return todayRecoveryArea;
        }

        public void setTodayRecoveryArea(int todayRecoveryArea) {
            this.todayRecoveryArea = todayRecoveryArea;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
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

    /**
     * Fourth nested record, laid out like CompanySubBean with todayRecoveryArea as an int.
     */
    public static class SociologySubBean {
        private String compleRate;
        private String driver;
        private String explains;
        private String factoryName;
        private String harvesterNum;
        private int id;
        private String isEnable;
        private String mobile;
        private double plannedHarvest;
        private double recoveryTotal;
        private Object status;
        /**
         * Whole-number field like those in the two other int-typed siblings.
         */
        private int todayRecoveryArea;
        private int total;
        private String type;
        private List<?> imageList;
        /**
         * Element type is unknown at compile time, as in the other nested records, so elements
         * must be cast by whoever reads them.
         */
        private List<?> recoveryList;

        public String getCompleRate() {
            return compleRate;
        }

        public void setCompleRate(String compleRate) {
            this.compleRate = compleRate;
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

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public int getTodayRecoveryArea() {
            return todayRecoveryArea;
        }

        public void setTodayRecoveryArea(int todayRecoveryArea) {
            this.todayRecoveryArea = todayRecoveryArea;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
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

        /**
         * Stores the reference directly. Later changes to the caller's list show through
         * getRecoveryList.
         */
        public void setRecoveryList(List<?> recoveryList) {
            this.recoveryList = recoveryList;
        }
    }
}
