/*
 * Copies the group id and the QR code url from the intent into the QR code activity when inject
 * runs. The event hooks are empty.
 */
package net.duohuo.magappx.chat.activity.group;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the group id and the QR code url from the intent.
 */
public class GroupQRcodeActivity$$Proxy implements IProxy<GroupQRcodeActivity> {
  @Override
  public void inject(Context context, GroupQRcodeActivity target) {
      // The intent key is "groupid" with no underscore, while the field is group_id. Starters must
      // use the key exactly as written here.
      if(target.getIntent().hasExtra("groupid") ) {
          target.group_id = target.getIntent().getStringExtra("groupid");
      }else{
          target.group_id = target.getIntent().getStringExtra(StrUtil.camel2Underline("groupid"));
      }
      // qrcode_url is read the same way as the group id: the exact key first, then the
      // camel2Underline key. The field is null if both are absent.
      if(target.getIntent().hasExtra("qrcode_url") ) {
          target.qrcodeUrl = target.getIntent().getStringExtra("qrcode_url");
      }else{
          target.qrcodeUrl = target.getIntent().getStringExtra(StrUtil.camel2Underline("qrcode_url"));
      }
  }

  @Override
  public void injectEvent(final GroupQRcodeActivity target) {

  }

  @Override
  public void unInjectEvent(final GroupQRcodeActivity target) {

  }
}
