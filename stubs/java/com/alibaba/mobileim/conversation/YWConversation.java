// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): one conversation.
package com.alibaba.mobileim.conversation;

public abstract class YWConversation {
    public abstract YWConversationType getConversationType();
}
