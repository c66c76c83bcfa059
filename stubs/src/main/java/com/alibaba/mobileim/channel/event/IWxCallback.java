/* Stand-in for the OpenIM SDK (com.alibaba.mobileim), which no registry serves: hears how an IM request went. */
package com.alibaba.mobileim.channel.event;

public interface IWxCallback {
    void onSuccess(Object... result);

    void onError(int code, String info);

    void onProgress(int progress);
}
