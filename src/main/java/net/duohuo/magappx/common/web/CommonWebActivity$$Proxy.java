/*
 * Fills url and accountType from the launching intent. Each field takes the extra under its own
 * name when that extra is present, otherwise the extra under StrUtil.camel2Underline of the name.
 * Event injection does nothing.
 */
package net.duohuo.magappx.common.web;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class CommonWebActivity$$Proxy implements IProxy<CommonWebActivity> {

  @Override
  public void inject(Context androidContext, CommonWebActivity target){
		if(target.getIntent().hasExtra("url")){
			target.url = target.getIntent().getStringExtra("url");
		}
		else{
			// With neither key present, getStringExtra gives null.
			target.url = target.getIntent().getStringExtra(StrUtil.camel2Underline("url"));
		}
		if(target.getIntent().hasExtra("accountType")){
			target.accountType = target.getIntent().getStringExtra("accountType");
		}
		else{
			target.accountType = target.getIntent().getStringExtra(StrUtil.camel2Underline("accountType"));
		}
  }

  @Override
  public void injectEvent(CommonWebActivity target){
  }
  
  @Override
  public void unInjectEvent(CommonWebActivity target){
  }
}
