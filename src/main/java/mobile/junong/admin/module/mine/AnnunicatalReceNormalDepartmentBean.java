/*
 * Models a three-level department tree for choosing notice receivers: DepartMentBean at the top,
 * DepartMentsBeanX children, and DepartMentsBean leaves. Only the leaves carry a select flag, so
 * ticks are stored at the third level and the upper levels act as grouping. Parsing fills the
 * tree, and setSelect then changes it in place, so the same objects carry both server data and the
 * user's choice.
 */
package mobile.junong.admin.module.mine;

import java.util.List;

/**
 * Notice receivers for a normal department (getAnnunicateReceiverNormalDepartment): the top department,
 * its sub-departments and theirs. "select" is the tick kept by the picker.
 */
public class AnnunicatalReceNormalDepartmentBean {

    private DepartMentBean departMent;

    public DepartMentBean getDepartMent() {
        return departMent;
    }

    public void setDepartMent(DepartMentBean departMent) {
        this.departMent = departMent;
    }

    /**
     * The top department and the two levels below it.
     */
    public static class DepartMentBean {
        private int id;
        private String name;
        /**
         * Every level names its child list departMents, but the element type changes from level to
         * level; a null list means no children were sent.
         */
        private List<DepartMentsBeanX> departMents;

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

        public List<DepartMentsBeanX> getDepartMents() {
            return departMents;
        }

        public void setDepartMents(List<DepartMentsBeanX> departMents) {
            this.departMents = departMents;
        }

        /**
         * The middle level has an id, a name and children, but no tick of its own.
         */
        public static class DepartMentsBeanX {
            private int id;
            private String name;
            private List<DepartMentsBean> departMents;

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

            public static class DepartMentsBean {
                private int id;
                private String name;
                /**
                 * false on every parsed leaf; within this class, only setSelect writes it.
                 */
                private boolean select;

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

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }

            }

        }

    }

}
