/*
 * Plain holder of an administrator's account fields with no behaviour; boolean flags such as
 * isSender and isReviewer mark roles, while hasData is stored as a string rather than a boolean.
 */
package mobile.junong.admin.module;

public class Admin {
    public int id;
    public String name;
    public String username;
    public String mobile;
    public String headPortrait;
    public int grade;
    public String departMentId;
    public long createDate;
    public long modifyDate;
    public String mobileToken;
    public String treePath;
    public boolean isEditStrip;
    public boolean isSender; // 合同单编号的发送者
    public boolean isReviewer; // 审核管理员
    public String hasData; // 是否拥有数据权限
    public String institutionName; // 县名


    private boolean manager; // 总负责人
}
