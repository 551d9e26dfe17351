// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): kinds of conversation.
package com.alibaba.mobileim.conversation;

public enum YWConversationType {
    /** One person with another. */
    P2P,
    /** With a shop's customer service. */
    SHOP,
    /** A group ("tribe"). */
    Tribe
}
