/*
 * Supplies UserInfoHeadView's injected fields: inject looks up the UserPreference and SiteConfig
 * instances through Ioc for the given context, and both event hooks stay empty because the view
 * registers no events.
 */
package net.duohuo.magappx.main.user.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserInfoHeadView$$Proxy implements IProxy<UserInfoHeadView> {

	@Override
	public void inject(Context context, UserInfoHeadView target) {
		target.preference = Ioc.get(context,UserPreference.class);
		target.siteConfig = Ioc.get(context,SiteConfig.class);
	}

	@Override
	public void injectEvent(UserInfoHeadView target) {
 		
	}



	@Override
	public void unInjectEvent(UserInfoHeadView target) {
		

	}

	


}
