package mobile.junong.admin.module;

import alnolin.lib.onecode.base.BaseModule;

/**
 * Not Parcelable. Dates are kept as strings rather than longs.
 */
public class JointGuarantee extends BaseModule {
    public String id;

    public String name; // 姓名
    public String phone; // 电话号码
    public String mu; // 亩
    public String idCard; // 身份证号码
    public String appAmount; // 申请额度	单位万元

    public String createDate; // 创建时间	long型字符串
    public String modifyDate; // 更新时间 long型字符串
}
