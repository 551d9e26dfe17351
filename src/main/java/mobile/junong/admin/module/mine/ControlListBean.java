/*
 * A serializable holder for one course entry, with two category labels, a name, an introduction, a
 * technical classification and a list of images. The fields are public and also have getters and
 * setters, so callers may use either route. Java serialization of a filled instance also writes
 * the imageVos elements, which only succeeds when that image type is itself serializable.
 */
package mobile.junong.admin.module.mine;

import java.io.Serializable;
import java.util.List;

public class ControlListBean implements Serializable{

    /**
     * curriculumCategory3 : 玉米
     * curriculumCategory4 : 植保人员
     * introduce :
     * name : 试机测试玉米草地贪夜蛾综合防控技术
     * technicalClassification : 病虫害防治
     */

    public String curriculumCategory3;
    public String curriculumCategory4;
    public String introduce;
    public String name;
    public String technicalClassification;
    /**
     * Reuses the image entry type nested inside TechnicalsBean.TechnicalBean, so a change to that
     * class changes this list's shape too.
     */
    public List<TechnicalsBean.TechnicalBean.ImageVosBean> imageVos;

    public String getCurriculumCategory3() {
        return curriculumCategory3;
    }

    public void setCurriculumCategory3(String curriculumCategory3) {
        this.curriculumCategory3 = curriculumCategory3;
    }

    public String getCurriculumCategory4() {
        return curriculumCategory4;
    }

    public void setCurriculumCategory4(String curriculumCategory4) {
        this.curriculumCategory4 = curriculumCategory4;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTechnicalClassification() {
        return technicalClassification;
    }

    public void setTechnicalClassification(String technicalClassification) {
        this.technicalClassification = technicalClassification;
    }


    public List<TechnicalsBean.TechnicalBean.ImageVosBean> getImageVos() {
        return imageVos;
    }

    public void setImageVos(List<TechnicalsBean.TechnicalBean.ImageVosBean> imageVos) {
        this.imageVos = imageVos;
    }
}
