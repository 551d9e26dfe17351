// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): the user's conversations.
package com.alibaba.mobileim.conversation;

public interface IYWConversationService {
    /** Unread messages over all conversations. */
    int getAllUnreadCount();
}
