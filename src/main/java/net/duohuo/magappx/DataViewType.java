/*
 * Registers every item type the lists know. Each call ties a type name to the bean class its JSON
 * is parsed into and to the DataView class that draws it. Several names share one bean and differ
 * only in the view, so the same ForumDataItem or ShowItem data can be drawn in different layouts,
 * depending on the name the list or server gives. init has to run before any list is filled by
 * these names, because a lookup can only find what was registered.
 */
package net.duohuo.magappx;

import net.duohuo.core.dataview.TypeBean;
import net.duohuo.magappx.circle.circle.dataview.JoinCircleDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.circle.forum.dataview.ForumItemDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleNormal;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleWeiBo;
import net.duohuo.magappx.circle.forum.dataview.FroumFriendsDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.show.dataview.BlankDataView;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataViewOld;
import net.duohuo.magappx.circle.show.dataview.ShowItenWeiBoDataView;
import net.duohuo.magappx.circle.show.dataview.ShowWaterfallDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.BannerDataView;
import net.duohuo.magappx.common.dataview.CombPicDataView;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.dataview.IconNameItemLineDataView;
import net.duohuo.magappx.common.dataview.IconTextDataView;
import net.duohuo.magappx.common.dataview.NearbyUserDataView;
import net.duohuo.magappx.common.dataview.PicSlideAutoDataView;
import net.duohuo.magappx.common.dataview.PicSlideDataView;
import net.duohuo.magappx.common.dataview.RecommendCircleDataView;
import net.duohuo.magappx.common.dataview.RecommendTopicGridDataView;
import net.duohuo.magappx.common.dataview.RecommendUserDataView;
import net.duohuo.magappx.common.dataview.RecommendUserVerticalDataView;
import net.duohuo.magappx.common.dataview.model.BannerItem;
import net.duohuo.magappx.common.dataview.model.BaseModuleItem;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.dataview.model.IconTextItem;
import net.duohuo.magappx.common.dataview.model.PicSlideItem;
import net.duohuo.magappx.common.dataview.model.RecommendCircleItem;
import net.duohuo.magappx.common.dataview.model.RecommendTopicItem;
import net.duohuo.magappx.common.dataview.model.RecommendUserItem;
import net.duohuo.magappx.find.dataview.FindItemDataView;
import net.duohuo.magappx.find.dataview.ToolDataView;
import net.duohuo.magappx.find.model.FindItem;
import net.duohuo.magappx.find.model.ToolItem;
import net.duohuo.magappx.info.dataview.WeiBoInfoListDataView;
import net.duohuo.magappx.info.model.WeiBoInfoItem;

/**
 * The item types of the lists: each "_type" name with the bean its JSON is parsed into and the
 * DataView that shows it. Names the lists give their items (forum and show styles), the type
 * names adapters are made with, and the page modules that only arrive typed from the server
 * (named after their view).
 */
public class DataViewType {

    /**
     * Each name appears once here, but one view class may serve several names, and one bean class
     * may feed several views.
     */
    public static void init() {
        // Forum threads, by the style the forum lists give them.
        TypeBean.register("normal", ForumDataItem.class, FroumDataViewStyleNormal.class);
        // weibo reuses ForumDataItem; only its view differs from normal.
        TypeBean.register("weibo", ForumDataItem.class, FroumDataViewStyleWeiBo.class);
        TypeBean.register("friends", ForumDataItem.class, FroumFriendsDataView.class);
        // friends_comment uses the general FroumDataView rather than the friends view, though both
        // read ForumDataItem.
        TypeBean.register("friends_comment", ForumDataItem.class, FroumDataView.class);
        // thread_top shares the bean of the styles above but is drawn by ForumItemDataView.
        TypeBean.register("thread_top", ForumDataItem.class, ForumItemDataView.class);
        // Show posts.
        TypeBean.register("show_item", ShowItem.class, ShowItemDataView.class);
        // pintu has the same bean and view as show_item, so the two names render the same way.
        TypeBean.register("pintu", ShowItem.class, ShowItemDataView.class);
        // show_friends keeps ShowItem but is drawn by ShowItemDataViewOld.
        TypeBean.register("show_friends", ShowItem.class, ShowItemDataViewOld.class);
        // weibo_from_circle_forum parses into ShowItem, not ForumDataItem, so its JSON must carry
        // ShowItem's fields.
        TypeBean.register("weibo_from_circle_forum", ShowItem.class, ShowItenWeiBoDataView.class);
        // A card-style row: the one or two posts of its show_item side by side.
        TypeBean.register("show_waterfally", ShowItem.class, ShowWaterfallDataView.class);
        // Rows of single-type lists.
        TypeBean.register("info_item", WeiBoInfoItem.class, WeiBoInfoListDataView.class);
        TypeBean.register("circle_item", CircleItem.class, JoinCircleDataView.class);
        // circle_sort_item and icon_name_line share one view but not one bean, so
        // IconNameItemLineDataView is handed both CircleSortItem and IconName data.
        TypeBean.register("circle_sort_item", CircleSortItem.class, IconNameItemLineDataView.class);
        TypeBean.register("icon_name_line", IconName.class, IconNameItemLineDataView.class);
        TypeBean.register("comment", Comment.class, CommentDataView.class);
        // blank, like comb_pic below, passes null as its bean class, so no bean type is given for
        // its data.
        TypeBean.register("blank", null, BlankDataView.class);
        // Page modules.
        TypeBean.register("banner", BannerItem.class, BannerDataView.class);
        // pic_slide and pic_slide_auto parse the same PicSlideItem and differ only in the view.
        TypeBean.register("pic_slide", PicSlideItem.class, PicSlideDataView.class);
        TypeBean.register("pic_slide_auto", PicSlideItem.class, PicSlideAutoDataView.class);
        TypeBean.register("comb_pic", null, CombPicDataView.class);
        TypeBean.register("icon_text", IconTextItem.class, IconTextDataView.class);
        TypeBean.register("recommend_circle", RecommendCircleItem.class, RecommendCircleDataView.class);
        TypeBean.register("recommend_topic_grid", RecommendTopicItem.class, RecommendTopicGridDataView.class);
        // recommend_user and recommend_user_vertical likewise share RecommendUserItem.
        TypeBean.register("recommend_user", RecommendUserItem.class, RecommendUserDataView.class);
        TypeBean.register("recommend_user_vertical", RecommendUserItem.class, RecommendUserVerticalDataView.class);
        // nearby_user takes only the base BaseModuleItem, with no bean of its own.
        TypeBean.register("nearby_user", BaseModuleItem.class, NearbyUserDataView.class);
        TypeBean.register("find_item", FindItem.class, FindItemDataView.class);
        TypeBean.register("tool", ToolItem.class, ToolDataView.class);
    }
}
