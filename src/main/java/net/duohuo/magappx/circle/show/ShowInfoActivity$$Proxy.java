/*
 * Fills typeShare from the launch intent, reading the exact key first and then its
 * StrUtil.camel2Underline form. No events are hooked.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class ShowInfoActivity$$Proxy implements IProxy<ShowInfoActivity> {
  @Override
  public void inject(Context context, ShowInfoActivity target) {
    // A present "typeShare" key wins even with a null value. If neither key exists, typeShare ends
    // up null.
    if (target.getIntent().hasExtra("typeShare")) {
      target.typeShare = target.getIntent().getStringExtra("typeShare");
    } else {
      target.typeShare = target.getIntent().getStringExtra(StrUtil.camel2Underline("typeShare"));
    }
  }

  @Override
  public void injectEvent(ShowInfoActivity target) {
  }

  @Override
  public void unInjectEvent(ShowInfoActivity target) {
  }
}
