/*
 * Customizes the IM kit's chatting page. It decides which messages show the sender's nickname,
 * supplies the default contact avatar, and logs each item click before passing it to the kit's
 * default handling.
 */
package mobile.junong.admin.im.same;

import android.graphics.Bitmap;

import alnolin.lib.onecode.utils.Clog;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.alibaba.mobileim.conversation.YWMessage;

import mobile.junong.admin.R;

public class ChattingUICustomSample extends IMChattingPageUI {
    public ChattingUICustomSample(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public boolean needShowName(YWConversation conversation, boolean isSendByMe) {
        //自定义会话界面是否展示每条消息上面的昵称.
        boolean ret = false;
        // Only incoming messages show a name. For example, a received message in a Tribe
        // conversation returns true. Any message sent by me returns false, whatever the
        // conversation type.
        if (!isSendByMe) {
            YWConversationType type = conversation.getConversationType();
            if (type == YWConversationType.P2P
                    || type == YWConversationType.SHOP
                    || type == YWConversationType.Tribe) {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public int getDefaultHeadImageResId() {
        //自定义会话界面联系人默认头像.
        return R.drawable.ic_launcher;
    }

    @Override
    public void onItemClick(IYWContact contact, YWMessage message, Bitmap bitmap, String item) {
        // Logs the message content joined with the clicked item's text, then leaves the actual
        // click handling to the kit.
        Clog.e("Item Onclick " + message.getContent() + item);
        super.onItemClick(contact, message, bitmap, item);
    }

}
