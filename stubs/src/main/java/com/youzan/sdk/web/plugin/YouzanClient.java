/* Stand-in for the Youzan mall SDK (com.youzan.sdk), which no registry serves: what the shop browser lets the app listen to. */
package com.youzan.sdk.web.plugin;

import com.youzan.sdk.event.AbsAuthEvent;
import com.youzan.sdk.event.AbsChooserEvent;
import com.youzan.sdk.event.AbsShareEvent;

public interface YouzanClient {
    void subscribe(AbsAuthEvent event);

    void subscribe(AbsChooserEvent event);

    void subscribe(AbsShareEvent event);
}
