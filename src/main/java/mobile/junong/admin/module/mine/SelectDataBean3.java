/*
 * Holds the course filter options as one flat list of name and order pairs.
 */
package mobile.junong.admin.module.mine;

import java.util.List;

/**
 * 视频课程的筛选项 (control_apigetSelectData "3"). Entries whose order is 0 are the filter
 * menu's column titles.
 */
public class SelectDataBean3 {
    /**
     * Column titles and the options under them share this list; null until set.
     */
    private List<CurriculumCategoryListBean> curriculumCategoryList;

    public List<CurriculumCategoryListBean> getCurriculumCategoryList() {
        return curriculumCategoryList;
    }

    public void setCurriculumCategoryList(List<CurriculumCategoryListBean> curriculumCategoryList) {
        this.curriculumCategoryList = curriculumCategoryList;
    }

    public static class CurriculumCategoryListBean {
        private String name;
        /**
         * A primitive int, so an entry never given an order reads 0 and counts as a column title.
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
