/*
 * Shows the user's coupons from the same paged endpoint that the card picker uses, but queried
 * with type 1. A tapped coupon opens SendTicketActivity marked as a ticket, and the from value
 * passes through unchanged. Between onResume and onStop it listens for send_card_success_close,
 * which SendTicketActivity fires after sending, so this screen finishes as well. An empty-state
 * box replaces the list when nothing loads.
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
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.TicketView;

public class SelectTicketActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {

	@BindView(R.id.listview)
	MagListView listV;

	DataPageAdapter adapter;
	/**
	 * Empty by default; "single" makes SendTicketActivity send exactly one coupon with give_type
	 * 2.
	 */
	@Extra(name = "from", def = "")
	String from;
	EventBus bus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cardlist);
		setTitle("选择优惠券");
		setDataList();
		bus = Ioc.get(EventBus.class);
		// Drops anything stored under the close key before onResume registers for it.
		bus.clearEvents("send_card_success_close");
        listV.setPadding(0 ,  IUtil.dip2px(this, 15) ,0 , 0);
        ViewStub emptyVew = (ViewStub) findViewById(R.id.empty_box);
        // Inflating the stub creates the empty-state views that the following findViewById calls
        // rely on.
        emptyVew.inflate();
        View emptyBox = findViewById(R.id.listview_empty);
        ImageView emptyTipImg = (ImageView)findViewById(R.id.list_empty_image);
        TextView emptyTipText = (TextView)findViewById(R.id.list_empty_text);
        emptyTipImg.setImageResource(R.drawable.defaultpage_card);
        emptyTipText.setText("暂无可用卡券 ");
        listV.setEmptyView(emptyBox);
	}

	private void setDataList() {
		adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v1/Card/getUserCardList", Ticket.class,
    TicketView.class);
	  // Type 1 asks the shared endpoint for coupons instead of cards.
	  adapter.param("type", 1) ;
    adapter.setOnItemClickListener(this);
    adapter.refresh();
		listV.setAdapter(adapter);

	}

	@Override
	public void onItemClick(Object object, int position) {
		Intent it = new Intent(getActivity(), SendTicketActivity.class);
		// The "ticket" type sends SendTicketActivity into its coupon branch, which reads the
		// object from the "ticket" extra.
		it.putExtra("type", "ticket");
		it.putExtra("ticket", (Ticket) object);
		it.putExtra("from", from);
		startActivity(it);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The class name serves as the listener key, matching the unregister call in onStop.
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
		// Listening stops when the screen is no longer visible, so a stopped picker is not closed
		// by this event.
		bus.unregisterListener("send_card_success_close", getClass().getName());
	}
}
