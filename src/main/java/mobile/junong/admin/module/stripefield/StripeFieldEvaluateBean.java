/*
 * Holds one land evaluation response: a status and message plus a single nested record of scoring
 * results. The nested LnadValuatsBean pairs most descriptive labels with a score string of the
 * same name plus a Value suffix, for example crop "棉花" with cropValue "8". Every score, the level
 * and the total arrive as text, and nothing here parses, sums or checks them. The total score is
 * carried as received, not computed from the parts.
 */
package mobile.junong.admin.module.stripefield;

public class StripeFieldEvaluateBean {


    /**
     * status : ok
     * msg : ok
     * lnadValuats : {"contractRate":"8","cooperative":"无","cooperativeValue":"5","crop":"棉花","cropValue":"8","economiccapability":"强","economiccapabilityValue":"10","id":2,"irrigation":"无","irrigationValue":"5","landType":"内部专用资源","landcharacteristic":"平原","landcharacteristicValue":"20","level":"6","levelValue":"0","plantarea":"无","plantareaValue":"5","rateValue":"0","result":"棉花是你的","scale":"大规模","scaleValue":"15","standard":"","sugarylevel":"极差","sugarylevelValue":"6","testName":"err退","testTime":1552547001000,"tianguan":"免疫","tianguanValue":"10","totalScore":"89","typeValue":"12","varieties":"紧凑","varietiesValue":"0"}
     */

    private String status;
    private String msg;
    /**
     * Spelled exactly as the lnadValuats key in the sample response; it stays null until
     * setLnadValuats runs.
     */
    private LnadValuatsBean lnadValuats;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public LnadValuatsBean getLnadValuats() {
        return lnadValuats;
    }

    public void setLnadValuats(LnadValuatsBean lnadValuats) {
        this.lnadValuats = lnadValuats;
    }

    /**
     * One evaluation record. Labels and scores are separate strings, so a caller that wants
     * numbers must parse each score and be ready for empty text, as standard shows in the sample.
     */
    public static class LnadValuatsBean {
        /**
         * contractRate : 8
         * cooperative : 无
         * cooperativeValue : 5
         * crop : 棉花
         * cropValue : 8
         * economiccapability : 强
         * economiccapabilityValue : 10
         * id : 2
         * irrigation : 无
         * irrigationValue : 5
         * landType : 内部专用资源
         * landcharacteristic : 平原
         * landcharacteristicValue : 20
         * level : 6
         * levelValue : 0
         * plantarea : 无
         * plantareaValue : 5
         * rateValue : 0
         * result : 棉花是你的
         * scale : 大规模
         * scaleValue : 15
         * standard :
         * sugarylevel : 极差
         * sugarylevelValue : 6
         * testName : err退
         * testTime : 1552547001000
         * tianguan : 免疫
         * tianguanValue : 10
         * totalScore : 89
         * typeValue : 12
         * varieties : 紧凑
         * varietiesValue : 0
         */

        private String contractRate;
        /**
         * Label for the cooperative item; its score lives in cooperativeValue, "无" scoring "5" in
         * the sample.
         */
        private String cooperative;
        private String cooperativeValue;
        /**
         * Crop label; the sample pairs "棉花" with a cropValue of "8".
         */
        private String crop;
        private String cropValue;
        /**
         * Label for economic capability, "强" scoring "10" in the sample through
         * economiccapabilityValue.
         */
        private String economiccapability;
        private String economiccapabilityValue;
        /**
         * The only int here apart from the long testTime; all other fields are strings.
         */
        private int id;
        private String irrigation;
        /**
         * Score for the irrigation label, "5" for "无" in the sample.
         */
        private String irrigationValue;
        private String landType;
        /**
         * Land feature label; the sample pairs "平原" with a landcharacteristicValue of "20".
         */
        private String landcharacteristic;
        private String landcharacteristicValue;
        /**
         * The level is text too, "6" in the sample, while its levelValue score is "0", so the two
         * are not interchangeable.
         */
        private String level;
        private String levelValue;
        private String plantarea;
        private String plantareaValue;
        /**
         * A score string with no label field of the same base name in this class.
         */
        private String rateValue;
        private String result;
        /**
         * Scale label, "大规模" scoring "15" in the sample through scaleValue.
         */
        private String scale;
        private String scaleValue;
        /**
         * Empty in the sample, so readers must allow empty text here.
         */
        private String standard;
        /**
         * Label for the sugar level item; the sample pairs "极差" with a sugarylevelValue of "6".
         */
        private String sugarylevel;
        private String sugarylevelValue;
        private String testName;
        /**
         * Stored as a long exactly as received; no conversion or formatting happens here.
         */
        private long testTime;
        /**
         * The tianguan label, "免疫" in the sample, scoring "10" in tianguanValue.
         */
        private String tianguan;
        private String tianguanValue;
        /**
         * Text, "89" in the sample, taken as received and never compared with the separate scores.
         */
        private String totalScore;
        /**
         * Another score without a matching unsuffixed label field, "12" in the sample.
         */
        private String typeValue;
        private String varieties;
        /**
         * Score for the varieties label, "0" for "紧凑" in the sample.
         */
        private String varietiesValue;

        /**
         * The score getters all return text, so numeric use needs parsing at the caller, with care
         * for empty or non-numeric values.
         */
        public String getContractRate() {
            return contractRate;
        }

        public void setContractRate(String contractRate) {
            this.contractRate = contractRate;
        }

        public String getCooperative() {
            return cooperative;
        }

        public void setCooperative(String cooperative) {
            this.cooperative = cooperative;
        }

        public String getCooperativeValue() {
            return cooperativeValue;
        }

        public void setCooperativeValue(String cooperativeValue) {
            this.cooperativeValue = cooperativeValue;
        }

        public String getCrop() {
            return crop;
        }

        public void setCrop(String crop) {
            this.crop = crop;
        }

        public String getCropValue() {
            return cropValue;
        }

        public void setCropValue(String cropValue) {
            this.cropValue = cropValue;
        }

        public String getEconomiccapability() {
            return economiccapability;
        }

        public void setEconomiccapability(String economiccapability) {
            this.economiccapability = economiccapability;
        }

        public String getEconomiccapabilityValue() {
            return economiccapabilityValue;
        }

        public void setEconomiccapabilityValue(String economiccapabilityValue) {
            this.economiccapabilityValue = economiccapabilityValue;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIrrigation() {
            return irrigation;
        }

        public void setIrrigation(String irrigation) {
            this.irrigation = irrigation;
        }

        public String getIrrigationValue() {
            return irrigationValue;
        }

        public void setIrrigationValue(String irrigationValue) {
            this.irrigationValue = irrigationValue;
        }

        public String getLandType() {
            return landType;
        }

        public void setLandType(String landType) {
            this.landType = landType;
        }

        public String getLandcharacteristic() {
            return landcharacteristic;
        }

        public void setLandcharacteristic(String landcharacteristic) {
            this.landcharacteristic = landcharacteristic;
        }

        public String getLandcharacteristicValue() {
            return landcharacteristicValue;
        }

        public void setLandcharacteristicValue(String landcharacteristicValue) {
            this.landcharacteristicValue = landcharacteristicValue;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLevelValue() {
            return levelValue;
        }

        public void setLevelValue(String levelValue) {
            this.levelValue = levelValue;
        }

        public String getPlantarea() {
            return plantarea;
        }

        public void setPlantarea(String plantarea) {
            this.plantarea = plantarea;
        }

        public String getPlantareaValue() {
            return plantareaValue;
        }

        public void setPlantareaValue(String plantareaValue) {
            this.plantareaValue = plantareaValue;
        }

        public String getRateValue() {
            return rateValue;
        }

        public void setRateValue(String rateValue) {
            this.rateValue = rateValue;
        }

        /**
         * A free-text conclusion of the evaluation, returned unchanged.
         */
        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getScale() {
            return scale;
        }

        public void setScale(String scale) {
            this.scale = scale;
        }

        public String getScaleValue() {
            return scaleValue;
        }

        public void setScaleValue(String scaleValue) {
            this.scaleValue = scaleValue;
        }

        public String getStandard() {
            return standard;
        }

        public void setStandard(String standard) {
            this.standard = standard;
        }

        public String getSugarylevel() {
            return sugarylevel;
        }

        public void setSugarylevel(String sugarylevel) {
            this.sugarylevel = sugarylevel;
        }

        public String getSugarylevelValue() {
            return sugarylevelValue;
        }

        public void setSugarylevelValue(String sugarylevelValue) {
            this.sugarylevelValue = sugarylevelValue;
        }

        public String getTestName() {
            return testName;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }

        /**
         * Returns the raw long value; any date formatting is left to the caller.
         */
        public long getTestTime() {
            return testTime;
        }

        public void setTestTime(long testTime) {
            this.testTime = testTime;
        }

        public String getTianguan() {
            return tianguan;
        }

        public void setTianguan(String tianguan) {
            this.tianguan = tianguan;
        }

        public String getTianguanValue() {
            return tianguanValue;
        }

        public void setTianguanValue(String tianguanValue) {
            this.tianguanValue = tianguanValue;
        }

        /**
         * Returns the total as text, unchanged from what the setter stored.
         */
        public String getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(String totalScore) {
            this.totalScore = totalScore;
        }

        public String getTypeValue() {
            return typeValue;
        }

        public void setTypeValue(String typeValue) {
            this.typeValue = typeValue;
        }

        public String getVarieties() {
            return varieties;
        }

        public void setVarieties(String varieties) {
            this.varieties = varieties;
        }

        public String getVarietiesValue() {
            return varietiesValue;
        }

        public void setVarietiesValue(String varietiesValue) {
            this.varietiesValue = varietiesValue;
        }
    }
}
