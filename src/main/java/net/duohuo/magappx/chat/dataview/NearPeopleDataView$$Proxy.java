/*
 * Runs when the near-people row is injected and passes its level icon to IUtil.touchAlpha,
 * matching the ClickAlpha mark on that field. Both event hooks do nothing.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class NearPeopleDataView$$Proxy implements IProxy<NearPeopleDataView> {
   public void injectEvent(NearPeopleDataView nearPeopleDataView){
	}

	public void unInjectEvent(NearPeopleDataView nearPeopleDataView){
	}

	public void inject(Context context,NearPeopleDataView nearPeopleDataView){
	    IUtil.touchAlpha(nearPeopleDataView.nearByLevel);
	}

}
