package mobile.junong.admin.module;

import alnolin.lib.onecode.base.BaseModule;

/**
 * 用户等级
 */
public class UserGrade extends BaseModule {

    // 会员大图标
    public String memberRankImg;
    // 会员等级名字
    public String memberRankName;
    // 成长值大图标
    public String memberRankGvImg;
    // 成长值名字
    public String memberRankGvName;
}
