/*
 * Copies two intent strings into the edit activity: the group id into groupId and the current
 * announcement text into announcementContent. The event hooks are empty.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the group id and the announcement being edited from the intent.
 */
public class GroupAnnouncementEditActivity$$Proxy implements IProxy<GroupAnnouncementEditActivity> {
  @Override
  public void inject(Context context, GroupAnnouncementEditActivity target) {
      // Each field reads its exact key first and falls back to the key after
      // StrUtil.camel2Underline. A field is left null when neither key is present.
      if(target.getIntent().hasExtra("group_id") ) {
          target.groupId = target.getIntent().getStringExtra("group_id");
      }else{
          target.groupId = target.getIntent().getStringExtra(StrUtil.camel2Underline("group_id"));
      }
      // The intent key is "group_announcement", but the value goes into announcementContent.
      // Callers must use this key, not the field name.
      if(target.getIntent().hasExtra("group_announcement") ) {
          target.announcementContent = target.getIntent().getStringExtra("group_announcement");
      }else{
          target.announcementContent = target.getIntent().getStringExtra(StrUtil.camel2Underline("group_announcement"));
      }
  }

  @Override
  public void injectEvent(final GroupAnnouncementEditActivity target) {

  }

  @Override
  public void unInjectEvent(final GroupAnnouncementEditActivity target) {

  }
}
