package mobile.junong.admin.module.mine;

import java.io.Serializable;
import java.util.List;

/**
 * 技术培训: the reply of expertList, one page of training materials.
 */
public class TechnicalsBean {
    private List<TechnicalBean> technical;

    public List<TechnicalBean> getTechnical() {
        return technical;
    }

    public void setTechnical(List<TechnicalBean> technical) {
        this.technical = technical;
    }

    /**
     * One training material: its name, its crop (curriculumCategory3) and its attached files.
     * Serializable so it can travel in an Intent.
     */
    public static class TechnicalBean implements Serializable {
        private String name;
        private String curriculumCategory3;
        private List<ImageVosBean> imageVos;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCurriculumCategory3() {
            return curriculumCategory3;
        }

        public void setCurriculumCategory3(String curriculumCategory3) {
            this.curriculumCategory3 = curriculumCategory3;
        }

        public List<ImageVosBean> getImageVos() {
            return imageVos;
        }

        public void setImageVos(List<ImageVosBean> imageVos) {
            this.imageVos = imageVos;
        }

        /**
         * An attached file: code is its original file name, path its address.
         */
        public static class ImageVosBean implements Serializable {
            private String id;
            private String code;
            private String path;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
