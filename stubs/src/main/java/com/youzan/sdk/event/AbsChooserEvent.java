/* Stand-in for the Youzan mall SDK (com.youzan.sdk), which no registry serves: called when a shop page asks for a file to be chosen. */
package com.youzan.sdk.event;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

public abstract class AbsChooserEvent {
    public abstract void call(View view, Intent intent, int requestCode) throws ActivityNotFoundException;
}
