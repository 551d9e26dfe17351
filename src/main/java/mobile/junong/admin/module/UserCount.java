/*
 * Holds per-user integer counts for order stages, land, houses, livestock and guarantees. User
 * keeps one as suc, outside its parcel.
 */
package mobile.junong.admin.module;

import alnolin.lib.onecode.base.BaseModule;

/**
 * 用户统计计数
 */
public class UserCount extends BaseModule {

    public int waitPayment;
    public int waitDeliver;
    public int waitConfirm;
    public int waitGet;
    // 我托管的数量
    public int contractLandNum;
    // 我自有的数量
    public int selfLandNum;

    // 我的房屋数量
    public int houseNum;

    // 我的牲畜数量
    public int livestockNum;

    public int njNum;

    // 我的担保数
    public int jointGuaranteeNum;
}
