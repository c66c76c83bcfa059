/*
 * Gives ServiceChatActivity its FileUploader from the Ioc container and its "name" from the
 * intent, trying the literal key first and then the camel2Underline one.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.common.service.file.FileUploader;

/**
 * Fills the file uploader and the service name.
 */
public class ServiceChatActivity$$Proxy implements IProxy<ServiceChatActivity> {
  @Override
  public void inject(Context context, ServiceChatActivity target) {
      // The uploader is fetched with the given context, unlike the Ioc.get(Class) calls on the
      // other screens here.
      target.fileUploader = Ioc.get(context, FileUploader.class);
      if(target.getIntent().hasExtra("name") ) {
          target.name = target.getIntent().getStringExtra("name");
      }else{
          target.name = target.getIntent().getStringExtra(StrUtil.camel2Underline("name"));
      }
  }

  @Override
  public void injectEvent(final ServiceChatActivity target) {

  }

  @Override
  public void unInjectEvent(final ServiceChatActivity target) {

  }
}
