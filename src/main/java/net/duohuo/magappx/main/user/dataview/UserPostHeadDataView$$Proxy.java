/*
 * Supplies UserPostHeadDataView's injected fields: inject fetches the UserPreference and
 * SiteConfig instances from Ioc for the given context into preference and config, and the event
 * hooks stay empty.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserPostHeadDataView$$Proxy implements IProxy<UserPostHeadDataView> {

	@Override
	public void inject(Context context, UserPostHeadDataView target) {
		target.preference = Ioc.get(context,UserPreference.class);
		target.config = Ioc.get(context,SiteConfig.class);
	}

	@Override
	public void injectEvent(UserPostHeadDataView target) {
 		
	}



	@Override
	public void unInjectEvent(UserPostHeadDataView target) {
		

	}

	


}
