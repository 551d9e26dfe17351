// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): customisation of the conversation list; a
// subclass overrides what it changes (the app's keeps the default look).
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

public class IMConversationListUI {
    public IMConversationListUI(Pointcut pointcut) {
        // the stand-in screens ask nothing of the screen they serve
    }
}
