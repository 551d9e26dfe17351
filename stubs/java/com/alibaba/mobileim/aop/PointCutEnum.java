// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): the kit screens that can be customised.
package com.alibaba.mobileim.aop;

public enum PointCutEnum {
    /** The chat screen (customised by an IMChattingPageUI). */
    CHATTING_FRAGMENT_UI_POINTCUT,
    /** The conversation list (customised by an IMConversationListUI). */
    CONVERSATION_FRAGMENT_UI_POINTCUT
}
