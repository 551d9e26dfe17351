package mobile.junong.admin.module.agriculture;

import java.util.List;

/**
 * Recovery totals per day (getRecoveryTotail): one entry per date with the four category totals.
 */
public class RecoveryTotalBean {

    private List<List2Bean> list2;

    public List<List2Bean> getList2() {
        return list2;
    }

    public void setList2(List<List2Bean> list2) {
        this.list2 = list2;
    }

    public static class List2Bean {
        /**
         * The day, in ms.
         */
        private long date;
        /**
         * Totals in mu, in the order company own, company segmented, social own, social segmented.
         */
        private List<Number> data;

        public List2Bean() {
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public List<Number> getData() {
            return data;
        }

        public void setData(List<Number> data) {
            this.data = data;
        }
    }
}
