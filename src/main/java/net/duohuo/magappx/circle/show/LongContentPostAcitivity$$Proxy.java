/*
 * Fills a LongContentPostAcitivity from its launch Intent: the site configuration comes from the
 * Ioc container, and each string extra is read under its camel-case key, or under the key
 * converted by StrUtil.camel2Underline when the camel-case key is absent.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.SiteConfig;

public class LongContentPostAcitivity$$Proxy  implements IProxy<LongContentPostAcitivity> {

    /**
     * Each extra is looked up in two spellings so launchers using either form are served; a key
     * missing in both leaves the field null.
     */
    public void inject(Context ctx,LongContentPostAcitivity target) {
            	target.siteConfig = Ioc.get(ctx,SiteConfig.class);
        if(target.getIntent().hasExtra("predata")){
            	        target.predata = target.getIntent().getStringExtra("predata");
        }else{
            	        target.predata = target.getIntent().getStringExtra(StrUtil.camel2Underline("predata"));
        }
    	    if(target.getIntent().hasExtra("circleId")){
                    	  	target.circleId = target.getIntent().getStringExtra("circleId");
            	    }else{
                    	  	target.circleId = target.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
            	    }
    	    if(target.getIntent().hasExtra("topicTitle")){
                    	  	target.topicTitle = target.getIntent().getStringExtra("topicTitle");
            	    }else{
                    	  	target.topicTitle = target.getIntent().getStringExtra(StrUtil.camel2Underline("topicTitle"));
            	    }
    	    if(target.getIntent().hasExtra("jumpTo")){
                    	  	target.jumpTo = target.getIntent().getStringExtra("jumpTo");
            	    }else{
                    	  	target.jumpTo = target.getIntent().getStringExtra(StrUtil.camel2Underline("jumpTo"));
            	    }if(target.jumpTo==null||target.jumpTo.length()==0){
                // Null or empty jumpTo becomes "false", matching the field's @Extra default;
                // predata gets no default here.
                target.jumpTo = "false";
            }
    	    if(target.getIntent().hasExtra("title")){
                    	  	target.title = target.getIntent().getStringExtra("title");
            	    }else{
                    	  	target.title = target.getIntent().getStringExtra(StrUtil.camel2Underline("title"));
            	    }
    }

    /**
     * Nothing needs event wiring, so both event hooks are empty.
     */
    public void injectEvent(LongContentPostAcitivity target) {
    }

    public void unInjectEvent(LongContentPostAcitivity target) {
    }
}
