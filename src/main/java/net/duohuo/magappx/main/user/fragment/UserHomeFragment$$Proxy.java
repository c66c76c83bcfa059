/*
 * Connects UserHomeFragment's ClickAlpha-marked background view to IUtil.touchAlpha when injected;
 * the event inject and uninject hooks do nothing.
 */
package net.duohuo.magappx.main.user.fragment;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class UserHomeFragment$$Proxy implements IProxy<UserHomeFragment> {

    @Override
    public  void inject(Context context, UserHomeFragment target) {

        IUtil.touchAlpha(target.picBgV);



    }

    @Override
    public  void injectEvent(UserHomeFragment target) {

    }

    @Override
    public  void unInjectEvent(UserHomeFragment target) {

    }

}
