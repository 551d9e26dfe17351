// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): the signed-in user's IM data.
package com.alibaba.mobileim;

import com.alibaba.mobileim.conversation.IYWConversationService;

public class YWIMCore {
    private final IYWConversationService conversationService = new IYWConversationService() {
        @Override
        public int getAllUnreadCount() {
            // No IM server delivers messages here, so no conversation has unread ones.
            return 0;
        }
    };

    YWIMCore() {
    }

    public IYWConversationService getConversationService() {
        return conversationService;
    }
}
