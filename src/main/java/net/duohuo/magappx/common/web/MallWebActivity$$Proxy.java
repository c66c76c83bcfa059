/*
 * Fills MallWebActivity.url from the launching intent's "url" extra; when that key is absent it
 * reads the key produced by StrUtil.camel2Underline("url") instead, and both event hooks do
 * nothing.
 */
package net.duohuo.magappx.common.web;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class MallWebActivity$$Proxy implements IProxy<MallWebActivity> {

  @Override
  public void inject(Context androidContext, MallWebActivity target){
		if(target.getIntent().hasExtra("url")){
			target.url = target.getIntent().getStringExtra("url");
		}
		else{
			target.url = target.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
		}
  }

  @Override
  public void injectEvent(MallWebActivity target){
  }
  
  @Override
  public void unInjectEvent(MallWebActivity target){
  }
}
