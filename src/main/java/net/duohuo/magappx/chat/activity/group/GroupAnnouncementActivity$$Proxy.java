/*
 * Copies the group id from the starting intent into the activity's group_id field when inject
 * runs; the event hooks do nothing.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the group id from the intent.
 */
public class GroupAnnouncementActivity$$Proxy implements IProxy<GroupAnnouncementActivity> {
  @Override
  public void inject(Context context, GroupAnnouncementActivity target) {
      // An exact "group_id" extra wins. Otherwise the key is passed through
      // StrUtil.camel2Underline and read again, and getStringExtra leaves null when that key is
      // absent too.
      if(target.getIntent().hasExtra("group_id") ) {
          target.group_id = target.getIntent().getStringExtra("group_id");
      }else{
          target.group_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("group_id"));
      }
  }

  @Override
  public void injectEvent(final GroupAnnouncementActivity target) {

  }

  @Override
  public void unInjectEvent(final GroupAnnouncementActivity target) {

  }
}
