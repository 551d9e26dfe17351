package mobile.junong.admin.module.mine;

import java.util.List;

/**
 * 管理制度: the reply of getfindControl, one page of documents.
 */
public class FindControlBean {
    private List<ControlListBean> controlList;

    public List<ControlListBean> getControlList() {
        return controlList;
    }

    public void setControlList(List<ControlListBean> controlList) {
        this.controlList = controlList;
    }
}
