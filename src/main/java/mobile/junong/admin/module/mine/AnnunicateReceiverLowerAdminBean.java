/*
 * Holds the notice receivers as a tree of four levels: one root department, then three levels of
 * child lists. Each level is its own nested class whose list field holds the next deeper class.
 * The root has only id, name and its list; the three lower levels add a selected flag, and the
 * deepest has no list. The setters only store what they are given and link nothing.
 */
package mobile.junong.admin.module.mine;

import java.util.List;

/**
 * Notice receivers for a lower administrator (getAnnunicateReceiverLowerAdmin): the department tree
 * three levels below the top department. "selected" is the tick kept by the picker.
 */
public class AnnunicateReceiverLowerAdminBean {

    /**
     * Root of the tree; null until setDepartMent is called, so readers check it before walking
     * down.
     */
    private DepartMentBean departMent;

    public DepartMentBean getDepartMent() {
        return departMent;
    }

    public void setDepartMent(DepartMentBean departMent) {
        this.departMent = departMent;
    }

    /**
     * The top department and the three levels below it.
     */
    public static class DepartMentBean {
        private int id;
        private String name;
        /**
         * First level of children; like every list here it has no initializer, so it is null, not
         * empty, until a setter stores one.
         */
        private List<DepartMentsBeanXX> departMents;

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

        public List<DepartMentsBeanXX> getDepartMents() {
            return departMents;
        }

        public void setDepartMents(List<DepartMentsBeanXX> departMents) {
            this.departMents = departMents;
        }

        public static class DepartMentsBeanXX {
            private int id;
            private String name;
            /**
             * Only stored: setSelected on a node changes neither its parent nor its children, so
             * ticking a whole branch means setting every node below it as well.
             */
            private boolean selected;
            /**
             * The type names lose one X per level down: DepartMentsBeanXX, DepartMentsBeanX,
             * DepartMentsBean.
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

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public List<DepartMentsBeanX> getDepartMents() {
                return departMents;
            }

            public void setDepartMents(List<DepartMentsBeanX> departMents) {
                this.departMents = departMents;
            }

            public static class DepartMentsBeanX {
                private int id;
                private String name;
                private boolean selected;
                /**
                 * Deepest list; its entries end the tree, having no list of their own.
                 */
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

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public List<DepartMentsBean> getDepartMents() {
                    return departMents;
                }

                public void setDepartMents(List<DepartMentsBean> departMents) {
                    this.departMents = departMents;
                }

                /**
                 * Leaf: the same id, name and selected as the levels above but no children, so a
                 * walk stops here.
                 */
                public static class DepartMentsBean {
                    /**
                     * A primitive int, so a node never given an id reads 0.
                     */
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

    }

}
