/*
 * Base type for custom chat messages: it carries the type tag, and toJSonString serializes the
 * whole object to JSON with fastjson, including any public fields a subclass adds.
 */
package mobile.junong.admin.im.same.custom;

import com.alibaba.fastjson.JSON;

public class BaseCustomMessage {

    /**
    * 自定义消息标识
    */
    public String customizeMessageType;

    public BaseCustomMessage(String customizeMessageType) {
        this.customizeMessageType = customizeMessageType;
    }

    public String toJSonString(){
        return JSON.toJSONString(this);
    }
}
