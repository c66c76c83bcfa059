/*
 * Member card screen with two tabs. The left tab lists cards from vipCardPage as Card rows; the
 * right tab lists used cards from vipUsedCardPage as Ticket rows. Each tab switch recolors the
 * labels, swaps the underline, sets the empty text, and builds a new DataPageAdapter to replace
 * the list's adapter. Each adapter has its own DataBuilder for that endpoint's response layout.
 * Only Card rows respond to taps, opening the card's link.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.CardView;
import net.duohuo.magappx.main.user.view.TicketView;

@SchemeName(value = "cardlist")
public class CardlistActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {

    @BindView(R.id.listview)
    MagListView listV;
    @BindView(R.id.text_left)
    TextView textLeftV;
    @BindView(R.id.text_right)
    TextView textRightV;
    @BindView(R.id.column_layout)
    View columnLayoutV;
    @BindView(R.id.list_line_left)
    View listLineLeftV;
    @BindView(R.id.list_line_right)
    View listLineRightV;
    /**
     * Set in onCreate from the inflated empty view; setDataList writes to it, so it must be found
     * before setDataList runs.
     */
    TextView emptyTextV;

    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardlist);
        columnLayoutV.setVisibility(View.VISIBLE);
        setTitle("会员卡");
        // The screen starts on the left tab, with the same underline state that clickTextLeft
        // sets.
        listLineLeftV.setVisibility(View.VISIBLE);
        listLineRightV.setVisibility(View.GONE);
        listV.setPadding(0, IUtil.dip2px(this, 15), 0, 0);
        ViewStub stub = (ViewStub) findViewById(R.id.empty_box);
        // The stub has to be inflated before the empty image and text can be found by id.
        stub.inflate();
        View empty = findViewById(R.id.listview_empty);
        ImageView imageV = (ImageView)findViewById(R.id.list_empty_image);
        emptyTextV = (TextView)findViewById(R.id.list_empty_text);
        imageV.setImageResource(R.drawable.defaultpage_card);
        listV.setEmptyView(empty);
        setDataList();
    }

    private void setDataList() {
        emptyTextV.setText("暂无可用卡卷 ");
        adapter = new DataPageAdapter(getActivity(),"https://api.example/mag/user/v1/Card/vipCardPage", Card.class, CardView.class);
        // Only this tab's adapter gets a click listener; the used-card adapter has none, and
        // onItemClick ignores anything that is not a Card.
        adapter.setOnItemClickListener(this);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int loadCount) {
                if (result.success()) {
                    List<Card> cards = new ArrayList<>();
                    // Cards are read from data.list in the response JSON. The empty ArrayList
                    // assigned just above is replaced by this parsed list.
                    cards = JSON.parseArray(result.json().getJSONObject("data").getJSONArray("list").toJSONString(), Card.class);
                    return cards;
                }
                // A failed response yields null rather than an empty list.
                return null;
            }
        });
        // This tab loads with refresh(), while the right tab loads with next().
        adapter.refresh();
        listV.setAdapter(adapter);
    }


    private void setRightAdapter() {
        emptyTextV.setText("暂无历史卡券 ");
        adapter = new DataPageAdapter(getActivity(), "https://api.example/mag/user/v1/card/vipUsedCardPage", Ticket.class, TicketView.class);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int loadCount) {
                if (result.success()) {
                    List<Ticket> tickets = new ArrayList<>();
                    // Used cards come from the top-level data array, a different layout from
                    // data.list on the left tab, and are parsed as Ticket beans.
                    tickets = JSON.parseArray(result.json().getJSONArray("data").toJSONString(), Ticket.class);
                    return tickets;
                }
                return null;
            }
        });
        adapter.next();
        // Setting the new adapter replaces the previous tab's adapter and its rows.
        listV.setAdapter(adapter);
    }



    @OnClick(R.id.text_left)
    public void clickTextLeft() {
        // The active tab label gets grey_dark and the inactive one grey_shallow; clickTextRight
        // swaps them.
        textLeftV.setTextColor(getResources().getColor(R.color.grey_dark));
        textRightV.setTextColor(getResources().getColor(R.color.grey_shallow));
        listLineLeftV.setVisibility(View.VISIBLE);
        listLineRightV.setVisibility(View.GONE);
        // Tapping the left tab always rebuilds its adapter and reloads from the server, even when
        // that tab is already shown.
        setDataList();
    }

    @OnClick(R.id.text_right)
    public void clickTextRight() {
        textLeftV.setTextColor(getResources().getColor(R.color.grey_shallow));
        textRightV.setTextColor(getResources().getColor(R.color.grey_dark));
        listLineLeftV.setVisibility(View.GONE);
        listLineRightV.setVisibility(View.VISIBLE);
        setRightAdapter();
    }




    @Override
    public void onItemClick(Object object, int position) {
        if (object instanceof Card){
            // The card's link is opened through the app's URL scheme router.
            UrlScheme.toUrl(getActivity(),((Card) object).getLink());
        }
    }

}
