/*
 * Selectable list entry with an id, a name and a select flag.
 */
package mobile.junong.admin.module;

import alnolin.lib.onecode.base.BaseModule;

// 多选选择数据
public class ListSelectData extends BaseModule {

    public String id;
    public String name;
    public boolean select; // 是否选择
}
