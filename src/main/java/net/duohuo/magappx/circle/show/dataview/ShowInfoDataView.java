/*
 * Fills a circle's header from a ShowInfo: icon, name, its group names as tappable links,
 * description and fan count. The companion ShowInfoDataView_ViewBinding sets the @BindView fields
 * and sends the member and share clicks here. A member tap opens the business or the regular
 * member list, chosen by the data's business flag. A share tap builds a Share from the first
 * share-info entry and opens a share popup. That popup's card option uses the separate Share given
 * to the constructor, if there is one.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

public class ShowInfoDataView extends DataView<ShowInfo> {

    /**
     * Only shareClick reads this value; any value other than 2 gets the plain circle type text.
     */
    int type;//为2时分享类型为生意圈

    @BindView(R.id.icon)
    FrescoImageView iconV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.group)
    TextView groupV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(R.id.count)
    TextView countV;

    @BindView(R.id.member)
    @ClickAlpha
    View memberV;

    /**
     * Null when the two-argument constructor was used, and then the popup's card option does
     * nothing.
     */
    Share cardShare;

    public ShowInfoDataView(Context context, int type) {
        super(context);
        // The layout is inflated with no parent and handed to DataView through setView, so the
        // bound fields come from this tree.
        View view = LayoutInflater.from(context).inflate(R.layout.circle_info_top, null);
        setView(view);
        this.type = type;
    }

    public ShowInfoDataView(Context context, int type, Share share) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.circle_info_top, null);
        setView(view);
        this.type = type;
        this.cardShare = share;
    }

    @Override
    public void bindView(final ShowInfo info) {
        iconV.asCircle(IUtil.dip2px(context,5));
        iconV.loadView(info.getIcon(),R.color.grey_bg);
        nameV.setText(info.getName());
        // The list must not be null, since the for-each loop below would throw on it.
        List<ShowInfo.GroupsBean> groupsBeans = info.getGroups();
        String name = "";
        // Names are joined with newlines, so groups "A" and "BC" give the text "A\nBC".
        for (ShowInfo.GroupsBean group : groupsBeans) {
            if (!TextUtils.isEmpty(name))
                name = name + "\n";
            name = name + group.getName();
        }
        SpannableString spannable = new SpannableString(name);


        // i is the start offset of the current name in the joined text. Each span covers [i, i +
        // length), then i skips the name plus its newline. For "A\nBC" the spans are 0–1 and 2–4.
        int i = 0;
        for (final ShowInfo.GroupsBean group : groupsBeans) {
            spannable.setSpan(new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                }

                @Override
                public void onClick(View widget) {
                    // Opens the group list titled with this group's name and filtered by its id,
                    // turned into a string.
                    UrlSchemeProxy.grouplist(context).title(group.getName()).cateId(group.getId()+"").go();
                }
            }, i, i + group.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            i = i + group.getName().length() + 1;
        }
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        groupV.setMovementMethod(LinkMovementMethod.getInstance());
        groupV.setText(spannable);
        desV.setText(info.getDes());
        // Appending "" turns the count into text, so setText's int overload, which looks up a
        // string resource, is not used.
        countV.setText(info.getFansCount() + "");
    }


    @OnClick(R.id.member)
    public void memberClick(View view) {
        // Both targets get the circle id. getData() must already be bound here.
        if (getData().isBusiness()) {
            UrlSchemeProxy.businessMember(context).circle_id(getData().getId()).go();
        } else {
            UrlSchemeProxy.showMember(context).circle_id(getData().getId()).go();
        }

    }

    /**
     * Every share field comes from the first entry of getShareInfo(); while data is not loaded or
     * that list is empty, a loading toast is shown instead.
     */
    @OnClick(R.id.share_view)
    public void shareClick() {
        if (getData() == null || getData().getShareInfo() == null || getData().getShareInfo().isEmpty()) {
            showToast("数据加载中，请稍后再试...");
            return;
        }
        Share share;
        share = new Share();
        share.platforms = "ALL";
        share.pic = getData().getShareInfo().get(0).getSharePic();
        share.title = getData().getShareInfo().get(0).getTitle();
        share.description = getData().getShareInfo().get(0).getDes();
        share.url = getData().getShareInfo().get(0).getShareUrl();
        share.type = 0;
        share.shareType = share.shareChatCard;
        // Type 2 labels the shared chat card as a business circle; every other type labels it as a
        // plain circle.
        if (type == 2)
            share.typeText = share.bussinessCircle;
        else
            share.typeText = share.circle;
        // The chat target comes from the entry's link, which is separate from the share url set
        // above.
        share.toChatUrl = getData().getShareInfo().get(0).getLink();
        if (null == share) {
            showToast("数据加载中，请稍后再试...");
        }
        // The context must be an Activity, or the cast throws ClassCastException.
        SharePopWindow pop = new SharePopWindow(((Activity) context), true);
        pop.setShare(share);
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

            // Only this callback does anything; the success, refresh and report callbacks are
            // empty.
            @Override
            public void onCard() {
                if (cardShare != null) {
                    // Null cover and description are replaced with empty strings before reaching
                    // the builder. The change is written into cardShare, so it persists for later
                    // clicks.
                    if (cardShare.coverPicUrl == null) {
                        cardShare.coverPicUrl = "";
                    }
                    if (cardShare.description == null) {
                        cardShare.description = "";
                    }
                    UrlSchemeProxy.shareCard(context).linkUrl(cardShare.url)
                            .topicHeadBgUrl(cardShare.coverPicUrl).topicHeadUrl(cardShare.pic)
                            .topicTitle(cardShare.title).des(cardShare.description).go();
                }
            }
        });
        pop.show(((Activity) context));
    }

    public void showToast(String msg) {
        // The dialog helper is looked up through Ioc on each call rather than held in a field.
        Ioc.get(IDialog.class).showToastShort(context, msg);
    }
}
