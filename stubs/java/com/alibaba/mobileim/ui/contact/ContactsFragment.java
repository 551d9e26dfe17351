// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): the contact list; with no IM server it shows
// "no contacts".
package com.alibaba.mobileim.ui.contact;

import com.alibaba.mobileim.kit.EmptyListFragment;

public class ContactsFragment extends EmptyListFragment {
    @Override
    protected String emptyText() {
        return "暂无联系人";
    }
}
