// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): signing in to and out of the IM service.
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface IYWLoginService {
    void login(YWLoginParam param, IWxCallback callback);

    void logout(IWxCallback callback);
}
