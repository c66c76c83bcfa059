/*
 * Injection proxy that fills FragmentDisplayActivity.url from the intent that launched it; the
 * event hooks are empty.
 */
package net.duohuo.magappx.main;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class FragmentDisplayActivity$$Proxy implements IProxy<FragmentDisplayActivity> {

  @Override
  public void inject(Context androidContext, FragmentDisplayActivity target){
		// The "url" extra wins. Otherwise the key from StrUtil.camel2Underline("url") is read, and
		// url is null when neither extra is present.
		if(target.getIntent().hasExtra("url")){
			target.url = target.getIntent().getStringExtra("url");
		}
		else{
			target.url = target.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
		}
  }

  @Override
  public void injectEvent(FragmentDisplayActivity target){
  }
  
  @Override
  public void unInjectEvent(FragmentDisplayActivity target){
  }
}
