/* Stand-in for the Youzan mall SDK (com.youzan.sdk), which no registry serves: called when a shop page is to be shared. */
package com.youzan.sdk.event;

import android.view.View;

import com.youzan.sdk.model.goods.GoodsShareModel;

public abstract class AbsShareEvent {
    public abstract void call(View view, GoodsShareModel shareModel);
}
