package mobile.junong.admin.module.mine;

import java.util.List;

/**
 * The classes of the management rules (control_apigetSelectData "1"): entries with order 0 are the
 * column titles of the filter menu.
 */
public class selectDataBeabn1 {

    private List<ControlClasslListBean> controlClasslList;

    public List<ControlClasslListBean> getControlClasslList() {
        return controlClasslList;
    }

    public void setControlClasslList(List<ControlClasslListBean> controlClasslList) {
        this.controlClasslList = controlClasslList;
    }

    public static class ControlClasslListBean {
        private int order;
        private String name;

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

}
