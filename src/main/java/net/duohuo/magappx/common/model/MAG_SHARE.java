/*
 * A fixed catalogue of share-sheet entries, each pairing a display label with a drawable. The
 * static helpers read those values out or find an entry's index in a list of ShareItem.
 */
package net.duohuo.magappx.common.model;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.share.ShareItem;

/**
 * The entries of the share sheet: the platforms to share to and the other actions on the content,
 * each with its label and icon.
 */
public enum MAG_SHARE {
    ADD_REDPACKET("发红包", R.drawable.share_more_btn_add_redpacket),
    REDPACKET_RECORD("红包记录", R.drawable.share_more_btn_redpacket_record),
    MANAGE("管理", R.drawable.share_more_btn_manage),
    COLLECT("收藏", R.drawable.share_more_btn_collection),
    REFRESH("刷新", R.drawable.share_more_btn_refresh),
    COPY("复制链接", R.drawable.share_more_btn_copy),
    DELETE("删除", R.drawable.share_more_btn_delete),
    REPORT("举报", R.drawable.share_more_btn_report),
    WEIXIN_CIRCLE("朋友圈", R.drawable.share_btn_weixin_circle),
    WEIXIN("微信", R.drawable.share_btn_weixin),
    QQ("QQ", R.drawable.share_btn_qq),
    QZONE("QQ空间", R.drawable.share_btn_qzone),
    SINA("新浪微博", R.drawable.share_btn_sina),
    PERSONAL_LETTER("私信", R.drawable.share_btn_letter),
    EDIT("编辑", R.drawable.share_more_btn_edit),
    BLACKLIST("加入黑名单", R.drawable.share_more_btn_blacklist),
    FORUM_MANAGE("论坛管理", R.drawable.share_more_btn_forum_manage),
    VISITING_CARD("分享卡片", R.drawable.share_more_btn_card),
    SAVE_VIDEO("保存视频", R.drawable.share_more_btn_save_video),
    DETAIL("查看详情", R.drawable.share_more_btn_detail),
    PAY_TOP("付费置顶", R.drawable.share_more_btn_pay_top);

    /**
     * This is the display label, not the constant's name: getNameFromType(COLLECT) returns "收藏",
     * while COLLECT.name() still gives "COLLECT".
     */
    private final String name;
    private final int resId;

    MAG_SHARE(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public static String getNameFromType(MAG_SHARE type) {
        return type.name;
    }

    public static int getResIdFromType(MAG_SHARE type) {
        return type.resId;
    }

    /** Index of the first item of that type in the list, -1 when there is none. */
    public static int getPosition(List<ShareItem> items, MAG_SHARE type) {
        // Compares with == because each constant is a single instance. For items [WEIXIN, QQ, QQ]
        // and type QQ, the loop returns 1, the first match.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).share_type == type) {
                return i;
            }
        }
        // Callers must check for -1 before using the result as an index.
        return -1;
    }
}
