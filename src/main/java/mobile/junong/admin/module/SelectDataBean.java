/*
 * Holds the list of training filter options, each a name with an int order, behind getters and
 * setters; it is a plain holder and not a Parcelable.
 */
package mobile.junong.admin.module;

import java.util.List;

/**
 * 技术培训的筛选项 (control_apigetSelectData "2"). Entries whose order is 0 are the filter
 * menu's column titles.
 */
public class SelectDataBean {
    private List<TechnicalClassificationListBean> technicalClassificationList;

    public List<TechnicalClassificationListBean> getTechnicalClassificationList() {
        return technicalClassificationList;
    }

    public void setTechnicalClassificationList(List<TechnicalClassificationListBean> technicalClassificationList) {
        this.technicalClassificationList = technicalClassificationList;
    }

    public static class TechnicalClassificationListBean {
        private String name;
        /**
         * An entry whose order is never set keeps the default 0 and so counts as a column title
         * under the rule above.
         */
        private int order;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }
}
