/*
 * Shows a circle header built from a ThreadCircle: icon, name, info, short description, a join
 * button, up to three moderator avatars and up to four active-user avatars. The constructor
 * inflates the layout and passes it to setView. The annotated fields are filled by
 * FroumListHeadDataView_ViewBinding. bindView copies the data into them, reading moderators and
 * fans from the first element of getMember(). Tapping the join button requires login and posts a
 * follow or unfollow request for the circle's id. On success it flips the joined flag, fires
 * "circle_join_change" on the EventBus and calls notifyChange.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.main.login.UserApi;

public class FroumListHeadDataView extends DataView<ThreadCircle> {

  @BindView(R.id.store_name)
  TextView title;//名称
  @BindViews({R.id.head1, R.id.head2, R.id.head3, R.id.head4})
  FrescoImageView[] head;//头像
  @BindView(R.id.leav)
  FrescoImageView leav; //等级
  @BindView(R.id.is_add)
  TextView isAdd;
  @BindView(R.id.infor)
  TextView inforV; //信息
  @BindView(R.id.des)
  TextView des;//简介
  @BindView(R.id.moderators_view)//版主背景栏
  View moderatorsView;
  @BindView(R.id.active_user)//活跃用户栏
  View activeUserView;
  @BindView(R.id.moderators_count)
  TextView moderatorsCount;//版主人数或名称
  @BindViews({R.id.user_head1, R.id.user_head2, R.id.user_head3})
  FrescoImageView[] userHead;//版主头像
  @BindView(net.duohuo.core.R.id.icon)
  FrescoImageView icon;


  public FroumListHeadDataView(final Context context) {
    super(context);
    // With a null parent, the layout params set on the layout's root are not applied when it is
    // inflated.
    View view = LayoutInflater.from(context)
            .inflate(R.layout.fourm_head_view, null);
    setView(view);

  }

  @Override
  public void bindView(final ThreadCircle t) {

    // A circle id of 0 hides the join button, and any other id shows it.
    if (t.getId() == 0) {
      isAdd.setVisibility(View.GONE);
    } else {
      isAdd.setVisibility(View.VISIBLE);
    }
    icon.loadView(t.getIcon(), R.color.image_def);
    title.setText(t.getName());
    leav.setVisibility(View.GONE);
    inforV.setText(t.getInfo());
    // An empty or null short description hides the des view. The text is still set either way.
    des.setVisibility(TextUtils.isEmpty(t.getSimpleDes()) ? View.GONE : View.VISIBLE);
    des.setText(t.getSimpleDes());
    if (t.isJoined()) {
      isAdd.setText("已加入");
      isAdd.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light));
      isAdd.setBackgroundResource(R.drawable.btn_round_grey_border);
    } else {
      isAdd.setText("加入");
      isAdd.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
      isAdd.setBackgroundResource(R.drawable.bg_round_link);
    }

    //版主
    if (t.getMember().get(0) != null && t.getMember().get(0).getModerators() != null && t.getMember().get(0)
            .getModerators().size() > 0) {
      List<ThreadCircle.Member.Moderators> list = t.getMember().get(0).getModerators();
      int count = 3;
      if (list.size() <= 3) {
        count = list.size();
      }
      moderatorsView.setVisibility(View.VISIBLE);
      for (int i = 0; i < count; i++) {
        userHead[i].setVisibility(View.VISIBLE);
        userHead[i].loadView(list.get(i).getHead(), R.color.image_def, true);
      }
      // Slots past count are hidden so that a rebind with fewer moderators does not leave avatars
      // from earlier data visible.
      for (int i = count; i < userHead.length; i++) {
        userHead[i].setVisibility(View.GONE);
      }
      if (list.size() == 1) {
        moderatorsCount.setText(list.get(0).getName());
      } else {
        moderatorsCount.setText(list.size() + "");

      }
      // The active-user bar gets 10dp of vertical padding only when the moderator bar is visible,
      // and 10dp on all four sides when it is hidden.
      activeUserView.setPadding(0, IUtil.dip2px(context, 10), 0, IUtil.dip2px(context, 10));
    } else {
      moderatorsView.setVisibility(View.GONE);
      activeUserView
              .setPadding(IUtil.dip2px(context, 10), IUtil.dip2px(context, 10), IUtil.dip2px(context, 10),
                      IUtil.dip2px(context, 10));
    }

    //用户列表
    List<ThreadCircle.Member.FansList> itemUserList =
            t.getMember().get(0) == null ? null : t.getMember().get(0).getFansList();
    // Fans are capped at 4, the length of head. With 6 fans, head[0] to head[3] show. With 2,
    // head[0] and head[1] show and the other two are hidden. If the list is null, the avatars keep
    // whatever state they had before.
    if (itemUserList != null) {
      int count;
      if (t.getMember().get(0).getFansList().size() > 4) {
        count = 4;
      } else {
        count = t.getMember().get(0).getFansList().size();
      }
      for (int i = 0; i < count; i++) {
        head[i].loadView(itemUserList.get(i).getHead(), R.drawable.default_avatar, true);
        head[i].setVisibility(View.VISIBLE);
      }
      for (int i = count; i < head.length; i++) {
        head[i].setVisibility(View.GONE);
      }
    }

    // The listener is replaced on each bind and captures t, so it opens the member list with the
    // circle id and fid of the data most recently bound.
    activeUserView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UrlSchemeProxy.threadMember(context).circle_id(t.getId()).fid(t.getFid()).go();
      }
    });

  }

  @OnClick(R.id.is_add)
  public void isAddClick(){
    // The cast requires the context to be an Activity. The request is sent only from the login
    // callback.
    UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
      @Override
      public void onLogin() {
        String addUrl = "";
        Net net;
        // getData() is read when the callback runs. An already-joined circle uses the unfollow
        // endpoint, and any other circle uses the follow endpoint.
        if(getData().isJoined()){
          addUrl = "https://app.example/mag/circle/v1/show/circleCancleAttention";
        }else{
          addUrl = "https://app.example/mag/circle/v1/show/circleAttention";
        }

        net = Net.url(addUrl);
        net.param("circle_id",getData().getId());
        net.post(new Task<Result>() {
          @Override
          public void onResult(Result result) {
            // On failure nothing changes, so the button keeps its old label. On success the joined
            // flag is flipped before the event and notifyChange, so anything reading getData()
            // afterwards sees the new value.
            if (result.success()) {
              getData().setJoined(!getData().isJoined());
              EventBus eventBus = Ioc.get(EventBus.class);
              eventBus.fireEvent("circle_join_change");
              notifyChange();
            }
          }
        });
      }
    });
  }
}
