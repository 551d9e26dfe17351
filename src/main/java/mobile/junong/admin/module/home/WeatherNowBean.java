/*
 * Maps the current-weather answer: a list of HeWeather5Bean entries, each holding one NowBean with
 * temperature, humidity, a condition text and a wind scale. Values stay the strings the answer
 * carries and nothing is converted. Readers walk from the list to getNow() and then into the
 * nested beans, formatting the fields themselves.
 */
package mobile.junong.admin.module.home;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The current-weather answer of the weather service (HeWeather v5 shape):
 * {"HeWeather5":[{"now":{"tmp":"23","hum":"40","cond":{"txt":"晴"},"wind":{"sc":"3-4"}}}]}
 */
public class WeatherNowBean {

    /**
     * Bound to the upper-case "HeWeather5" key through the annotations on both accessors, as in
     * WeatherListBean.
     */
    private List<HeWeather5Bean> heWeather5;

    @JSONField(name = "HeWeather5")
    public List<HeWeather5Bean> getHeWeather5() {
        return heWeather5;
    }

    @JSONField(name = "HeWeather5")
    public void setHeWeather5(List<HeWeather5Bean> heWeather5) {
        this.heWeather5 = heWeather5;
    }

    public static class HeWeather5Bean {

        /**
         * Null if an entry carries no now block; no default object is created.
         */
        private NowBean now;

        public NowBean getNow() {
            return now;
        }

        public void setNow(NowBean now) {
            this.now = now;
        }

        public static class NowBean {
            /**
             * temperature, ℃
             */
            private String tmp;
            /**
             * relative humidity, %
             */
            private String hum;
            /**
             * A separate type from WeatherListBean's CondBean: this one holds txt, not txt_d, so
             * the two cannot stand in for each other.
             */
            private CondBean cond;
            private WindBean wind;

            public String getTmp() {
                return tmp;
            }

            public void setTmp(String tmp) {
                this.tmp = tmp;
            }

            public String getHum() {
                return hum;
            }

            public void setHum(String hum) {
                this.hum = hum;
            }

            public CondBean getCond() {
                return cond;
            }

            public void setCond(CondBean cond) {
                this.cond = cond;
            }

            public WindBean getWind() {
                return wind;
            }

            public void setWind(WindBean wind) {
                this.wind = wind;
            }

            /**
             * Weather text, e.g. 晴.
             */
            public static class CondBean {
                private String txt;

                public String getTxt() {
                    return txt;
                }

                public void setTxt(String txt) {
                    this.txt = txt;
                }
            }

            /**
             * Wind scale, e.g. 3-4.
             */
            public static class WindBean {
                /**
                 * Only the scale is kept; unlike the forecast's WindBean, there is no direction
                 * field.
                 */
                private String sc;

                public String getSc() {
                    return sc;
                }

                public void setSc(String sc) {
                    this.sc = sc;
                }
            }
        }
    }
}
