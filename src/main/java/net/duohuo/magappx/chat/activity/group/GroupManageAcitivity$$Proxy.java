/*
 * Copies three intent strings into the manage activity: groupId, longGroupId and need_audit. Each
 * is read independently, and the event hooks are empty.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the group ids and the audit setting from the intent.
 */
public class GroupManageAcitivity$$Proxy implements IProxy<GroupManageAcitivity> {
  @Override
  public void inject(Context context, GroupManageAcitivity target) {
      // Each of the three keys is looked up as given, then after StrUtil.camel2Underline. A
      // missing key leaves its field null without touching the others.
      if(target.getIntent().hasExtra("groupId") ) {
          target.groupId = target.getIntent().getStringExtra("groupId");
      }else{
          target.groupId = target.getIntent().getStringExtra(StrUtil.camel2Underline("groupId"));
      }
      // longGroupId is filled from its own extra, separately from groupId. Both must be passed in
      // the intent if the activity needs both.
      if(target.getIntent().hasExtra("longGroupId") ) {
          target.longGroupId = target.getIntent().getStringExtra("longGroupId");
      }else{
          target.longGroupId = target.getIntent().getStringExtra(StrUtil.camel2Underline("longGroupId"));
      }
      // need_audit is read as a String extra. A value put into the intent as another type is not
      // returned by getStringExtra.
      if(target.getIntent().hasExtra("need_audit") ) {
          target.need_audit = target.getIntent().getStringExtra("need_audit");
      }else{
          target.need_audit = target.getIntent().getStringExtra(StrUtil.camel2Underline("need_audit"));
      }
  }

  @Override
  public void injectEvent(final GroupManageAcitivity target) {

  }

  @Override
  public void unInjectEvent(final GroupManageAcitivity target) {

  }
}
