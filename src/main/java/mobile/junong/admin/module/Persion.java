/*
 * Holds a person record's id, names, note text, recorder, timestamps and temporary marker, with no
 * behavior.
 */
package mobile.junong.admin.module;

import alnolin.lib.onecode.base.BaseModule;

public class Persion extends BaseModule {

    public int id;
    public String abbreviation;//简写
    public String content;
    public String name;// 姓名
    public String sendPeople;//  最后记录人
    public long modifyDate;//最后编辑时间
    public long createDate;//创建时间
    public String temporary;//临时人员
}
