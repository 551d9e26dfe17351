/*
 * Maps the daily forecast answer to nested beans. The top list holds HeWeather5Bean entries, each
 * with a daily_forecast list of DailyForecastBean days. Each day nests condition, temperature and
 * wind beans. Only fields with setters here are filled. A day can be written to a Parcel and read
 * back, and this only works while writeToParcel and the Parcel constructor keep the same field
 * order and the same presence bytes for the three nested beans.
 */
package mobile.junong.admin.module.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The forecast answer of the weather service (HeWeather v5 shape):
 * {"HeWeather5":[{"daily_forecast":[{"date":"2018-06-01","cond":{"txt_d":"晴"},"hum":"40","pcpn":"0.0",
 * "pop":"0","tmp":{"max":"26","min":"12"},"wind":{"dir":"西北风","sc":"3-4"}}, ...]}]}
 */
public class WeatherListBean {

    private List<HeWeather5Bean> heWeather5;

    /**
     * The name attribute ties this getter to the "HeWeather5" key when the bean is serialized.
     */
    @JSONField(name = "HeWeather5")
    public List<HeWeather5Bean> getHeWeather5() {
        return heWeather5;
    }

    /**
     * Gives the same binding for parsing; keep both annotations in step if the key ever changes.
     */
    @JSONField(name = "HeWeather5")
    public void setHeWeather5(List<HeWeather5Bean> heWeather5) {
        this.heWeather5 = heWeather5;
    }

    public static class HeWeather5Bean {

        /**
         * Copies the JSON key daily_forecast exactly, underscore included, so the accessor names
         * match it without an annotation.
         */
        private List<DailyForecastBean> daily_forecast;

        public List<DailyForecastBean> getDaily_forecast() {
            return daily_forecast;
        }

        public void setDaily_forecast(List<DailyForecastBean> daily_forecast) {
            this.daily_forecast = daily_forecast;
        }

        /**
         * One day of the forecast. Parcelable so that each WeatherFragment page gets its day in
         * its arguments.
         */
        public static class DailyForecastBean implements Parcelable {
            /**
             * yyyy-MM-dd
             */
            private String date;
            /**
             * cond, tmp and wind are the only nested values, and each is parcelled behind a
             * presence byte because any of them may be null.
             */
            private CondBean cond;
            /**
             * relative humidity, %
             */
            private String hum;
            /**
             * precipitation, mm
             */
            private String pcpn;
            /**
             * probability of precipitation, %
             */
            private String pop;
            private TmpBean tmp;
            private WindBean wind;

            /**
             * No-argument constructor for the JSON parser; only CREATOR uses the Parcel
             * constructor below.
             */
            public DailyForecastBean() {
            }

            /**
             * Reads in exactly the order writeToParcel writes: four strings, then, for each nested
             * bean, a flag byte followed by its strings. Example: a day with tmp min 12 and max 26
             * but no cond reads flag 0 for cond, then flag 1 followed by "12" and "26" for tmp.
             * Swapping any two reads would put values into the wrong fields.
             */
            protected DailyForecastBean(Parcel in) {
                date = in.readString();
                hum = in.readString();
                pcpn = in.readString();
                pop = in.readString();
                // A zero flag means the bean was null when written, so it stays null and no string
                // is consumed.
                if (in.readByte() != 0) {
                    cond = new CondBean();
                    cond.setTxt_d(in.readString());
                }
                if (in.readByte() != 0) {
                    tmp = new TmpBean();
                    // min is read before max because writeToParcel writes min first; the key order
                    // in the JSON has no bearing on this.
                    tmp.setMin(in.readString());
                    tmp.setMax(in.readString());
                }
                if (in.readByte() != 0) {
                    wind = new WindBean();
                    // sc is read before dir, mirroring the write order.
                    wind.setSc(in.readString());
                    wind.setDir(in.readString());
                }
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(date);
                dest.writeString(hum);
                dest.writeString(pcpn);
                dest.writeString(pop);
                // The flag byte lets the reader tell a null cond apart; only txt_d follows it,
                // since CondBean holds nothing else.
                dest.writeByte((byte) (cond != null ? 1 : 0));
                if (cond != null) {
                    dest.writeString(cond.getTxt_d());
                }
                // min then max, which the constructor must read back in that same order.
                dest.writeByte((byte) (tmp != null ? 1 : 0));
                if (tmp != null) {
                    dest.writeString(tmp.getMin());
                    dest.writeString(tmp.getMax());
                }
                dest.writeByte((byte) (wind != null ? 1 : 0));
                if (wind != null) {
                    dest.writeString(wind.getSc());
                    dest.writeString(wind.getDir());
                }
            }

            /**
             * 0 because the parcel holds only strings and bytes, with no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android calls this to rebuild days from a Parcel, such as fragment arguments being
             * restored; it just delegates to the Parcel constructor.
             */
            public static final Creator<DailyForecastBean> CREATOR = new Creator<DailyForecastBean>() {
                @Override
                public DailyForecastBean createFromParcel(Parcel in) {
                    return new DailyForecastBean(in);
                }

                @Override
                public DailyForecastBean[] newArray(int size) {
                    // Returns an array of nulls of the requested size, as Parcelable.Creator
                    // expects.
                    return new DailyForecastBean[size];
                }
            };

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public CondBean getCond() {
                return cond;
            }

            public void setCond(CondBean cond) {
                this.cond = cond;
            }

            public String getHum() {
                return hum;
            }

            public void setHum(String hum) {
                this.hum = hum;
            }

            public String getPcpn() {
                return pcpn;
            }

            public void setPcpn(String pcpn) {
                this.pcpn = pcpn;
            }

            public String getPop() {
                return pop;
            }

            public void setPop(String pop) {
                this.pop = pop;
            }

            public TmpBean getTmp() {
                return tmp;
            }

            public void setTmp(TmpBean tmp) {
                this.tmp = tmp;
            }

            public WindBean getWind() {
                return wind;
            }

            public void setWind(WindBean wind) {
                this.wind = wind;
            }

            /**
             * Day-time weather text, e.g. 晴, 多云, 小雨, 雷阵雨.
             */
            public static class CondBean {
                private String txt_d;

                public String getTxt_d() {
                    return txt_d;
                }

                public void setTxt_d(String txt_d) {
                    this.txt_d = txt_d;
                }
            }

            /**
             * Lowest and highest temperature, ℃.
             */
            public static class TmpBean {
                /**
                 * Kept as strings, so any arithmetic on temperatures needs parsing first.
                 */
                private String min;
                private String max;

                public String getMin() {
                    return min;
                }

                public void setMin(String min) {
                    this.min = min;
                }

                public String getMax() {
                    return max;
                }

                public void setMax(String max) {
                    this.max = max;
                }
            }

            /**
             * Wind scale (sc) and direction (dir).
             */
            public static class WindBean {
                /**
                 * sc can be a range such as "3-4", so it is not a plain number.
                 */
                private String sc;
                private String dir;

                public String getSc() {
                    return sc;
                }

                public void setSc(String sc) {
                    this.sc = sc;
                }

                public String getDir() {
                    return dir;
                }

                public void setDir(String dir) {
                    this.dir = dir;
                }
            }
        }
    }
}
