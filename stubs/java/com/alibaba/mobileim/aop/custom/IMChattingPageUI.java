// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): customisation of the chat screen; a subclass
// overrides what it changes.
package com.alibaba.mobileim.aop.custom;

import android.graphics.Bitmap;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

public class IMChattingPageUI {
    public IMChattingPageUI(Pointcut pointcut) {
        // the stand-in screens ask nothing of the screen they serve
    }

    /** Whether each message shows its sender's name above it. Default: no. */
    public boolean needShowName(YWConversation conversation, boolean isSendByMe) {
        return false;
    }

    /** Drawable shown for a contact with no picture; 0: the kit's own. */
    public int getDefaultHeadImageResId() {
        return 0;
    }

    /** A menu item chosen on a message. Default: nothing more to do. */
    public void onItemClick(IYWContact contact, YWMessage message, Bitmap bitmap, String item) {
    }
}
