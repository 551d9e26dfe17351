/*
 * Holds the filter options for the rule documents as one flat list of name and order pairs.
 */
package mobile.junong.admin.module.mine;

import java.util.List;

/**
 * 管理制度的筛选项 (control_apigetSelectData "1"). Entries whose order is 0 are the filter
 * menu's column titles.
 */
public class selectDataBeabn1 {
    /**
     * Titles and options share this list; null until set.
     */
    private List<ControlClasslListBean> controlClasslList;

    public List<ControlClasslListBean> getControlClasslList() {
        return controlClasslList;
    }

    public void setControlClasslList(List<ControlClasslListBean> controlClasslList) {
        this.controlClasslList = controlClasslList;
    }

    public static class ControlClasslListBean {
        private String name;
        /**
         * A primitive int, so an entry never given an order reads 0 and counts as a title.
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
