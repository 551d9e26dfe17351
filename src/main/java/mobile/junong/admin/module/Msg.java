/*
 * Appointment message record with institution, creation time, sender and content; it is not
 * Parcelable.
 */
package mobile.junong.admin.module;

import alnolin.lib.onecode.base.BaseModule;

// 添加预约消息
public class Msg extends BaseModule {

    public String id;
    public String institutionId; // 机构id
    public String institutionName; // 机构名字
    public long createDate;
    public String sendPeople; // 发送人
    public String content; // 内容
}
