/*
 * Configuration calls (setShare, the style methods, setCollect and the handler setters) come
 * before show. show rebuilds both rows from the current flags and creates a fresh
 * ShareDynamicPopWindow for the actions it does not handle itself. A tap dismisses the sheet and
 * then handles the item: collect and the card are handled here, everything else in actions, whose
 * callbacks wireActions relays back to the caller. The collected state is fetched asynchronously
 * in setCollect, and showCollect redraws the entry whichever comes first, the answer or the row.
 */
package net.duohuo.magappx.common.comp.share;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.model.MAG_SHARE;
import net.duohuo.magappx.main.login.UserApi;

/**
 * The share sheet: the platforms with credentials and the chat letter in the first row; in the
 * second the share card (topic style, user home styles, or share-only), refresh, copy and report
 * (unless share-only), and the entries the caller asks for (collect, manage, delete, forum
 * manage, blacklist, publishing goods). Sharing, copying and the letter are ShareDynamicPopWindow's
 * actions; collecting asks the server and tells the collect listener.
 */
public class SharePopWindow extends PopupWindow {

    /** Callbacks with empty defaults, so callers override only the events they need. */
    public static class CallBack {
        public void onShareSuccess(String share_media) {
        }

        public void onShareCancle(String share_media) {
        }

        public void onRefresh() {
        }

        public void onReport() {
        }

        public void onCard() {
        }
    }

    /**
     * Each handler interface is optional; setting one adds its entry to the second row (see
     * otherItems).
     */
    public interface DeleteCallBack {
        void onDelte();
    }

    public interface CollectCallBack {
        void onCollect();

        void onUnColect();
    }

    public interface ManageCallBack {
        void onManage();
    }

    public interface AddBlackCallBack {
        void onAdd();
    }

    public interface ForumManageCallBack {
        void onForumManageCallBack();
    }

    public interface OnPublishCommodityListener {
        void onPublishCommodityListener();
    }

    Activity activity;
    /** Only the platforms and the card: no refresh, copy or report. */
    boolean onlyShare;
    /**
     * showCard starts equal to onlyShare and the style methods set it; hideCard overrides it
     * either way.
     */
    boolean showCard;
    boolean hideCard;
    /**
     * Defaults to true, but has an effect only when onlyShare is false.
     */
    boolean showReport;
    /**
     * The blacklist entry also needs addBlackCallBack to be set.
     */
    boolean showBlacklist;
    Share share;
    String chatShareUrl;
    Collect collect;
    /**
     * False until the server answers; it flips after each successful collect or cancel.
     */
    boolean isCollect;
    /**
     * collectItem and collectItemV are set by show when the collect entry is built. While they are
     * null, showCollect does nothing.
     */
    ShareItem collectItem;
    View collectItemV;
    CallBack callBack;
    DeleteCallBack deleteCallBack;
    CollectCallBack collectCallBack;
    ManageCallBack manageCallBack;
    AddBlackCallBack addBlackCallBack;
    ForumManageCallBack forumManageCallBack;
    OnPublishCommodityListener onPublishCommodityListener;
    /** Does the sharing, copying and letter; built when the sheet shows. */
    ShareDynamicPopWindow actions;

    public SharePopWindow(Activity activity) {
        this(activity, false);
    }

    public SharePopWindow(Activity activity, boolean onlyShare) {
        // The layout fills the screen. Tapping the backdrop `share_pop_parent` or the cancel
        // button dismisses the sheet.
        super(LayoutInflater.from(activity).inflate(R.layout.share_pop_window, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.onlyShare = onlyShare;
        showCard = onlyShare;
        showReport = true;
        setFocusable(true);
        // A focusable popup with a background drawable closes on the back key and on outside
        // touches.
        setBackgroundDrawable(new ColorDrawable());
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        getContentView().findViewById(R.id.share_pop_parent).setOnClickListener(dismiss);
        getContentView().findViewById(R.id.share_pop_cancel).setOnClickListener(dismiss);
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public void setChatShareUrl(String url) {
        this.chatShareUrl = url;
    }

    public void hideShareCard() {
        hideCard = true;
    }

    /** A topic's or circle's sheet: the card, and no report. */
    public void setTopicStyle() {
        showCard = true;
        showReport = false;
    }

    /** Another user's home: card, report and blacklist. */
    public void setUserHomeOtherUserStyle() {
        showCard = true;
        showReport = true;
        showBlacklist = true;
    }

    /** One's own home: the card only. */
    public void setUserHomeSelfStyle() {
        showCard = true;
        showReport = false;
        showBlacklist = false;
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /** Offers collecting; whether it is collected already is asked of the server. */
    public void setCollect(Collect collect) {
        this.collect = collect;
        // With no Collect there is no request and no collect entry.
        if (collect == null) {
            return;
        }
        Net request = Net.url("https://app.example/mag/user/v1/User/isCollect");
        request.param("key", collect.getKey());
        request.showProgress(false);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure isCollect stays false and the entry reads "收藏". If the answer arrives
                // before show, showCollect returns early and show draws the entry with the fetched
                // value.
                if (result.success()) {
                    isCollect = result.getData().getBooleanValue("isCollect");
                    showCollect();
                }
            }
        });
    }

    public void setCollectCallBack(CollectCallBack collectCallBack) {
        this.collectCallBack = collectCallBack;
    }

    public void addDelete(DeleteCallBack deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    public void setManageCallBack(ManageCallBack manageCallBack) {
        this.manageCallBack = manageCallBack;
    }

    public void addForumManage(ForumManageCallBack forumManageCallBack) {
        this.forumManageCallBack = forumManageCallBack;
    }

    public void setAddBlackCallBack(AddBlackCallBack addBlackCallBack) {
        this.addBlackCallBack = addBlackCallBack;
    }

    public void setOnPublishCommodityListener(OnPublishCommodityListener listener) {
        this.onPublishCommodityListener = listener;
    }

    public void show(Activity activity) {
        // A null share means the data has not loaded yet: the sheet shows a toast and does not
        // open.
        if (share == null) {
            Ioc.get(IDialog.class).showToastShort(activity, "数据加载中，请稍后再试...");
            return;
        }
        // The first row comes from the fixed platform list `ShareConfig.plats` through
        // `getPlatItems`.
        ShareConfig config = ShareConfig.newBuilder(activity).setShare(share).appendPlatItems(ShareConfig.plats).build();
        // A new actions object is made on every show so it carries the current share. wireActions
        // must run before any item can be tapped.
        actions = new ShareDynamicPopWindow(activity, config);
        wireActions();
        LinearLayout platsV = (LinearLayout) getContentView().findViewById(R.id.share_pop_plats);
        // Clearing first keeps a repeated show from duplicating entries.
        platsV.removeAllViews();
        for (ShareItem item : config.getPlatItems()) {
            addItem(platsV, item);
        }
        LinearLayout othersV = (LinearLayout) getContentView().findViewById(R.id.share_pop_others);
        othersV.removeAllViews();
        for (ShareItem item : otherItems()) {
            View itemV = addItem(othersV, item);
            if (item.share_type == MAG_SHARE.COLLECT) {
                collectItem = item;
                collectItemV = itemV;
                showCollect();
            }
        }
        // The second row is hidden when empty, for example share-only with hideCard and no collect
        // or handlers.
        othersV.setVisibility(othersV.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Entry order: card, collect, refresh, copy, report, blacklist, manage, forum manage, delete,
     * publish. With the defaults (not share-only, no collect, no handlers) the row is refresh,
     * copy, report.
     */
    private List<ShareItem> otherItems() {
        List<ShareItem> items = new ArrayList<ShareItem>();
        if (showCard && !hideCard) {
            items.add(item(MAG_SHARE.VISITING_CARD));
        }
        if (collect != null) {
            items.add(item(MAG_SHARE.COLLECT));
        }
        if (!onlyShare) {
            items.add(item(MAG_SHARE.REFRESH));
            items.add(item(MAG_SHARE.COPY));
            if (showReport) {
                items.add(item(MAG_SHARE.REPORT));
            }
        }
        if (showBlacklist && addBlackCallBack != null) {
            items.add(item(MAG_SHARE.BLACKLIST));
        }
        if (manageCallBack != null) {
            items.add(item(MAG_SHARE.MANAGE));
        }
        if (forumManageCallBack != null) {
            items.add(item(MAG_SHARE.FORUM_MANAGE));
        }
        if (deleteCallBack != null) {
            items.add(item(MAG_SHARE.DELETE));
        }
        if (onPublishCommodityListener != null) {
            // This entry has no share_type; onItemClick uses that null to route it to its
            // listener.
            ShareItem publish = new ShareItem();
            publish.name = "发布商品";
            publish.resId = R.drawable.share_more_btn_goods;
            items.add(publish);
        }
        return items;
    }

    private static ShareItem item(MAG_SHARE type) {
        ShareItem item = new ShareItem();
        item.share_type = type;
        return item;
    }

    private View addItem(LinearLayout rowV, final ShareItem item) {
        View itemV = LayoutInflater.from(activity).inflate(R.layout.item_dynamic_popup, rowV, false);
        showItem(itemV, item);
        // The layout's tag badge is never shown in this sheet.
        itemV.findViewById(R.id.tag).setVisibility(View.GONE);
        IUtil.touchAlpha(itemV);
        itemV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the item is handled, so whatever the item opens appears
                // without it.
                dismiss();
                onItemClick(item);
            }
        });
        rowV.addView(itemV);
        return itemV;
    }

    private static void showItem(View itemV, ShareItem item) {
        ((TextView) itemV.findViewById(R.id.des)).setText(item.name != null ? item.name : MAG_SHARE.getNameFromType(item.share_type));
        ((ImageView) itemV.findViewById(net.duohuo.core.R.id.icon)).setImageResource(item.resId != 0 ? item.resId : MAG_SHARE.getResIdFromType(item.share_type));
    }

    private void showCollect() {
        if (collectItem == null) {
            return;
        }
        // The label and icon swap between collect and uncollect according to isCollect.
        collectItem.name = isCollect ? "取消收藏" : "收藏";
        collectItem.resId = isCollect ? R.drawable.share_more_btn_uncollection : R.drawable.share_more_btn_collection;
        showItem(collectItemV, collectItem);
    }

    private void onItemClick(ShareItem item) {
        // A null share_type comes only from the publish entry.
        if (item.share_type == null) {
            onPublishCommodityListener.onPublishCommodityListener();
        } else if (item.share_type == MAG_SHARE.COLLECT) {
            collectContent();
        } else if (item.share_type == MAG_SHARE.VISITING_CARD) {
            onCard();
        } else {
            // Platforms, refresh, copy, report, manage, delete, blacklist and forum manage all go
            // to actions, which answers through the relays set in wireActions.
            actions.onShareItemClick(item);
        }
    }

    /** The share card entry: the caller's onCard. */
    protected void onCard() {
        if (callBack != null) {
            callBack.onCard();
        }
    }

    /** Hands the callers' callbacks to the actions. */
    private void wireActions() {
        // The CallBack relays check for null. The manage, delete, blacklist and forum relays call
        // their handlers directly, and otherItems adds those entries only when the matching
        // handler is set.
        actions.setChatShareUrl(chatShareUrl);
        actions.setCallBack(new ShareDynamicPopWindow.CallBack() {
            @Override
            public void onShareSuccess(String share_media) {
                if (callBack != null) {
                    callBack.onShareSuccess(share_media);
                }
            }

            @Override
            public void onShareCancle(String share_media) {
                if (callBack != null) {
                    callBack.onShareCancle(share_media);
                }
            }

            @Override
            public void onRefresh() {
                if (callBack != null) {
                    callBack.onRefresh();
                }
            }

            @Override
            public void onReport() {
                if (callBack != null) {
                    callBack.onReport();
                }
            }
        });
        actions.setManageCallBack(new ShareDynamicPopWindow.ManageCallBack() {
            @Override
            public void onManage() {
                manageCallBack.onManage();
            }
        });
        actions.setDeleteCallBack(new ShareDynamicPopWindow.DeleteCallBack() {
            @Override
            public void onDelete() {
                deleteCallBack.onDelte();
            }
        });
        actions.setAddBlackCallBack(new ShareDynamicPopWindow.AddBlackCallBack() {
            @Override
            public void onAdd() {
                addBlackCallBack.onAdd();
            }
        });
        actions.setForumManageCallBack(new ShareDynamicPopWindow.ForumManageCallBack() {
            @Override
            public void onForumManageCallBack() {
                forumManageCallBack.onForumManageCallBack();
            }
        });
    }

    /** Collects, or takes back the collect, once the user is logged in. */
    private void collectContent() {
        UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The request is built inside onLogin, so it reads isCollect at that moment: true
                // cancels, false adds.
                Net request = Net.url(isCollect ? "https://app.example/mag/user/v1/User/cancelCollect" : "https://app.example/mag/user/v1/User/userCollectAdd");
                request.param("key", collect.getKey());
                // Cancelling needs only the key; adding also sends the content's details.
                if (!isCollect) {
                    request.param("title", collect.getTitle());
                    request.param("pic", collect.getPic());
                    request.param("cat_name", collect.getCatName());
                    request.param("link", collect.getLink());
                    request.param("to_user_id", collect.getUserId());
                }
                request.get(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On failure the server's message is shown as a toast and isCollect is
                        // left as it was.
                        if (!result.success()) {
                            Ioc.get(IDialog.class).showToastShort(activity, result.msg());
                            return;
                        }
                        // The flip happens only after success. The entry itself is not redrawn
                        // here because the sheet is already dismissed; the next show draws it with
                        // the new value.
                        isCollect = !isCollect;
                        Ioc.get(IDialog.class).showToastShort(activity, isCollect ? "收藏成功" : "已取消");
                        if (collectCallBack != null) {
                            if (isCollect) {
                                collectCallBack.onCollect();
                            } else {
                                collectCallBack.onUnColect();
                            }
                        } else {
                            Ioc.get(EventBus.class).fireEvent("collect");
                        }
                    }
                });
            }
        });
    }
}
