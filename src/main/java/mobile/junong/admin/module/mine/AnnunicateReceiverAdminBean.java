/*
 * Models a five-level department tree for an administrator's receiver picker: DepartMentBean, then
 * DepartMentsBeanXXX, DepartMentsBeanXX, DepartMentsBeanX and the DepartMentsBean leaves. Each of
 * the bottom three levels carries its own selected flag, so ticks can be stored at any of those
 * levels. The top two levels hold only an id, a name and children. Parsing builds the tree and the
 * picker then edits the flags in place, so one instance carries both data and choices.
 */
package mobile.junong.admin.module.mine;

import java.util.List;

/**
 * Notice receivers for an administrator (getAnnunicateReceiverAdmin): the department tree
 * down to four levels below the top department. "selected" is the tick kept by the picker, not sent by the server.
 */
public class AnnunicateReceiverAdminBean {

    /**
     * Null if the answer has no departMent key; toString then prints null rather than failing.
     */
    private DepartMentBean departMent;

    public DepartMentBean getDepartMent() {
        return departMent;
    }

    public void setDepartMent(DepartMentBean departMent) {
        this.departMent = departMent;
    }

    /**
     * Builds its text from departMent's own toString, so the printout goes only as deep as the
     * classes that override it.
     */
    @Override
    public String toString() {
        return "AnnunicateReceiverAdminBean{departMent=" + departMent + "}";
    }

    /**
     * The top department; the picker lists the sub-departments of its first child.
     */
    public static class DepartMentBean {
        private int id;
        private String name;
        /**
         * Each nested class names its child list departMents with a different element type, so the
         * types fix the depth of the tree.
         */
        private List<DepartMentsBeanXXX> departMents;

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

        public List<DepartMentsBeanXXX> getDepartMents() {
            return departMents;
        }

        public void setDepartMents(List<DepartMentsBeanXXX> departMents) {
            this.departMents = departMents;
        }

        @Override
        public String toString() {
            // List items print with Object's default toString, because DepartMentsBeanXXX and the
            // classes below it define none; a list of two children prints as two class-name@hash
            // entries.
            return "DepartMentBean{id=" + id + ", name='" + name + "', departMents=" + departMents + "}";
        }
        
        /**
         * Second level: an id, a name and children, but no selected flag.
         */
        public static class DepartMentsBeanXXX {
            private int id;
            private String name;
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
                 * The first level with a tick. It is false after parsing, and setSelected changes
                 * only this field, never the ticks below it.
                 */
                private boolean selected;
                /**
                 * Null when the answer sends no children for this department.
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

                /**
                 * Fourth level: the same shape as its parent, a tick plus children.
                 */
                public static class DepartMentsBeanX {
                    private int id;
                    private String name;
                    private boolean selected;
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
                     * Leaf level: it has no child list, so the tree ends here.
                     */
                    public static class DepartMentsBean {
                        private int id;
                        private String name;
                        /**
                         * Each level keeps its flag in a separate field, so a leaf's tick says
                         * nothing about its ancestors and theirs say nothing about it.
                         */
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

}
