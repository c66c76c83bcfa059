/*
 * Shows the users who rewarded a post on the detail page and opens the reward dialog. bindView
 * rebuilds every row from the given RewardInfo list each time it runs. With more than six entries
 * it shows only the first six plus a footer that switches between the short and full list, using
 * the isShowMore field as the switch state. The reward button goes through login first and then
 * builds the dialog from a reward_types array read via get. Tapping an avatar opens that user's
 * home page using the user id stored as the view's tag.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.RewardInfo;
import net.duohuo.magappx.circle.show.model.RewardTypes;
import net.duohuo.magappx.circle.show.view.RewardBottomDialog;
import net.duohuo.magappx.main.login.UserApi;

/**
 * 详情页打赏列表显示
 */
public class ShowRewardDataView extends DataView<List<RewardInfo>> {

    @BindView(R.id.reward_tips)
    TextView rewardTips;
    @BindView(R.id.reward_pay)
    TextView rewardPay;
    @BindView(R.id.reward_layout)
    LinearLayout rewardLayout;
    @BindView(R.id.reward_all_layout)
    LinearLayout rewardAllLayout;

    /**
     * Holds the inner row layout of each reward entry in list order; the footer click re-adds rows
     * from here, so it is rebuilt on every bindView.
     */
    private List<LinearLayout> viewList = new ArrayList<>();

    /**
     * Only the footer click flips this field and bindView never resets it, so a later bind keeps
     * the last switch state.
     */
    private boolean isShowMore=true;//为true时点击展开全部打赏列表

    public ShowRewardDataView(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.show_detail_reward, null);
        setView(v);
    }


    @OnClick(R.id.reward_pay)
    void onClick() {
        // afterLogin receives context cast to Activity, so this view must be created with an
        // Activity context or the cast throws.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {

                // If no reward_types array was stored on this view, nothing happens after login;
                // otherwise it is re-serialised to JSON text to get a typed RewardTypes list.
                JSONArray jsonArray = (JSONArray) get("reward_types");
                if (jsonArray != null) {
                    List<RewardTypes> rewardTypes = JSON.parseArray(jsonArray.toJSONString(), RewardTypes.class);
                    RewardBottomDialog bottomDialog = new RewardBottomDialog(context, rewardTypes);
                    bottomDialog.show();
                }
            }
        });
    }


    @Override
    public void bindView(List<RewardInfo> item) {
        if (item != null) {
            // An empty list hides the container; the rebuild below still runs and adds nothing.
            rewardLayout.setVisibility(item.size() > 0 ? View.VISIBLE : View.GONE);

            String reason = (String) get("reason");
            rewardTips.setText(reason);
            // The tip line appears only when a non-empty reason was stored.
            rewardTips.setVisibility(TextUtils.isEmpty(reason) ? View.GONE : View.VISIBLE);

            // crownLength starts at the list size and drops by one per row, so it equals the size
            // only on the first row. The crown shows only on the first entry, and only if its
            // reward type is 1. Example: types 1,1,0 give visible, invisible, invisible.
            int crownLength = item.size();
            // This local shadows the field: it only decides the initial layout, while the field
            // tracks the footer's state.
            boolean isShowMore = item.size() > 6;//超过6个人显示下拉显示剩余的View
            // With six or fewer entries lineLength counts down so the last row has no bottom
            // divider. Example: for 3 entries the values after decrement are 2,1,0, giving
            // visible, visible, gone. With more than six, dividers stay as inflated.
            int lineLength = item.size();
            // Both the cached rows and the container are cleared first so rebinding does not
            // duplicate entries.
            viewList.clear();
            rewardLayout.removeAllViews();
            for (RewardInfo rewardInfo : item) {
                View view = LayoutInflater.from(context).inflate(R.layout.show_item_reward, null);
                LinearLayout childRewardLayout = (LinearLayout) view.findViewById(R.id.child_reward_layout);
                TextView rewardName = (TextView) view.findViewById(R.id.reward_name);
                FrescoImageView rewardAvatar = (FrescoImageView) view.findViewById(R.id.reward_avatar);
                FrescoImageView headTag = (FrescoImageView) view.findViewById(R.id.head_tag);
                TextView rewardContent = (TextView) view.findViewById(R.id.reward_content);
                TextView rewardMoney = (TextView) view.findViewById(R.id.reward_money);
                TextView rewardTime = (TextView) view.findViewById(R.id.reward_time);
                LinearLayout crownLayout = (LinearLayout) view.findViewById(R.id.reward_crown_layout);
                // INVISIBLE keeps the crown's space in the row, unlike GONE.
                crownLayout.setVisibility(crownLength == item.size() && rewardInfo.getReward_type() == 1 ? View.VISIBLE : View.INVISIBLE);
                crownLength--;
                View line = (View) view.findViewById(R.id.reward_bottom_line);
                if (!isShowMore) {
                    lineLength--;
                    line.setVisibility(lineLength > 0 ? View.VISIBLE : View.GONE);
                }
                rewardName.setText(rewardInfo.getName());
                rewardAvatar.loadView(rewardInfo.getHead(), R.color.image_def, true);
                if (TextUtils.isEmpty(rewardInfo.getCertPicUrl())) {
                    headTag.setVisibility(View.GONE);
                } else {
                    headTag.setVisibility(View.VISIBLE);
                    headTag.loadView(rewardInfo.getCertPicUrl(), R.color.image_def, true);
                }
                // The user id goes on the avatar's tag so the shared listener class can read it
                // back on click.
                rewardAvatar.setTag(rewardInfo.getUser_id());
                rewardAvatar.setOnClickListener(new AvatarOnClickListener());
                rewardContent.setText(rewardInfo.getRemark());
                rewardMoney.setText(rewardInfo.getReward_value());
                rewardTime.setText(rewardInfo.getReward_time_str());
                // The row stored and later added to rewardLayout is the child_reward_layout view,
                // not the inflated root.
                viewList.add(childRewardLayout);
            }

            //如果超过6个，默认显示6个，其他展开
            if (isShowMore) {
                // Indices 0 to 5 exist because this branch needs more than six entries.
                for (int i = 0; i < 6; i++) {
                    rewardLayout.addView(viewList.get(i));
                }

                View bottomView = LayoutInflater.from(context).inflate(R.layout.show_bottom_reward, null);
                LinearLayout bottomRewardLayout = (LinearLayout) bottomView.findViewById(R.id.bottom_reward_layout);
                TextView moreV = (TextView) bottomView.findViewById(R.id.reward_more);
                ImageView moreIcon = (ImageView) bottomView.findViewById(R.id.reward_more_icon);

                moreIcon.setBackground(context.getResources().getDrawable(R.drawable.arrow_small_down));

                // The footer reports the full count; 9 entries gives 共有9位网友打赏.
                moreV.setText("共有" + item.size() + "位网友打赏");
                rewardLayout.addView(bottomRewardLayout);
                bottomView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        rewardLayout.removeAllViews();
                        // Reads the field, not the local. If it is true, all rows are shown with
                        // an up arrow and it is set false; otherwise the list collapses to six
                        // rows with a down arrow and it is set true. The footer is re-added last
                        // each time so it stays below the rows.
                        if (ShowRewardDataView.this.isShowMore) {
                            for (LinearLayout childRewardLayout : viewList) {
                                rewardLayout.addView(childRewardLayout);
                            }
                            moreIcon.setBackground(context.getResources().getDrawable(R.drawable.arrow_small_up));
                            rewardLayout.addView(bottomRewardLayout);
                            ShowRewardDataView.this.isShowMore = false;
                        } else {
                            for (int i = 0; i < 6; i++) {
                                rewardLayout.addView(viewList.get(i));
                            }
                            moreIcon.setBackground(context.getResources().getDrawable(R.drawable.arrow_small_down));
                            rewardLayout.addView(bottomRewardLayout);
                            ShowRewardDataView.this.isShowMore = true;
                        }
                    }
                });

            }else{
                // Six or fewer entries: every row is added and no footer is shown.
                for (LinearLayout childRewardLayout : viewList) {
                    rewardLayout.addView(childRewardLayout);
                }
            }
        }
    }

    private class AvatarOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Avatars with no user id tag do nothing on click.
            if (v.getTag() != null) {
                UrlSchemeProxy.userHome(context).userId(v.getTag()).go();
            }
        }
    }
}
