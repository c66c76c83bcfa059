/*
 * Copies the "type" and "tag_id" string extras from the launching intent into the activity's
 * fields. For each field it tries the literal key first and then the key passed through
 * StrUtil.camel2Underline. The two event hooks do nothing.
 */
package net.duohuo.magappx.main.user;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

public class LabelSearchUserActivity$$Proxy implements IProxy<LabelSearchUserActivity> {
    
     @Override
     public void inject(Context context, LabelSearchUserActivity activity) {
         // If neither key is present, getStringExtra returns null, so the field ends up null.
         if(activity.getIntent().hasExtra("type")){
             activity.type = activity.getIntent().getStringExtra("type");
         } else {
             activity.type = activity.getIntent().getStringExtra(StrUtil.camel2Underline("type"));
         }
         if(activity.getIntent().hasExtra("tag_id")){
             activity.tagId = activity.getIntent().getStringExtra("tag_id");
         } else {
             activity.tagId = activity.getIntent().getStringExtra(StrUtil.camel2Underline("tag_id"));
         }
    }

    @Override
    public void injectEvent(LabelSearchUserActivity activity) {
    }
    
    @Override
    public void unInjectEvent(LabelSearchUserActivity activity) {
    }
    
}
