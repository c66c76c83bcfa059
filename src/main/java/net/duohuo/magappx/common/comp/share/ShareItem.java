/*
 * A null name or a zero resId makes the sheet fall back to MAG_SHARE's name and icon for
 * share_type. A null share_type marks the publishing-goods entry.
 */
package net.duohuo.magappx.common.comp.share;

import net.duohuo.magappx.common.model.MAG_SHARE;

/**
 * One entry of a share sheet: its kind, and the label and icon when they differ from the kind's
 * own (a collect entry that turns into "取消收藏").
 */
public class ShareItem {
    public MAG_SHARE share_type;
    public String name;
    public int resId;
}
