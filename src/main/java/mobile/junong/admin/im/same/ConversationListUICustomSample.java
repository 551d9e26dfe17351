package mobile.junong.admin.im.same;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;

/**
 * Conversation list customisation bound by class in CustomSampleHelper
 * (CONVERSATION_FRAGMENT_UI_POINTCUT). It keeps the kit's default list look.
 */
public class ConversationListUICustomSample extends IMConversationListUI {

    public ConversationListUICustomSample(Pointcut pointcut) {
        super(pointcut);
    }
}
