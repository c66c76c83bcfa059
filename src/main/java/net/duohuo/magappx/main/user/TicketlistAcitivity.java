/*
 * Shows a two-tab coupon list that shares one list view and one empty-state text. The left tab
 * loads from couponPage, and the right tab loads from couponUsedPage. Each tab click recolors the
 * labels, swaps which underline is visible, and replaces the adapter with a new DataPageAdapter.
 * The two parsers differ: the left reads data.list, while the right reads data itself as the
 * array. onCreate must inflate the empty box before the first load, because each loader writes
 * into emptyTextV.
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
import com.alibaba.fastjson.JSONArray;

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
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.TicketView;

@SchemeName("ticketlist")
public class TicketlistAcitivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {

  @BindView(R.id.column_layout)
  View columnLayoutV;
  @BindView(R.id.listview)
  MagListView listV;
  @BindView(R.id.text_left)
  TextView textLeftV;
  @BindView(R.id.list_line_left)
  View listLineLeftV;
  @BindView(R.id.text_right)
  TextView textRightV;
  @BindView(R.id.list_line_right)
  View listLineRightV;
  /**
   * Reassigned on every tab switch. The previous adapter is dropped once the list view gets the
   * new one.
   */
  DataPageAdapter adapter;
  /**
   * Set only after the empty ViewStub is inflated in onCreate. Both loaders write into it, so
   * neither may run earlier.
   */
  TextView emptyTextV;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cardlist);
    // Shows the tab row with the left tab selected, which matches the underline settings that
    // follow.
    columnLayoutV.setVisibility(View.VISIBLE);
    setTitle("优惠券");
    listLineLeftV.setVisibility(View.VISIBLE);
    listLineRightV.setVisibility(View.GONE);
    // Adds 15dp of top padding, converted to pixels for this screen's density.
    listV.setPadding(0, IUtil.dip2px(this, 15), 0, 0);
    ViewStub vs = (ViewStub) findViewById(R.id.empty_box);
    // The empty-state views only exist after this inflate, so the findViewById calls below depend
    // on it.
    vs.inflate();
    View emptyV = findViewById(R.id.listview_empty);
    ImageView emptyImageV = (ImageView) findViewById(R.id.list_empty_image);
    emptyTextV = (TextView) findViewById(R.id.list_empty_text);
    emptyImageV.setImageResource(R.drawable.defaultpage_card);
    // The list view shows this view whenever the current adapter has no rows.
    listV.setEmptyView(emptyV);
    setDataList();
  }
  private void setDataList(){
    emptyTextV.setText("暂无可用卡卷 ");
    // Builds the left-tab adapter: rows become Ticket objects and are rendered by TicketView.
    adapter = new DataPageAdapter(getActivity(),  "https://app.example/mag/user/v1/Card/couponPage", Ticket.class, TicketView.class);
    adapter.setDataBuilder(new DataPage.DataBuilder() {
      @Override
      public List buildList(Result resultResponse, int currentPage) {
        // On an unsuccessful result the builder returns null instead of a list.
        if (resultResponse.success()) {
          List<Ticket> mlist = new ArrayList<Ticket>();
          // Expects a response shaped like {"data":{"list":[...]}}.
          JSONArray array = resultResponse.json().getJSONObject("data").getJSONArray("list");
          // The empty ArrayList above is replaced by the parsed result.
          mlist = JSON.parseArray(array.toJSONString(), Ticket.class);
          return mlist;
        }
        return null;
      }
    });
    // Only this adapter registers the activity as item listener, so onItemClick is reached from
    // left-tab rows.
    adapter.setOnItemClickListener(this);
    // Starts loading with refresh(), whereas the right tab starts with next().
    adapter.refresh();
    listV.setAdapter(adapter);

  }

  private void setRightAdapter(){
    emptyTextV.setText("暂无历史优惠券 ");
    adapter = new DataPageAdapter(  getActivity(),  "https://app.example/mag/user/v1/card/couponUsedPage", Ticket.class, TicketView.class);
    adapter.setDataBuilder(new DataPage.DataBuilder() {
      @Override
      public List buildList(Result resultResponse, int currentPage) {
        if (resultResponse.success()) {
          List<Ticket> mlist = new ArrayList<Ticket>();
          // Unlike the left tab, expects {"data":[...]}, with the array directly under data.
          JSONArray array = resultResponse.json().getJSONArray("data");
          mlist = JSON.parseArray(array.toJSONString(), Ticket.class);
          return mlist;
        }
        return null;
      }
    });
    adapter.next();
    listV.setAdapter(adapter);
  }


  @OnClick(R.id.text_left)
  public void clickTextLeft(){
    // The selected tab is drawn dark grey and the other light grey. Any later tab style must keep
    // this pairing in step with the underline visibility.
    textLeftV.setTextColor(this.getResources().getColor(R.color.grey_dark));
    textRightV.setTextColor(this.getResources().getColor(R.color.grey_shallow));
    listLineLeftV.setVisibility(View.VISIBLE);
    listLineRightV.setVisibility(View.GONE);
    // Each click builds a fresh adapter, so tapping the already-selected tab reloads it from the
    // start.
    setDataList();
  }
  @OnClick(R.id.text_right)
  public void clickTextRight(){
    textLeftV.setTextColor(this.getResources().getColor(R.color.grey_shallow));
    textRightV.setTextColor(this.getResources().getColor(R.color.grey_dark));
    listLineLeftV.setVisibility(View.GONE);
    listLineRightV.setVisibility(View.VISIBLE);
    setRightAdapter();
  }

  @Override
  public void onItemClick(Object object, int position) {
    // Rows that are not Ticket objects are ignored.
    if( object instanceof  Ticket){
      UrlScheme.toUrl(getActivity(), ((Ticket) object).getLink());
    }
  }
}
