/*
 * Lists the user's membership cards from a paged endpoint queried with type 2, and opens
 * SendTicketActivity with the tapped card and the incoming from value. While in the foreground it
 * listens on the shared EventBus for send_card_success_close, which SendTicketActivity fires after
 * a successful send, so this picker closes too. The listener is added in onResume and removed in
 * onStop. An inflated empty-state box stands in for the list when no cards load.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.view.CardView;

public class SelectCardActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener{

    @BindView(R.id.listview)
	MagListView listV;

	DataPageAdapter adapter;

	EventBus bus;

    /**
     * Defaults to an empty string and is passed on unchanged; SendTicketActivity treats "single"
     * as a one-item send.
     */
    @Extra(name="from" , def = "")
    String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cardlist);
		setTitle("选择会员卡");
        // 15dp of top padding is converted to pixels for this screen's density.
        listV.setPadding(0 ,  IUtil.dip2px(this, 15) ,0 , 0);
        setDataList();
		bus = Ioc.get(EventBus.class);
		// Clears anything the bus holds under this key before the listener is registered in
		// onResume.
		bus.clearEvents("send_card_success_close");
        ViewStub emptyVew = (ViewStub) findViewById(R.id.empty_box);
        // The stub must be inflated before the lookups below, because the empty-state views live
        // in its layout.
        emptyVew.inflate();
        View emptyBox = findViewById(R.id.listview_empty);
        ImageView emptyTipImg = (ImageView)findViewById(R.id.list_empty_image);
        TextView emptyTipText = (TextView)findViewById(R.id.list_empty_text);
        emptyTipImg.setImageResource(R.drawable.defaultpage_card);
        emptyTipText.setText("暂无可用卡券 ");
        listV.setEmptyView(emptyBox);
	}

	private void setDataList() {
    adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v1/Card/getUserCardList", Card.class ,
        CardView.class);
    // Type 2 selects cards; SelectTicketActivity calls the same endpoint with type 1 for coupons.
    adapter.param("type" , 2);
    adapter.setOnItemClickListener(this);
    // Loading starts before the adapter is attached to the list.
    adapter.refresh();
		listV.setAdapter(adapter);

	}

	@Override
	public void onItemClick(Object object, int position) {
		Intent it = new Intent(getActivity() , SendTicketActivity.class);
	  	it.putExtra("type", "card");
		// The adapter was built with Card.class, so items cast to Card; SendTicketActivity reads
		// this back with getSerializableExtra under the same key.
		it.putExtra("card", (Card)object);
        it.putExtra("from", from);
		startActivity(it);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registration is keyed by this class's name, which onStop uses to remove exactly this
		// listener.
		bus.registerListener("send_card_success_close", getClass().getName(), new OnEventListener() {

			@Override
			public boolean doInUI(Event event) {
				finish();
				return false;
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with onResume: a paused but not yet stopped picker still finishes on the event.
		bus.unregisterListener("send_card_success_close", getClass().getName());
	}
}
