/*
 * Fills XinyuegouListAcitivity from its launch intent and ties it to the event bus. inject sets
 * circleId and fid. injectEvent subscribes the screen to "circle_join_change", and unInjectEvent
 * removes that subscription, so the two event calls belong in pairs.
 */
package net.duohuo.magappx.circle.xinyuegou;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;

public class XinyuegouListAcitivity$$Proxy implements IProxy<XinyuegouListAcitivity> {

  @Override
  public void inject(final Context context, final XinyuegouListAcitivity target) {
    // Each extra is read under its own name, else under its underscore form; a missing or empty
    // one takes its default.
    if(target.getIntent().hasExtra("circleId")){
      target.circleId = target.getIntent().getStringExtra("circleId");
    }else{
      target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
    }
    // An extra that is present but empty also falls back, so circleId is never null or empty after
    // this.
    if(target.circleId == null || target.circleId.length() == 0){
      target.circleId = "98";
    }
    if(target.getIntent().hasExtra("fid")){
      target.fid = target.getIntent().getStringExtra("fid");
    }else{
      target.fid = target.getIntent().getStringExtra(StrUtil.camel2Underline("fid"));
    }
    if(target.fid == null || target.fid.length() == 0){
      target.fid = "2";
    }
  }

  @Override
  public void injectEvent(final XinyuegouListAcitivity target) {
    // The listener is keyed by the target's class name, and unInjectEvent must pass the same key
    // to remove it.
    Ioc.get(EventBus.class).registerListener("circle_join_change", target.getClass().getName(), new OnEventListener() {
      @Override
      public boolean doInUI(Event event) {
        // Each event goes to the screen's onJoinChange, whose result is handed back to the bus.
        return target.onJoinChange(event);
      }
    });
  }

  @Override
  public void unInjectEvent(XinyuegouListAcitivity target) {
    Ioc.get(EventBus.class).unregisterListener("circle_join_change", target.getClass().getName());
  }

}
