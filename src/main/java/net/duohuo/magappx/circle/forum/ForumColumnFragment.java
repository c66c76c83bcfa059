/*
 * Shows a paged thread list for one forum and circle, loaded by a DataPageAdapter into an
 * auto-loading list view. onCreateView reads fid and circle_id from the arguments, passes them to
 * the adapter as request parameters and installs a builder that turns each page's result into
 * typed items. On pages whose style_type is not "flow", the builder gives each item a _type based
 * on its own style_type. On flow pages it pairs items into rows of two under flow_item, first
 * completing a last row from the previous page that holds only one item. The first item of page
 * one can also set the adapter's wrap layout.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("forumColumn")
public class ForumColumnFragment extends TabFragment {
    @BindView(R.id.listview)
    MagListView listview;
    String fid;
    String circleId;
    DataPageAdapter adapter;
    @Inject
    EventBus bus;
    @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View view = null;
      if (view == null){
          view = inflater.inflate(R.layout.view_forum_multiple_fragment,null);
          ButterKnife.bind(this,view);
          ProxyTool.inject(this);
          TextView titleV = getActivity().findViewById(R.id.navi_title);
          if(titleV!=null){
              titleV.setText("置顶");
          }
          // getArguments() is dereferenced directly, so the fragment must be created with an
          // arguments bundle.
          fid = getArguments().getString("fid");
          circleId = getArguments().getString("circle_id");
          getArguments().getString("cateId");
          getArguments().getString("typeId");
          getArguments().getString("sortId");
          // Pages come from API.Forum.threadMultiple and each ForumDataItem is drawn by
          // FroumDataView.
          adapter = new DataPageAdapter(getActivity(), API.Forum.threadMultiple, ForumDataItem.class, FroumDataView.class);
          adapter.param("circle_id",circleId);
          adapter.param("fid",fid);
          adapter.setDataBuilder(new DataPage.DataBuilder() {
              @Override
              public List buildList(Result result, int page) {
                  JSONArray jsonArray = null;
                  if (result.success()) {
                      jsonArray = result.json().getJSONArray("list");
                      if(jsonArray.size()>0){
                          // Only page 1 sets the wrap layout. An untagged first item with
                          // style_type weibo gets _type weibo and the dataview_wrap_layout_q
                          // wrapper, any other untagged first item clears the wrapper with (0,0),
                          // and a first item that already has _type leaves the wrapper unchanged.
                          if(page == 1){
                              JSONObject showItemJo = jsonArray.getJSONObject(0);
                              if(showItemJo.getString("_type")==null){
                                  if(showItemJo.getString("style_type")!=null && showItemJo.getString("style_type").equals("weibo")){
                                      showItemJo.put("_type","weibo");
                                      adapter.setWrapLayout(R.layout.dataview_wrap_layout_q,R.id.container);
                                  }else{
                                      adapter.setWrapLayout(0,0);
                                  }
                              }
                          }
                          // On non-flow pages each untagged item gets a _type: weibo, friends and
                          // friends_comment map to themselves, while normal, title_des and any
                          // other value map to normal.
                          if(!result.json().getString("style_type").equals("flow")){
                              for(int i=0;i<jsonArray.size();i++){
                                  JSONObject showItemJo = jsonArray.getJSONObject(i);
                                  if(showItemJo.getString("_type")==null){
                                      String style_type = SafeJsonUtil.getString(showItemJo, "style_type");
                                      switch (style_type){
                                          case "weibo":
                                              showItemJo.put("_type","weibo");
                                              break;
                                          case "friends":
                                              showItemJo.put("_type","friends");
                                              break;
                                          case "normal":
                                          case "title_des":
                                              showItemJo.put("_type","normal");
                                              break;
                                          case "friends_comment":
                                              showItemJo.put("_type","friends_comment");
                                              break;
                                          default:
                                              showItemJo.put("_type","normal");
                                              break;
                                      }
                                  }
                              }
                          }else{
                              JSONArray array = new JSONArray();
                              // Fill up the last flow row if it holds only one item
                              try {
                                  // If the adapter's last entry is a ForumDataItem whose flow row
                                  // holds one item, this page's first item completes that row and
                                  // is removed from jsonArray. For example, if the previous page
                                  // ended in rows of 2, 2 and 1, the first new item fills the
                                  // third row. Any exception, such as a failed cast, is swallowed
                                  // and pairing goes on with the page unchanged.
                                  if (adapter.getValues().size() > 0
                                          && ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ForumDataItem
                                          && ((ForumDataItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().size() == 1) {
                                      ((ForumDataItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getFlowItem().add(JSON.parseObject(jsonArray.getJSONObject(0).toJSONString(), ForumDataItem.FlowItemBean.class));
                                      jsonArray.remove(0);
                                  }
                              } catch (Exception e) {
                              }
                              // startPosition always ends up 0: the loop sets it to 0 on its first
                              // pass, and an array emptied by the top-up starts at size 0.
                              int startPosition = jsonArray.size();
                              for(int i=0;i<jsonArray.size();i++){
                                  jsonArray.getJSONObject(i);
                                  startPosition = i;
                                  break;
                              }
                              // Pairs items into rows of two; for an odd count the bound grows by
                              // one so the last single item still gets a row. For example, 5 items
                              // give bound 6, so i takes 0, 2 and 4, and row three holds only item
                              // 4 because the i+1 check skips index 5.
                              for (int i = startPosition; i < jsonArray.size() + (jsonArray.size() - startPosition) % 2; i = i + 2) {
                                  JSONObject jo = new JSONObject();
                                  JSONArray ziArray = new JSONArray();
                                  array.add(jo);
                                  jo.put("flow_item", ziArray);
                                  ziArray.add(jsonArray.getJSONObject(i));
                                  if ((i + 1) < jsonArray.size())
                                      ziArray.add(jsonArray.getJSONObject(i + 1));
                              }
                              // The paired rows replace the raw list, so each ForumDataItem parsed
                              // from a flow page is one row whose flow_item holds one or two
                              // entries.
                              jsonArray = array;
                          }
                          return TypeBean.parseList(jsonArray.toJSONString(), ForumDataItem.class);
                      }

                  }
                  return null;
              }
          });
          listview.setBackgroundResource(R.color.white);
          adapter.next();
          listview.setAutoLoad();
          listview.setAdapter(adapter);
      }
      return view;
  }
}
