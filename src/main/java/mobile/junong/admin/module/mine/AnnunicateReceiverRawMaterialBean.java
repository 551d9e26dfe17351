package mobile.junong.admin.module.mine;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw-material department with its factories, to choose the receivers of a notice from.
 * The delete and withdraw calls answer with the same type, reading only status ("200" = done)
 * and msg.
 */
public class AnnunicateReceiverRawMaterialBean {

    private String status;
    private String msg;
    private DepartMentBean departMent;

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

    public DepartMentBean getDepartMent() {
        return departMent;
    }

    public void setDepartMent(DepartMentBean departMent) {
        this.departMent = departMent;
    }

    public static class DepartMentBean {
        private int id;
        private String name;
        private List<DepartMentsBean> departMents = new ArrayList<>();

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DepartMentsBean> getDepartMents() {
            return departMents;
        }

        public void setDepartMents(List<DepartMentsBean> departMents) {
            this.departMents = departMents;
        }

        /** A factory of the department; selected is set on the screen, not sent. */
        public static class DepartMentsBean {
            private int id;
            private String name;
            private boolean selected;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
