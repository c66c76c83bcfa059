/*
 * Confirms and sends one coupon or membership card picked in SelectTicketActivity or
 * SelectCardActivity. initView uses the type extra to choose which item to display and whether the
 * count row shows. send checks the count and posts id, num, des and give_type to the give
 * endpoint. On a result it fires send_card_success_close, which finishes the pickers, then
 * send_card_success with the response data plus the current user id, and finishes. From onCreate
 * to onDestroy it also finishes whenever send_card_success arrives.
 */
package net.duohuo.magappx.main.user.tool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.InputNumUtil;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.CardView;
import net.duohuo.magappx.main.user.view.TicketView;

public class SendTicketActivity extends MagBaseActivity {

	@BindView(R.id.contain)
	ViewGroup container;

	@BindView(R.id.send)
    @ClickAlpha
	View sendV;

	@BindView(R.id.num)
	EditText numV;

	@BindView(R.id.des)
	EditText desV;

	@BindView(R.id.numlayout)
	View numlayoutV;

	/**
	 * "ticket" selects the coupon branch; any other value, null included, takes the card branch.
	 */
	String type;
	/**
	 * Only the object matching type is set; the other stays null, which send relies on for its
	 * limit checks.
	 */
	Ticket ticket;
	Card card;

	EventBus bus;
	@Extra(name="from" , def = "")
	String from;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_send_ticket);
		initView();
		bus = Ioc.get(EventBus.class);
		// Clears stored events under this key before this screen registers for them.
		bus.clearEvents("send_card_success");
		bus.registerListener("send_card_success", getClass().getName(), new OnEventListener() {
			
			@Override
			public boolean doInUI(Event event) {
				finish();
				return true;
			}
		});
		
	}

	private void initView() {
		type = getIntent().getStringExtra("type");
		if ("ticket".equals(type)) {
			setTitle("发优惠券");
			ticket = (Ticket) getIntent().getSerializableExtra("ticket");
			TicketView ticketV = new TicketView(getActivity());
			ticketV.addToView(container);
			ticketV.setData(ticket);
			// With from "single" the held count is forced to 1, which hides the count row and
			// makes send post num 1 and give_type 2.
			if (from.equals("single")) {
                ticket.setNum(1);
            }
			// The count row appears only when more than one is held: num 3 shows it, num 1 hides
			// it.
			numlayoutV.setVisibility(ticket.getNum() > 1 ? View.VISIBLE : View.GONE);
		}
		else {
			setTitle("发会员卡");
			card = (Card) getIntent().getSerializableExtra("card");
			CardView cardV = new CardView(getActivity());
			cardV.addToView(container);
			cardV.setData(card);
			if (from.equals("single")) {
                card.setNum(1);
            }
			// Same rule for cards: the row is hidden unless the card's count exceeds one.
			numlayoutV.setVisibility(card.getNum() > 1 ? View.VISIBLE : View.GONE);
		}
		InputNumUtil.IntegerStyle(numV, null);
	}

	@OnClick(R.id.send)
	public void send() {
      // Empty input or the literal "0" is rejected only while the count row is visible.
      if(numlayoutV.getVisibility() != View.GONE && (TextUtils.isEmpty(numV.getText().toString()) || "0".equals(numV.getText().toString()))){
        showToast("请填写发放数量！");
      } else {
			int inputNum;
      try{
        // For example, a coupon held 3 times with input 5 shows a toast and stops, while input 2
        // continues to the request.
        inputNum = Integer.parseInt(numV.getText().toString());
        // Only the non-null one of ticket and card takes part in this check.
        if(ticket != null && inputNum > ticket.getNum()){
          showToast("超出数量!");
          return;
        }
        if(card != null && inputNum > card.getNum()){
          showToast("超出数量!");
          return;
        }
      }catch (Exception e){
        // the number field may be empty when it is hidden
      }

      Net net = Net.url("https://app.example/mag/user/v1/Card/cardGiveSend");
			// The id comes from whichever object type selected.
			net.param("id", "ticket".equals(type) ? ticket.getId() : card.getId());
			// With the row hidden, 1 is sent no matter what the field holds; otherwise the raw
			// field text is sent.
			net.param("num", numlayoutV.getVisibility() == View.GONE ? 1 : numV.getText().toString());
			// An empty description is replaced by a default greeting chosen by type.
			net.param("des", TextUtils.isEmpty(desV.getText()) ? ("ticket".equals(type) ? "送你一张优惠券~" : "送你一张会员卡~" ): desV.getText());
			// give_type is 2 for a single send and 1 otherwise.
			net.param("give_type", from.equals("single") ? 2 : 1);
			net.get(new Task<Result>() {
				
				@Override
				public void onResult(Result t) {
					JSONObject jo = t.getData();
					// The current user's id is added to the response data so listeners of
					// send_card_success receive it with the result.
					jo.put("user_id", Ioc.get(UserPreference.class).getUserId());
					// The close event goes first so the picker screens finish, then the success
					// event carries the data.
					Ioc.get(EventBus.class).fireEvent("send_card_success_close");
					Ioc.get(EventBus.class).fireEvent("send_card_success" , jo);
					finish();
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration made in onCreate, so the listener lives as long as this
		// activity.
		bus.unregisterListener("send_card_success", getClass().getName());
	}
}
