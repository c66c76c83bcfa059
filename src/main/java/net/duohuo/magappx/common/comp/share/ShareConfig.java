/*
 * Gathers what a share panel needs into one value object, filled through a nested builder. The
 * builder reads the app id and secret string resources for three social platforms as soon as it is
 * created, and reads a site-wide red-packet switch from the SiteConfig held by Ioc. Append calls
 * then drop platform items whose credentials are missing and red-packet items while that switch is
 * off. Callers get a Builder from newBuilder, chain setters and append calls, then call build(),
 * which copies the builder's fields into the ShareConfig.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.model.MAG_SHARE;

public class ShareConfig {
  private Activity mContext;
  private Share mShare;
  private boolean mIsSelf;
  private boolean mIsManager;
  private boolean mIsCircleManage;    //是不是圈子管理员
  private boolean mShowCard;//显示卡券
  private JSONObject mRedPacket;

  private List<ShareItem> platItems;
  private List<ShareItem> otherItems;

  private int type;
  private String typeValue;

  private String circleId;

  private String payExtendUrl;

  private String videoUrl;

  public Activity getContext() {
    return mContext;
  }

  public Share getShare() {
    return mShare;
  }

  public boolean isSelf() {
    return mIsSelf;
  }

  public boolean isManager() {
    return mIsManager;
  }

  public boolean isCircleManage() {
    return mIsCircleManage;
  }

  public boolean isShowCard() {
    return mShowCard;
  }

  public JSONObject getRedPacket() {
    return mRedPacket;
  }

  public List<ShareItem> getPlatItems() {
    return platItems;
  }

  public List<ShareItem> getOtherItems() {
    return otherItems;
  }

  public int getType() {
    return type;
  }

  public String getTypeValue() {
    return typeValue;
  }

  public String getCircleId() {
    return circleId;
  }

  public String getPayExtendUrl() {
    return payExtendUrl;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  /**
   * The context is read for string resources at once, in the Builder constructor.
   */
  public static Builder newBuilder(@Nullable Activity context) {
    return new Builder(context);
  }

  /**
   * The item lists are passed by reference, not copied, so appending to the same builder after
   * build() also changes this config's lists.
   */
  public ShareConfig(Builder builder) {
    this.mContext = builder.mContext;
    this.mShare = builder.mShare;
    this.mIsSelf = builder.mIsSelf;
    this.mIsManager = builder.mIsManager;
    this.mIsCircleManage = builder.mIsCircleManage;
    this.mShowCard = builder.mShowCard;
    this.mRedPacket = builder.mRedPacket;
    this.platItems = builder.platItems;
    this.otherItems = builder.otherItems;
    this.type = builder.mType;
    this.typeValue = builder.typeValue;
    this.circleId = builder.circleId;
    this.payExtendUrl = builder.payExtendUrl;
    this.videoUrl = builder.videoUrl;
  }

  /**
   * A ready-made platform set that can be passed whole to appendPlatItems, which checks each entry
   * against the credentials. For example, with an empty QQ app id, QQ and QZONE are dropped and
   * four of the six items remain, in this order.
   */
  public static MAG_SHARE plats[] = new MAG_SHARE[]{
          MAG_SHARE.WEIXIN_CIRCLE,
          MAG_SHARE.WEIXIN,
          MAG_SHARE.QQ,
          MAG_SHARE.QZONE,
          MAG_SHARE.SINA,
          MAG_SHARE.PERSONAL_LETTER
  };

  /**
   * None of these is ADD_REDPACKET or REDPACKET_RECORD, so appendOtherItems keeps all three
   * whatever the red-packet switch is.
   */
  public static MAG_SHARE others[] = new MAG_SHARE[]{
          MAG_SHARE.REFRESH,
          MAG_SHARE.COPY,
          MAG_SHARE.REPORT
  };

  public static class Builder {

    private Activity mContext;
    private Share mShare;
    private boolean mIsSelf;
    private boolean mIsManager;
    private boolean mIsCircleManage;
    private boolean mShowCard;
    private JSONObject mRedPacket;
    private int mType;

    /**
     * Both lists start empty, so a built config never has null item lists.
     */
    private List<ShareItem> platItems = new ArrayList<>();
    private List<ShareItem> otherItems = new ArrayList<>();

    private String typeValue;
    private String circleId;
    private String payExtendUrl;
    private String videoUrl;

    //检查分享是否能正常使用
    private boolean hasWxConfig = true;
    private boolean hasQQConfig = true;
    private boolean hasSinaConfig = true;

    //分享红包的总开关
    private boolean openShareRedPacket = false;

    /**
     * A platform counts as configured only when both its app id and its secret are non-empty; if
     * either one is empty, its flag turns off.
     */
    private Builder(@Nullable Activity context) {
      mContext = context;
      if ((TextUtils.isEmpty(mContext.getString(R.string.wx_appid)) || TextUtils.isEmpty(mContext.getResources().getString(R.string.wx_secret)))) {
        hasWxConfig = false;
      }
      if ((TextUtils.isEmpty(mContext.getResources().getString(R.string.qq_appid)) || TextUtils.isEmpty(mContext.getResources().getString(R.string.qq_secret)))) {
        hasQQConfig = false;
      }
      if ((TextUtils.isEmpty(mContext.getResources().getString(R.string.sina_appid)) || TextUtils.isEmpty(mContext.getResources().getString(R.string.sina_secret)))) {
        hasSinaConfig = false;
      }

      openShareRedPacket = SafeJsonUtil.getBoolean(Ioc.get(SiteConfig.class).global_is_open_share_red_packet);
    }

    public Builder setShare(Share share) {
      mShare = share;
      return this;
    }

    /**
     * Null arrays and null entries are skipped without error. Order is kept and duplicates are not
     * checked, so passing WEIXIN twice adds two items.
     */
    public Builder appendPlatItems(MAG_SHARE... types) {
      if (types != null) {
        for (MAG_SHARE type : types) {
          if (type != null && getPlatConfig(type)) {
            ShareItem item = new ShareItem();
            item.share_type = type;
            platItems.add(item);
          }
        }
      }
      return this;
    }

    /**
     * A single-item form that goes through the same credential filter.
     */
    public Builder appendPlatItem(MAG_SHARE type) {
      if (type != null) {
        return appendPlatItems(type);
      }
      return this;
    }

    /**
     * Filtered by the red-packet switch rather than by platform credentials.
     */
    public Builder appendOtherItems(MAG_SHARE... types) {
      if (types != null) {
        for (MAG_SHARE type : types) {
          if (type != null && openShareRedPacket(type)) {
            ShareItem item = new ShareItem();
            item.share_type = type;
            otherItems.add(item);
          }
        }
      }
      return this;
    }

    public Builder appendOtherItem(MAG_SHARE type) {
      if (type != null) {
        return appendOtherItems(type);
      }
      return this;
    }


    /**
     * Only the two red-packet entries depend on the site switch; every other type passes. It is
     * public, so callers can test a type before appending it.
     */
    public boolean openShareRedPacket(MAG_SHARE type) {
      boolean can = true;
      switch (type) {
        case ADD_REDPACKET:
        case REDPACKET_RECORD:
          can = openShareRedPacket;
          break;
        default:
          can = true;
          break;
      }
      return can;
    }

    /**
     * WEIXIN_CIRCLE uses the WeChat credentials and QZONE uses the QQ ones. PERSONAL_LETTER and
     * every other type not listed here always pass.
     */
    private boolean getPlatConfig(MAG_SHARE type) {
      boolean can = true;
      switch (type) {
        case WEIXIN:
        case WEIXIN_CIRCLE:
          can = hasWxConfig;
          break;
        case QQ:
        case QZONE:
          can = hasQQConfig;
          break;
        case SINA:
          can = hasSinaConfig;
          break;
        default:
          can = true;
          break;
      }

      return can;
    }

    public Builder isSelf(boolean isSelf) {
      mIsSelf = isSelf;
      return this;
    }

    public Builder isManage(boolean isManage) {
      mIsManager = isManage;
      return this;
    }

    /**
     * Sets the circle-manager flag, which is separate from the one set by isManage.
     */
    public Builder isCirlceManage(boolean isCircleManage) {
      mIsCircleManage = isCircleManage;
      return this;
    }

    public Builder showCard(boolean show) {
      mShowCard = show;
      return this;
    }

    public Builder setRedPacket(JSONObject redPacket) {
      mRedPacket = redPacket;
      return this;
    }

    public Builder setType(int type) {
      mType = type;
      return this;
    }

    public Builder setTypeValue(String typeValue) {
      this.typeValue = typeValue;
      return this;
    }

    public Builder setCircleId(String circleId) {
      this.circleId = circleId;
      return this;
    }

    public Builder setPayExtendUrl(String payExtendUrl) {
      this.payExtendUrl = payExtendUrl;
      return this;
    }

    /**
     * Can be called at any point. Anything never set stays at its default: false, 0 or null.
     */
    public ShareConfig build() {
      return new ShareConfig(this);
    }

    public Builder setVideoUrl(String videoUrl) {
      this.videoUrl = videoUrl;
      return this;
    }
  }
}
