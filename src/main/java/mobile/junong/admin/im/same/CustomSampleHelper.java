/*
 * Binds the custom chatting-page class and the custom conversation-list UI class to their
 * pointcuts in the IM kit's advice binder. This is done through one static call that needs no
 * instance.
 */
package mobile.junong.admin.im.same;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;

public class CustomSampleHelper {
    private static String TAG = CustomSampleHelper.class
            .getSimpleName();

    /**
     * 执行自定义插件的初始化
     */
    public static void initCustom() {
        //自定义会话界面
        AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ChattingUICustomSample.class);
        //自定义会话列表界面
        AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, ConversationListUICustomSample.class);
    }

}
