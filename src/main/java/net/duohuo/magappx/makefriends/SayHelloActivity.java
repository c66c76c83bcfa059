/*
 * Shows another user's profile card and lets the viewer pay to open a chat with them. After
 * payment it plays a "pair success" animation and enables a start-chat button that opens a chat
 * URL. `onCreate` sends two independent requests: one fills `friendsIndexBean` (background, price
 * prompt, own avatar) and the other fills `listItem` (the other user's profile, shown as a card).
 * `toPayClick` asks the server how to pay: `pay_type` "1" unlocks at once, while "2" opens a cash
 * payment window whose success callback does the same. Both paths set `chatUrl` and call
 * `setShowHide`. Leaving through the back key or the left button fires a "finish" event before
 * finishing.
 */
package net.duohuo.magappx.makefriends;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayInfo;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.common.view.RoundImageView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.makefriends.LayoutManager.OverLayCardLayoutManager;
import net.duohuo.magappx.makefriends.adapter.SayHelloCardAdapter;
import net.duohuo.magappx.makefriends.model.CashPayBean;
import net.duohuo.magappx.makefriends.model.MakeFriendsIndexBean;
import net.duohuo.magappx.makefriends.model.MakeFriendsListItem;

@SchemeName("datingChatPay")
public class SayHelloActivity extends MagBaseActivity {

  @BindView(R.id.recycler)
  RecyclerView recyclerV;
  @BindView(R.id.bottom)
  View bottomV;
  @BindView(R.id.title_view)
  View titleView;
  @BindView(R.id.left_head)
  RoundImageView leftHead;
  @BindView(R.id.right_head)
  RoundImageView rightHead;
  @BindView(R.id.pair_success_text)
  TextView pairSuccessText;
  @BindView(R.id.connect)
  TextView contentV;
  @BindView(R.id.pair_success_img)
  ImageView pairSuccessImg;
  @BindView(R.id.pair_success)
  View pairSuccessV;
  @BindView(R.id.makefriend_bg)
  FrescoImageView makefriendbgV;
  @BindView(R.id.bg_img)
  FrescoImageView bgImg;
  @BindView(R.id.pair_success_like)
  ImageView pairSuccessLike;
  @BindView(R.id.layout_popu)
  ViewGroup layoutPopuV;
  @BindView(R.id.start_chat)
  TextView startChat;
  /**
   * The other user's id, read from the launch extras. It is sent as `user_id` both for the profile
   * request and for the pay request.
   */
  @Extra
  String userId;
  UserPreference preference;
  /**
   * Stays null until the profile request succeeds. The pay paths check it before loading the
   * right-hand avatar.
   */
  MakeFriendsListItem listItem;
  SayHelloCardAdapter adapter;
  /**
   * Stays null until the index request succeeds. `setShowHide` checks it before loading the
   * viewer's own avatar.
   */
  MakeFriendsIndexBean friendsIndexBean;
  /**
   * Set only after a successful unlock. While it is null, tapping start chat does nothing.
   */
  String chatUrl;
  /**
   * Kept in a field because the payment window's success callback reads the chat URL from it after
   * `toPayClick` has returned.
   */
  CashPayBean cashPayBean;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.say_hello_activity);
    // The pair-success panel stays hidden until a payment completes.
    pairSuccessV.setVisibility(View.GONE);
    preference = Ioc.get(UserPreference.class);
    bgImg.setBackground(ContextCompat.getDrawable(getActivity(), R.color.mark));
    ViewGroup.LayoutParams params = layoutPopuV.getLayoutParams();
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    // Integer math, multiplying before dividing: on a 1080 px wide screen, 1080 × 25 = 27000, and
    // 27000 / 32 = 843 px.
    params.width = IUtil.getDisplayWidth() * 25 / 32;
    layoutPopuV.setLayoutParams(params);
    // The two requests run independently and either may finish first, so code elsewhere
    // null-checks both results.
    Net net = Net.url(API.MakeFriends.makeFriendsIndex);
    net.showProgress(false);
    net.get(new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if (result.success()) {
          friendsIndexBean = JSON.parseObject(result.getData().toJSONString(), MakeFriendsIndexBean.class);
          friendsIndexBean.isInfoPerfect();
          makefriendbgV.loadView(friendsIndexBean.getIndexBg(), R.color.make_friend_bg);
          String firstTip = "土豪任性，打赏";
          // The prompt is the lead text, then the pay value, then a unit, then a closing phrase.
          // The unit is the coin name when the pay type is "1" and a literal currency word
          // otherwise.
          SpannableString spannableString = new SpannableString(firstTip + friendsIndexBean.getPayValue() + ("1".equals(friendsIndexBean.getPayType()) ? friendsIndexBean.getGoldName() : "元") + "，即可直接与TA对话");
          ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.red));
          // The red span covers exactly the pay value characters. The lead text is 7 characters
          // long, so a value of "12" gets span [7, 9).
          spannableString.setSpan(foregroundColorSpan, firstTip.length(), firstTip.length() + friendsIndexBean.getPayValue().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
          contentV.setText(spannableString);
        }
      }
    });
    Net nets = Net.url(API.MakeFriends.makeFriendsHiUser);
    nets.showProgress(false);
    nets.param("user_id", userId);
    nets.get(new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if (result.success()) {
          listItem = JSON.parseObject(result.getData().toJSONString(), MakeFriendsListItem.class);
          setTitle(listItem.getNickname() + "的资料");
          // The card list is set up only once the profile arrives. Until then the RecyclerView has
          // no layout manager or adapter.
          recyclerV.setLayoutManager(new OverLayCardLayoutManager());
          adapter = new SayHelloCardAdapter(getActivity(), listItem);
          recyclerV.setAdapter(adapter);
        }
      }
    });

  }

  @OnClick(R.id.start_pay)
  public void toPayClick() {
    Net net = Net.url(API.MakeFriends.makeFriendsPayHiPair);
    net.showProgress(false);
    net.param("user_id", userId);
    net.get(new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if (result.success()) {
          // `pay_type` "1" means the server completed the unlock without a payment window, so the
          // success view is shown immediately.
          if ("1".equals(result.getData().getString("pay_type"))) {
            // On this path the chat URL comes from the profile item, and stays null if the profile
            // has not loaded yet.
            chatUrl = listItem == null ? null : listItem.getChatUrl();
            // Broadcasts `paySuccess` so other listeners on the event bus can react to the unlock.
            Ioc.get(EventBus.class).fireEvent("paySuccess");
            bgImg.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white_transparent));
            setShowHide();
            if (listItem != null) {
              // The right-hand avatar uses the first slide image of the other user's profile.
              rightHead.loadView(listItem.getSlideImageArr().get(0).getUrl(), R.drawable.default_user, true);
            }
          }
          if ("2".equals(result.getData().getString("pay_type"))) {
            // `pay_type` "2" is a cash payment. The response is parsed into `CashPayBean` and
            // copied field by field into the PayInfo that the payment window consumes.
            cashPayBean = JSON.parseObject(result.getData().toJSONString(), CashPayBean.class);
            PayInfo payInfo = new PayInfo();
            payInfo.setTitle(cashPayBean.getTitle());
            payInfo.setDes(cashPayBean.getDesc());
            // The money arrives as a string. A value that is not a number throws
            // NumberFormatException here, before any window opens.
            payInfo.setMoney(Float.parseFloat(cashPayBean.getMoney()));
            // Only the first offered pay way is passed on.
            payInfo.setPayWay(cashPayBean.getPayWay().get(0));
            payInfo.setNotifyUrl(cashPayBean.getNotifyUrl());
            payInfo.setOrderNum(cashPayBean.getOrderNum());
            payInfo.setUnionOrderNum(cashPayBean.getUnionOrderNum());
            payInfo.setType(cashPayBean.getType());
            PayPopWindow payPopWindow = new PayPopWindow(getActivity(), payInfo);
            payPopWindow.setPayCallBack(new MagPayer.PayCallBack() {
              @Override
              public void onFail(int why, String erroText) {

              }

              @Override
              public void onSuccess() {
                Ioc.get(EventBus.class).fireEvent("paySuccess");
                bgImg.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white_transparent));
                if (listItem != null) {
                  rightHead.loadView(listItem.getSlideImageArr().get(0).getUrl(), R.drawable.default_user, true);
                }
                // On the cash path the chat URL is taken from the payment response, not from the
                // profile.
                chatUrl = cashPayBean.getChatUrl();
                setShowHide();
              }
            });
            payPopWindow.show(getActivity());
          }
        }
      }
    });
  }

  /**
   * Switches the screen from the card view to the pair-success panel. It hides the popup, title,
   * bottom bar and card list, then slides the two avatars in from opposite sides. When the slide
   * ends it pulses the pair image and pops in the like icon and the start-chat button.
   */
  public void setShowHide() {
      if (friendsIndexBean != null) {
        leftHead.loadView(friendsIndexBean.getAuthHead(), R.drawable.default_user, true);
      }
      layoutPopuV.setVisibility(View.GONE);
      titleView.setVisibility(View.GONE);
      bottomV.setVisibility(View.GONE);
      recyclerV.setVisibility(View.GONE);
      pairSuccessV.setVisibility(View.VISIBLE);
      pairSuccessLike.setVisibility(View.GONE);
      startChat.setVisibility(View.GONE);
      //左右偏移后上下缩放动画
      int w = IUtil.getDisplayWidth() + IUtil.dip2px(getActivity(),10);
      float leftHeadCurTranslationX = leftHead.getTranslationX();
      // The left head moves from an absolute −w/2 back to its current offset. The right head
      // starts w/2 to the right of its current offset and returns to it.
      ObjectAnimator leftHeadAnimator = ObjectAnimator.ofFloat(leftHead, "translationX", -w / 2f, leftHeadCurTranslationX);
      float rightHeadCurTranslationX = rightHead.getTranslationX();
      ObjectAnimator rightHeadAnimator = ObjectAnimator.ofFloat(rightHead, "translationX", w / 2f + rightHeadCurTranslationX, rightHeadCurTranslationX);
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.play(leftHeadAnimator).with(rightHeadAnimator);
      animatorSet.setDuration(400);
      animatorSet.start();
      // Adding the listener after `start` still catches the end, because the end is reported on a
      // later frame.
      animatorSet.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
          // Scales 1 → 1.1 → 1 on both axes, a short pulse that ends at normal size.
          ObjectAnimator pairSuccessImgTextAnimatorY = ObjectAnimator.ofFloat(pairSuccessImg, "scaleY", 1f, 1.1f, 1f);
          ObjectAnimator pairSuccessImgTextAnimatorX = ObjectAnimator.ofFloat(pairSuccessImg, "scaleX", 1f, 1.1f, 1f);
          AnimatorSet pairSuccessImgTextAnimator = new AnimatorSet();
          pairSuccessImgTextAnimator.play(pairSuccessImgTextAnimatorY).with(pairSuccessImgTextAnimatorX);
          pairSuccessImgTextAnimator.setDuration(200);
          pairSuccessImgTextAnimator.start();
          // Made visible just before scaling from 0, so the icon grows in rather than appearing at
          // full size.
          pairSuccessLike.setVisibility(View.VISIBLE);
          ObjectAnimator pairSuccessLikeAnimatorY = ObjectAnimator.ofFloat(pairSuccessLike, "scaleY", 0f, 1f);
          ObjectAnimator pairSuccessLikeAnimatorX = ObjectAnimator.ofFloat(pairSuccessLike, "scaleX", 0f, 1f);
          AnimatorSet anset = new AnimatorSet();
          anset.play(pairSuccessLikeAnimatorY).with(pairSuccessLikeAnimatorX);
          anset.setDuration(200);
          anset.start();
          // The start-chat button was hidden at the beginning of `setShowHide` and comes back only
          // after the slide completes.
          startChat.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
      });
  }


  @OnClick(R.id.start_chat)
  public void startChatClick(View v) {
    // `chatUrl` is null until an unlock succeeds, so taps before that are ignored.
    if (chatUrl != null) {
      UrlScheme.toUrl(getActivity(), chatUrl);
    }
  }

  @OnClick(R.id.left)
  public void finishActivity() {
    // Fires `finish` before closing so other listeners on the event bus can react as this screen
    // goes away.
    Ioc.get(EventBus.class).fireEvent("finish");
    finish();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key follows the same path as the left button. Returning true consumes the key, so
    // the default back handling is skipped.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      Ioc.get(EventBus.class).fireEvent("finish");
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
