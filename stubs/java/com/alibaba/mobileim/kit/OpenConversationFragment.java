// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): the conversation list, customised by the class
// bound to CONVERSATION_FRAGMENT_UI_POINTCUT; with no IM server it shows "no conversations".
package com.alibaba.mobileim.kit;

import android.os.Bundle;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;

public class OpenConversationFragment extends EmptyListFragment implements Pointcut {
    private IMConversationListUI listUI;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listUI = AdviceBinder.newAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, this, IMConversationListUI.class);
    }

    @Override
    protected String emptyText() {
        return "暂无会话";
    }
}
