/*
 * Holds the constants for each kind of custom message. PMSG groups the private-message type tag,
 * its label, summary and indices, plus a parser that turns JSON text back into a PrivateMessage.
 */
package mobile.junong.admin.im.same.custom;

import com.alibaba.fastjson.JSON;

public class CustomMessageType {

    public final static int typeCount = 1; //自定义消息个数


    /**
    * 私聊
    */
    public static final class PMSG{
        public static final String  IMMSG = "PrivateMsg" ; // 类型
        public static final String  ItemLabel = "阅后即焚" ;
        public static final String  Summary  = "阅后即焚";
        public static final int     type = 0;
        public static final int     ITEM_ID = 1;

        public static PrivateMessage getMessage(String msg) {
            // This is the reverse of toJSonString: fastjson fills a new PrivateMessage from the
            // text, so a customizeMessageType present in the JSON replaces the one set by the
            // constructor.
            return JSON.parseObject(msg, PrivateMessage.class);
        }
    }
}
