/*
 * Binds a forum's detail model to header views that already sit in the caller's layout. It looks
 * them up under the given root instead of inflating its own. The constructor wires the member and
 * share buttons to private handlers that read the bound model through getData(). Until bindView
 * has run with data, a member tap does nothing and a share tap only shows a toast. Each share tap
 * builds a new Share from the model's share info and hands it to SharePopWindow, while the menu's
 * card entry uses the separately supplied cardShare.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadInfoModel;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

/**
 * The head of a forum's detail screen, in the screen's own layout (the views of circle_info_top):
 * icon, name, description and fan count, with the member list and the share menu. type 2 shares
 * the forum as a business circle's; cardShare is the share card the menu offers.
 */
public class ThreadInfoTopView extends DataView<ThreadInfoModel> {

    int type;

    Share cardShare;

    FrescoImageView iconV;

    TextView nameV;

    TextView desV;

    TextView countV;

    /**
     * root must contain views with the ids icon, name, des, count, member and share_view;
     * findViewById returns null for an absent id, and setting a listener on that null throws here.
     */
    public ThreadInfoTopView(Activity activity, ViewGroup root, int type, Share cardShare) {
        super(activity, root);
        this.type = type;
        this.cardShare = cardShare;
        iconV = (FrescoImageView) root.findViewById(R.id.icon);
        nameV = (TextView) root.findViewById(R.id.name);
        desV = (TextView) root.findViewById(R.id.des);
        countV = (TextView) root.findViewById(R.id.count);
        root.findViewById(R.id.member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                memberClick();
            }
        });
        root.findViewById(R.id.share_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareClick();
            }
        });
    }

    @Override
    public void bindView(ThreadInfoModel info) {
        // The 5 is in dp; dip2px turns it into pixels for the screen's density before it is passed
        // on.
        iconV.asCircle(IUtil.dip2px(context, 5));
        iconV.loadView(info.getIcon(), R.color.grey_bg);
        nameV.setText(info.getName());
        desV.setText(info.getDes());
        // Appending "" turns the int into text; passing the bare int to setText would make
        // TextView treat it as a string resource id.
        countV.setText(info.getFansCount() + "");
    }

    /**
     * A business circle's forum lists the business's members.
     */
    private void memberClick() {
        if (getData() == null) {
            return;
        }
        // A business circle's member screen takes only the circle id, while an ordinary forum's
        // also takes fid.
        if (getData().isBusiness()) {
            UrlSchemeProxy.businessMember(context).circle_id(getData().getId()).go();
        } else {
            UrlSchemeProxy.threadMember(context).circle_id(getData().getId()).fid(getData().getFid()).go();
        }
    }

    private void shareClick() {
        // Share info arrives with the model, so before it loads the tap ends in a short toast
        // instead of a menu with empty fields.
        if (getData() == null || getData().getShareInfo() == null) {
            Ioc.get(IDialog.class).showToastShort(context, "数据加载中，请稍后再试...");
            return;
        }
        Share share = new Share();
        share.platforms = "ALL";
        share.pic = getData().getShareInfo().getSharePic();
        share.title = getData().getShareInfo().getTitle();
        share.description = getData().getShareInfo().getDes();
        share.url = getData().getShareInfo().getShareUrl();
        share.type = 0;
        share.shareType = share.shareChatCard;
        // Example: a view built with type 2 labels the share with share.bussinessCircle; any other
        // type, including 0, gets share.circle.
        share.typeText = type == 2 ? share.bussinessCircle : share.circle;
        share.toChatUrl = getData().getShareInfo().getShareUrl();
        SharePopWindow pop = new SharePopWindow((Activity) context, true);
        pop.setShare(share);
        // Only the card entry reacts; a successful share, a refresh or a report from the menu does
        // nothing here.
        pop.setCallBack(new SharePopWindow.CallBack() {
            @Override
            public void onShareSuccess(String share_media) {

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onReport() {

            }

            @Override
            public void onCard() {
                // Without a cardShare the card entry does nothing; a null cover picture or
                // description is passed as "", while pic and title go through as they are.
                if (cardShare != null) {
                    UrlSchemeProxy.shareCard(context).linkUrl(cardShare.url)
                            .topicHeadBgUrl(cardShare.coverPicUrl == null ? "" : cardShare.coverPicUrl).topicHeadUrl(cardShare.pic)
                            .topicTitle(cardShare.title).des(cardShare.description == null ? "" : cardShare.description).go();
                }
            }
        });
        pop.show((Activity) context);
    }
}
