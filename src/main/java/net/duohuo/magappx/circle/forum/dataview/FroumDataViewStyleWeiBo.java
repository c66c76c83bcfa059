/*
 * Renders one forum thread as a list row: avatar with optional certification and medal badges,
 * user name, group icon, time, title, up to three picture or video thumbnails, reply count and
 * like state. The constructor inflates the layout, sizes the three grid cells and keeps the cells
 * and their play icons in parallel arrays. bindView fills them from a ForumDataItem and keeps that
 * item in threadContent. click dispatches taps by view id: it opens the thread, the author's page,
 * a video player, a photo pager, the reply page or a share window, or toggles a like once the user
 * is logged in. Each thumbnail's tag, set in bindView, is what click later reads to tell a video
 * from a photo and which one was tapped.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.listener.GifsControllerListener;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.videoplay.VideoPicActivity;

public class FroumDataViewStyleWeiBo extends DataView<ForumDataItem> {

  @BindView(R.id.head)
  FrescoImageView headV;

  @BindView(R.id.head_tag)
  FrescoImageView headTag;

  @BindView(R.id.user_name)
  TextView userNameV;

  @BindView(R.id.sex)
  SimpleDraweeView sexV;

  @BindView(R.id.medal)
  SimpleDraweeView medalV;

  @BindView(net.duohuo.core.R.id.time)
  TextView timeV;

  @BindView(net.duohuo.core.R.id.title)
  TextView titleV;


  @BindView(R.id.pic_box)
  LinearLayout layoutPicBoxV;

  @BindView(R.id.pic_layout_single_pic)
  FrescoImageView bigPicV;

  @BindView(R.id.pic_layout_picboxs)
  LinearLayout picBoxV;

  @BindView(R.id.video_play)
  ImageView imageViewV;

  @BindView(R.id.pic_layout_single_play_1)
  ImageView imageView1V;

  @BindView(R.id.pic_layout_single_play_2)
  ImageView imageView2V;

  @BindView(R.id.pic_layout_single_play_3)
  ImageView imageView3V;

  @BindView(R.id.pic1)
  FrescoImageView pic1V;

  @BindView(R.id.pic2)
  FrescoImageView pic2V;

  @BindView(R.id.pic3)
  FrescoImageView pic3V;

  @BindView(R.id.click_number)
  TextView clickNumberV;

  @BindView(R.id.share)
  LinearLayout shareV;

  @BindView(R.id.comment)
  LinearLayout comment;

  @BindView(R.id.thumbs_up)
  LinearLayout thumbsUp;

  @BindView(R.id.applaudicon)
  ImageView zanV;

  @BindView(R.id.pic_zan)
  TextView numnberZan;

  /**
   * Side length in pixels of each of the three square grid thumbnails, computed in setPic; height
   * is always set equal to width.
   */
  int width;

  int height;

  /**
   * Built anew on each share tap from the item's first share entry, then handed to the popup by
   * setShare.
   */
  Share share;

  @Inject
  UserPreference preference;

  /**
   * 当前主题内容
   */
  ForumDataItem threadContent;
  SharePopWindow window;
  Context contextV;
  /**
   * The same object as contextV, cast in the constructor; the share popup is given it as a
   * MagBaseActivity.
   */
  MagBaseActivity activity;


  /**
   * Grid cells and their play-icon overlays in slot order, so slot i of one array matches slot i
   * of the other in bindView.
   */
  FrescoImageView[] picVs;
  ImageView[] videoPlay;

  /**
   * The context must be a MagBaseActivity, or the cast throws ClassCastException. The steps run in
   * order: inflate and set the layout, size the cells, then build the arrays. The arrays copy the
   * current field values, so building them before the fields hold views would store nulls.
   */
  public FroumDataViewStyleWeiBo(Context context) {
    super(context);
    contextV = context;
    activity = (MagBaseActivity) context;
    View view = LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null);
    setView(view);
    setPic();
    picVs = new FrescoImageView[]{pic1V, pic2V, pic3V};
    videoPlay = new ImageView[]{imageView1V, imageView2V, imageView3V};
  }

  public void setPic() {
    // For example, a display width of 1080 with a 90 px margin from dip2px gives (1080 - 90) / 3 =
    // 330 px for each square cell.
    width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
    height = width;
    layoutPic(pic1V, width, height);
    layoutPic(pic2V, width, height);
    layoutPic(pic3V, width, height);
    // Each thumbnail, including the large single view, gets its own GifsControllerListener bound
    // to that same view.
    bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
    pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
    pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
    pic3V.setControllerListener(new GifsControllerListener(pic3V, context));
  }

  /**
   * Writes the size into the view's existing layout params and also through setWidthAndHeight. It
   * relies on the view already having params from its parent in the inflated layout.
   */
  public void layoutPic(FrescoImageView imageView, int width, int height) {
    ViewGroup.LayoutParams params = imageView.getLayoutParams();
    params.width = width;
    params.height = height;
    imageView.setWidthAndHeight(width, height);
    imageView.setLayoutParams(params);
  }

  /**
   * Keeps the item in threadContent because click and the like callback read it later.
   */
  @Override
  public void bindView(ForumDataItem forumDataItem) {
    threadContent = forumDataItem;
    headV.loadView(forumDataItem.getUserHead(), R.drawable.default_avatar, true);

    // With no user object both badges are hidden, so none is left over from an earlier bind.
    if (forumDataItem.getUser() != null) {
      if (TextUtils.isEmpty(forumDataItem.getUser().getCertPicUrl())) {
        headTag.setVisibility(View.GONE);
      } else {
        headTag.setVisibility(View.VISIBLE);
        headTag.loadView(forumDataItem.getUser().getCertPicUrl(), R.color.image_def);
      }

      if (!TextUtils.isEmpty(forumDataItem.getUser().getMedalPicUrl())) {
        medalV.setVisibility(View.VISIBLE);
        FrescoResizeUtil.loadPic(medalV, API.fixUrl(forumDataItem.getUser().getMedalPicUrl()));
      } else {
        medalV.setVisibility(View.GONE);
      }
    } else {
      headTag.setVisibility(View.GONE);
      medalV.setVisibility(View.GONE);
    }

    userNameV.setText(forumDataItem.getUserName());
    FrescoResizeUtil.loadPic(sexV, API.fixUrl(forumDataItem.getGroup_ico_src()));
    timeV.setText(forumDataItem.getLastpost());

    titleV.setText(forumDataItem.getTitleSpannable());

    List<ForumDataItem.PicsData> pics = forumDataItem.getPics();

    // Resets every slot first, so slots this item does not fill don't keep images or play icons
    // from an earlier bind.
    for (int j = 0; j < 3; j++) {
      // INVISIBLE rather than GONE keeps the empty cell's space, so two images still take a third
      // of the width each.
      picVs[j].setVisibility(View.INVISIBLE);
      videoPlay[j].setVisibility(View.GONE);
    }
    // A null or empty list hides the whole picture area.
    if (pics == null || pics.size() == 0) {
      layoutPicBoxV.setVisibility(View.GONE);
      picBoxV.setVisibility(View.GONE);
    } else {
      layoutPicBoxV.setVisibility(View.VISIBLE);
      picBoxV.setVisibility(View.VISIBLE);

      // At most three items are shown; for example, five pictures fill only slots 0 to 2.
      int size = pics.size() > 3 ? 3 : pics.size();
      for (int i = 0; i < size; i++) {
        // 单张图片
        if (pics.size() == 1) {
          // With exactly one item the large single view is used and the grid is hidden. Tag 4
          // marks a video at position 0, and tag 0 marks a photo at position 0.
          bigPicV.setVisibility(View.VISIBLE);

          if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
            imageViewV.setVisibility(View.GONE);
            bigPicV.setTag(0);
          } else {
            imageViewV.setVisibility(View.VISIBLE);
            bigPicV.setTag(4);
          }

          bigPicV.loadView(pics.get(i).getTburl(), R.color.image_def);
          picBoxV.setVisibility(View.GONE);
        } else {
          // With two or three items, each goes to grid slot i. The tag is i for a photo and i + 4
          // for a video; for example, a video in slot 1 gets tag 5, which click maps back to
          // pics.get(1).
          bigPicV.setVisibility(View.GONE);
          imageViewV.setVisibility(View.GONE);
          picBoxV.setVisibility(View.VISIBLE);

          picVs[i].setVisibility(View.VISIBLE);
          picVs[i].loadView(pics.get(i).getTburl(), R.color.image_def);

          if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
            videoPlay[i].setVisibility(View.GONE);
            picVs[i].setTag(i);
          } else {
            videoPlay[i].setVisibility(View.VISIBLE);
            picVs[i].setTag(i + 4);
          }
        }
      }
    }

    // The reply count is compared as a string, so getReplyCount must not be null. The value "0"
    // shows a fixed label in place of a number.
    if (forumDataItem.getReplyCount().equals("0")) {
      clickNumberV.setText("评论");
    } else {
      clickNumberV.setText(forumDataItem.getReplyCount());
    }

    // The icon and the count colour follow the current like flag.
    if (forumDataItem.isApplaud()) {
      zanV.setImageResource(R.drawable.list_weibo_icon_zan_f);
      numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.link));
    } else {
      zanV.setImageResource(R.drawable.list_weibo_icon_zan_n);
      numnberZan.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_light));
    }

    // A zero count shows a fixed label in place of the number.
    if (forumDataItem.getApplaudCount() == 0) {
      numnberZan.setText("赞");
    } else {
      numnberZan.setText("" + threadContent.getApplaudCount());
    }


  }

  @OnClick(R.id.more)
  public void moreClick() {
    showToast("");
  }

  /**
   * Handles taps on the row and its parts. It reads threadContent, so bindView must have run
   * first.
   */
  @OnClick({R.id.top, R.id.head, R.id.pic_layout_single_pic, R.id.pic1, R.id.pic2, R.id.pic3
      , R.id.pic_box, R.id.comment, R.id.share, R.id.thumbs_up})
  public void click(View v) {
    List<ForumDataItem.PicsData> pics = threadContent.getPics();

    switch (v.getId()) {
      // Records the visit with the title and link, then opens the thread link.
      case R.id.top:
      case R.id.pic_box:
        BrowseRecords.browseRecords(getData().getTitle(), this.getData().getLink());
        UrlScheme.toUrl(context, this.getData().getLink());
        break;
      case R.id.head:
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
        break;
      case R.id.pic_layout_single_pic:
      case R.id.pic1:
      case R.id.pic2:
      case R.id.pic3:
        // The tag was set in bindView: values 4 to 6 mean a video at position tag - 4, and lower
        // values mean a photo at that position.
        int index = (int) v.getTag();
        if (index >= 4) {
          String url = "";
          String urlPic = "";
          if (index == 4) {
            url = pics.get(0).getVideoUrl();
            urlPic = pics.get(0).getTburl();
          }
          if (index == 5) {
            url = pics.get(1).getVideoUrl();
            urlPic = pics.get(1).getTburl();
          }
          if (index == 6) {
            url = pics.get(2).getVideoUrl();
            urlPic = pics.get(2).getTburl();
          }
          // The video player receives the video URL together with its thumbnail URL as the cover.
          Intent it = new Intent(context, VideoPicActivity.class);
          it.putExtra("url", url);
          it.putExtra("urlPic", urlPic);
          context.startActivity(it);
          // The zoom transition is applied only when the context is an Activity.
          if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
          }
          break;
        }
        // count is the number of videos in the whole list, and before is the number of videos
        // ahead of the tapped photo. Example: [video, photo, photo], tapping slot 2 gives index 2,
        // count 1 and before 1. The pager gets 2 photos and starts at 1, which is the photo from
        // slot 2.
        int count = 0;
        int before = 0;
        for (int i = 0; i < pics.size(); i++) {
          if (!TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
            count++;
            if (i < index) {
              before++;
            }
          }
        }
        // 浏览图片（不含视频）
        Intent it = new Intent(context, PhotoPagerActivity.class);
        // Only non-video items go to the pager, each with its full URL when present and its
        // thumbnail URL otherwise.
        String[] pic = new String[pics.size() - count];
        int j = 0;
        for (int i = 0; i < pics.size(); i++) {
          if (TextUtils.isEmpty(pics.get(i).getVideoUrl())) {
            if (TextUtils.isEmpty(pics.get(i).getUrl())) {
              pic[j] = pics.get(i).getTburl();
            } else {
              pic[j] = pics.get(i).getUrl();
            }
            j++;
          }
        }

        it.putExtra("pics", pic);
        // The start index given to the pager is the tag minus the number of videos before it.
        it.putExtra("index", index-before);
        context.startActivity(it);
        if (context instanceof Activity) {
          ((Activity) context).overridePendingTransition(R.anim.zoomin, R.anim.alpha_out);
        }
        break;
      case R.id.thumbs_up:
        // The like toggle runs only after login, through UserApi.afterLogin.
        UserApi.afterLogin((Activity) contextV, new UserApi.LoginCallBack() {

          @Override
          public void onLogin() {
            // A fast second tap is dropped, so one press cannot send two toggles.
            if (OnClickUtil.isFastDoubleClick()) {
              return;
            }

            // The endpoint depends on the current state: add when the item is not liked yet,
            // cancel when it is liked.
            String addApplaudUrl = "https://app.example/mag/circle/v1/Forum/contentAddApplaud";
            if (threadContent.isApplaud()) {
              addApplaudUrl = "https://app.example/mag/circle/v1/Forum/contentCancelApplaud";
            }
            Net net = Net.url(addApplaudUrl);
            net.param("content_id", threadContent.getTid());
            net.post(new Task<Result>() {
              @Override
              public void onResult(Result result) {
                if (result.success()) {
                  // The flag is flipped first, so the count moves by +1 when the item is now liked
                  // and by -1 when it is not. For example, a count of 7 on an unliked item becomes
                  // 8 before notifyChange is called.
                  threadContent.setApplaud(!threadContent.isApplaud());
                  getData().setApplaudCount(getData().isApplaud()
                      ? getData().getApplaudCount() + 1 : getData().getApplaudCount() - 1);
                  notifyChange();
                }
              }
            });
          }
        });
        break;
      case R.id.comment:
        // Opens the thread link with go_reply=1 appended to it.
        UrlScheme.toUrl(context, BaseWebActivity.addGetUrlParameter(getData().getLink(), "go_reply=1"));
        break;
      case R.id.share:
        // Only the first share entry is used; if there are no entries, the tap does nothing.
        List<ForumDataItem.ShareInfo> shareInfos = threadContent.getShareInfo();
        if (shareInfos != null && !shareInfos.isEmpty()) {
          share = new Share();
          share.platforms = "ALL";
          share.pic = shareInfos.get(0).getSharePic();
          share.type = 0;
          share.url = shareInfos.get(0).getShareUrl();
          share.description = shareInfos.get(0).getDes();
          share.title = shareInfos.get(0).getTitle();
          share.shareType = share.shareChat;
          share.typeText = "";
          share.toChatUrl = this.getData().getLink();
          setShare();
        }
        break;
    }
  }

  /**
   * Opens a share popup over the activity with the share card hidden.
   */
  private void setShare() {
    if (share == null) {
      showToast("数据加载中，请稍后再试...");
    }
    window = new SharePopWindow(activity, true);
    window.setShare(share);
    window.hideShareCard();
    window.show(activity);
  }

  /**
   * Posts the given id to the given URL. On success it flips the like flag and adds one to the
   * count only when the item becomes liked, without calling notifyChange.
   */
  private void addApplaud(String url, String id) {

    Net net = Net.url(url);
    net.param("content_id", id);
    net.post(new Task<Result>() {
      @Override
      public void onResult(Result result) {
        if (result.success()) {
          threadContent.setApplaud(!threadContent.isApplaud());
          if (threadContent.isApplaud()) {
            threadContent.setApplaudCount(threadContent.getApplaudCount() + 1);
          }

        }
      }
    });
  }


  /**
   * Shows a short toast through the IDialog instance that Ioc provides.
   */
  public void showToast(String msg) {
    Ioc.get(IDialog.class).showToastShort(context, msg);
  }
}
