/* Stand-in for the Youzan mall SDK (com.youzan.sdk), which no registry serves: called when a shop page needs the user logged in. */
package com.youzan.sdk.event;

import android.view.View;

public abstract class AbsAuthEvent {
    public abstract void call(View view, boolean shouldLogin);
}
