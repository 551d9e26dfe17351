// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): one chat message.
package com.alibaba.mobileim.conversation;

public abstract class YWMessage {
    /** The message text. */
    public abstract String getContent();
}
