// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): the answer to an IM request.
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {
    void onSuccess(Object... results);

    void onProgress(int progress);

    void onError(int errCode, String description);
}
