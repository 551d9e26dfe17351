package mobile.junong.admin.module.stripefield;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of getStripPlantGisInfo: the GIS survey records of one strip. Keep field names identical
 * to the response keys (centryLng/centryLat spelled as sent).
 */
public class OtherInfoGisManagerBean {

    /**
     * GIS records of the strip; the first one is shown. Never null, so callers may ask its size.
     */
    private List<StripMapsBean> stripMaps = new ArrayList<>();

    public List<StripMapsBean> getStripMaps() {
        return stripMaps;
    }

    public void setStripMaps(List<StripMapsBean> stripMaps) {
        this.stripMaps = stripMaps != null ? stripMaps : new ArrayList<StripMapsBean>();
    }

    /**
     * One GIS measurement of a strip.
     */
    public static class StripMapsBean {
        private long modifyDate; // 测量(修改)时间, ms
        private double acreage; // 面积(亩)
        private double circumference; // 周长(米)
        /**
         * 面积类型: zmj 总面积, sbmj 实播面积, htmj 合同面积, bmmj 保苗面积.
         */
        private String measurementMode = "";
        private String centryLng; // 中心点经度(十进制度)
        private String centryLat; // 中心点纬度(十进制度)

        public long getModifyDate() {
            return modifyDate;
        }

        public void setModifyDate(long modifyDate) {
            this.modifyDate = modifyDate;
        }

        public double getAcreage() {
            return acreage;
        }

        public void setAcreage(double acreage) {
            this.acreage = acreage;
        }

        public double getCircumference() {
            return circumference;
        }

        public void setCircumference(double circumference) {
            this.circumference = circumference;
        }

        public String getMeasurementMode() {
            return measurementMode;
        }

        public void setMeasurementMode(String measurementMode) {
            this.measurementMode = measurementMode != null ? measurementMode : "";
        }

        public String getCentryLng() {
            return centryLng;
        }

        public void setCentryLng(String centryLng) {
            this.centryLng = centryLng;
        }

        public String getCentryLat() {
            return centryLat;
        }

        public void setCentryLat(String centryLat) {
            this.centryLat = centryLat;
        }
    }
}
