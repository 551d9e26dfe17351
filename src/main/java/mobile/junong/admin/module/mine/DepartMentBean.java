/*
 * A public-field record for one department: ids, timestamps, names, company code and flags, with
 * departMents holding child departments of the same type so a whole tree can nest.
 */
package mobile.junong.admin.module.mine;

import java.util.List;

public class DepartMentBean {


    /**
     * createDate : 1528807065000
     * id : 101
     * modifyDate : 1528807065000
     * name : 生猪养殖
     * predictions : []
     * temporary : 0
     */

    public long createDate;
    public int id;
    public long modifyDate;
    public String name;
    public String temporary;
    public List<?> predictions;
    public boolean isAgriculture;//是否农业
    public String abbreviation;//缩写
    public String companyCode;
    /**
     * Each child is another DepartMentBean and can carry its own departMents, so the depth is set
     * only by the data.
     */
    public List<DepartMentBean> departMents;
}
