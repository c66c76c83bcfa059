/*
 * Card wallet screen that leads to member cards or tickets. With type "select", both entries open
 * selection screens and pass on the from extra; otherwise they open the card or ticket list by URL
 * scheme. A send_card_success event makes this activity return the event's JSON as the cardinfor
 * result and finish. That listener is registered under the class name in onCreate for every type
 * and removed in onDestroy.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.user.tool.SelectCardActivity;
import net.duohuo.magappx.main.user.tool.SelectTicketActivity;

@SchemeName("cardwallet")
public class CardPackageActivity extends MagBaseActivity {
    EventBus bus;

    /**
     * from and type default to empty strings, so a missing type takes the list branch in both
     * click handlers.
     */
    @Extra(def = "",name = "from")
    String from ;

    @Extra(def = "",name = "type")
    String type ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_package);
        setTitle("我的卡包");
        bus = Ioc.get(EventBus.class);
        bus.clearEvents("send_card_success");
        bus.registerListener("send_card_success", getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                Intent it = new Intent();
                // The first event parameter must be a JSONObject; its JSON text becomes the
                // cardinfor extra of the RESULT_OK intent.
                it.putExtra("cardinfor",((JSONObject)event.getParams()[0]).toJSONString());
                setResult(RESULT_OK,it);
                finish();
                // The listener returns false after finishing the activity.
                return false;
            }
        });
    }

    @OnClick(R.id.card)
    public void toCardList(){
        if ("select".equals(type)){
            Intent it = new Intent(getActivity(), SelectCardActivity.class);
            it.putExtra("from",from);
            startActivity(it);
        }else {
            UrlSchemeProxy.cardlist(getActivity()).go();
        }
    }

    @OnClick(R.id.ticket)
    public void toTicket(){
        if ("select".equals(type)){
            Intent it = new Intent(getActivity(), SelectTicketActivity.class);
            it.putExtra("from",from);
            startActivity(it);
        }else {
            UrlSchemeProxy.ticketlist(getActivity()).go();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same event name and class-name key as in onCreate must be used, or the listener
        // stays registered after this activity is gone.
        bus.unregisterListener("send_card_success",getClass().getName());
    }
}
