/*
 * Maps short route keys to Android screen classes and gives each activity route a fluent launcher.
 * A static initializer fills two lookup tables: one from key to activity class and one from key to
 * fragment class. urlToActivity and urlToFragment read those tables. For typed navigation, a
 * static factory such as login(context) builds a nested launcher whose constructor creates an
 * explicit Intent for the class that the activity table lists under the matching key. Optional
 * setters copy values into that Intent as string extras, and go or goForResult then starts it. The
 * launcher keeps its Context and Intent between calls, so setters must run before the launch call
 * to have any effect.
 */
package net.duohuo.core.build;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static state, static factories and static nested launchers. Because the nested
 * classes are static, a launcher holds no reference to an outer instance, and nothing here ever
 * creates a UrlSchemeProxy.
 */
public class UrlSchemeProxy {
    /**
     * Maps a route key to an activity class. HashMap matches keys exactly and case-sensitively, so
     * "groupDetail" and "groupchatdetail" are separate entries with different targets. The field
     * is package-private and not final, so other code in net.duohuo.core.build can add or replace
     * entries. A put with an existing key replaces the earlier class.
     */
    static Map<String, Class> urls = new HashMap<String, Class>();
    /**
     * Maps a route key to a fragment class, and only urlToFragment reads it. Several keys also
     * appear in urls: "nearby", "topicContentList", "forumThreadList", "activitylist" and
     * "showList". The two tables are independent, so the same key gives an activity from one
     * lookup and a fragment from the other.
     */
    static Map<String, Class> fragments = new HashMap<String, Class>();

    static {
        // The static initializer runs once, when the JVM first initializes UrlSchemeProxy, for
        // example on the first urlToActivity call or the first factory call. Both tables are
        // therefore full before any lookup can return. Class literals are fully qualified because
        // some targets share a simple name: GroupListActivity exists in both openimui.group and
        // chat.activity.group, and GroupDetailActivity does too. An import could bind only one of
        // each pair.
        urls.put("topiclist", net.duohuo.magappx.circle.show.ShowAllTopicActivity.class);
        urls.put("groupContentRank", net.duohuo.magappx.circle.show.ShowHotListActivity.class);
        urls.put("groupchatindex", net.duohuo.magappx.chat.activity.group.GroupChatHomePageActivity.class);
        urls.put("sellerService", net.duohuo.magappx.main.user.MerchantHomeActivity.class);
        urls.put("groupMember", net.duohuo.magappx.chat.activity.group.GroupMemberActivity.class);
        urls.put("nearby", net.duohuo.magappx.chat.activity.NearByActivity.class);
        urls.put("cardlist", net.duohuo.magappx.main.user.CardlistActivity.class);
        urls.put("findtaglist", net.duohuo.magappx.main.user.InterestSearchUserActivity.class);
        urls.put("photoActivity", net.duohuo.magappx.circle.business.PhotoShopActivity.class);
        urls.put("privacySetting", net.duohuo.magappx.main.user.PrivacySettingActivity.class);
        urls.put("datingIndex", net.duohuo.magappx.makefriends.MakeFriendsActivity.class);
        urls.put("groupDetail", net.duohuo.magappx.chat.activity.group.GroupDetailActivity.class);
        urls.put("topicContentList", net.duohuo.magappx.circle.show.ShowTopicContentListActivity.class);
        urls.put("comment", net.duohuo.magappx.common.activity.CommentActivity.class);
        urls.put("groupBlack", net.duohuo.magappx.chat.activity.group.GroupBlackListActivity.class);
        urls.put("lookPicture", net.duohuo.magappx.circle.show.LookPictureActivity.class);
        urls.put("datingChatPay", net.duohuo.magappx.makefriends.SayHelloActivity.class);
        urls.put("finisList", net.duohuo.magappx.circle.clockin.FinishListActivity.class);
        urls.put("threadMember", net.duohuo.magappx.circle.forum.ThreadMemberActivity.class);
        // The key "mainIndex" resolves to main.IndexTabActivity. The MainIndex launcher below
        // passes a toUrl string to it, but nothing in this file resolves that string through the
        // tables.
        urls.put("mainIndex", net.duohuo.magappx.main.IndexTabActivity.class);
        urls.put("groupQRcode", net.duohuo.magappx.chat.activity.group.GroupQRcodeActivity.class);
        urls.put("groupInfoCheck", net.duohuo.magappx.chat.activity.group.GroupInfoCheckActivity.class);
        urls.put("topicrecommendlist", net.duohuo.magappx.circle.show.RecommendTopicListActivity.class);
        urls.put("chatRoomlist", net.duohuo.magappx.chat.activity.group.ChatRoomListActivity.class);
        urls.put("assistant", net.duohuo.magappx.chat.activity.CommunityAssistantActivity.class);
        urls.put("recordPost", net.duohuo.magappx.circle.clockin.RecordActivity.class);
        urls.put("forumThreadList", net.duohuo.magappx.circle.forum.ForumStyleListActivity.class);
        urls.put("threadSort", net.duohuo.magappx.circle.forum.ThreadSortActivity.class);
        urls.put("history", net.duohuo.magappx.main.user.BrowseRecordsActivity.class);
        urls.put("cardwallet", net.duohuo.magappx.main.user.CardPackageActivity.class);
        urls.put("contactsList", net.duohuo.magappx.main.user.ContactsListActivity.class);
        urls.put("showView", net.duohuo.magappx.circle.show.ShowDetailActivity.class);
        urls.put("jsCallNativeShareCard", net.duohuo.magappx.common.activity.JsCallNativeShareCardActivity.class);
        urls.put("punchCardContentView", net.duohuo.magappx.circle.clockin.ClockInContentDetailActivity.class);
        urls.put("topicsearch", net.duohuo.magappx.circle.show.AllTopicSearchActivity.class);
        urls.put("punchCardList", net.duohuo.magappx.circle.clockin.ClockinActivity.class);
        urls.put("userForumPost", net.duohuo.magappx.main.user.UserForumContentActivity.class);
        urls.put("groupchatapplylist", net.duohuo.magappx.chat.activity.group.JoinGroupApplysActivity.class);
        urls.put("clockInTask", net.duohuo.magappx.circle.clockin.ClockInTaskActivity.class);
        urls.put("accountSecurity", net.duohuo.magappx.main.user.AccountSecurityActivity.class);
        urls.put("followlist", net.duohuo.magappx.chat.activity.FollowsActivity.class);
        urls.put("onSiteLetter", net.duohuo.magappx.chat.activity.OnSiteLetterActivity.class);
        urls.put("userHome", net.duohuo.magappx.main.user.UserHomeActivity.class);
        urls.put("sendApply", net.duohuo.magappx.chat.activity.SendApplyActivity.class);
        urls.put("registerPhone", net.duohuo.magappx.main.login.RegisterPhoneActivity.class);
        urls.put("chatApply", net.duohuo.magappx.chat.activity.ChatApplyActivity.class);
        urls.put("grouplist", net.duohuo.magappx.circle.circle.CircleSortActivity.class);
        urls.put("threadInfo", net.duohuo.magappx.circle.forum.ThreadInfoActivity.class);
        urls.put("userCollection", net.duohuo.magappx.main.user.UserCollectActivity.class);
        urls.put("groupCateIndex", net.duohuo.magappx.circle.circle.ClassifyAdditionActivity.class);
        urls.put("serviceChat", net.duohuo.magappx.chat.activity.ServiceChatActivity.class);
        urls.put("businessMember", net.duohuo.magappx.circle.business.BusinessMemberActivity.class);
        // Keys mix naming styles, such as "image_zoom", "pic_pick_album" and "simple_edit" with
        // underscores beside camel-case keys. A lookup must use the exact spelling, so "imageZoom"
        // returns null.
        urls.put("image_zoom", net.duohuo.magappx.common.comp.picpick.ImageZoomActivity.class);
        urls.put("praiseMember", net.duohuo.magappx.circle.circle.PraiseMemberActivity.class);
        urls.put("rollingNotice", net.duohuo.magappx.common.activity.RollingNoticeActivity.class);
        urls.put("communityInfo", net.duohuo.magappx.chat.activity.CommunityInfoActivity.class);
        urls.put("groupAddApply", net.duohuo.magappx.chat.activity.group.GroupAddApplyActivity.class);
        urls.put("groupchatedit", net.duohuo.magappx.chat.activity.group.GroupInforUpdateActivity.class);
        urls.put("business_circle", net.duohuo.magappx.circle.business.BusinessCircleActivity.class);
        urls.put("simple_edit", net.duohuo.magappx.main.user.SimpleEditActivity.class);
        // Two keys reach two different classes with the same simple name. "grouplistActivity" goes
        // to the openimui.group class and "groupChatlist" on the next line goes to the
        // chat.activity.group class.
        urls.put("grouplistActivity", net.duohuo.magappx.openimui.group.GroupListActivity.class);
        urls.put("groupChatlist", net.duohuo.magappx.chat.activity.group.GroupListActivity.class);
        urls.put("groupAnnouncement", net.duohuo.magappx.chat.activity.group.GroupAnnouncementActivity.class);
        urls.put("allBusiness", net.duohuo.magappx.circle.business.AllBusinessActivity.class);
        urls.put("clockInRemind", net.duohuo.magappx.circle.clockin.ClockInRemindActivity.class);
        urls.put("rankList", net.duohuo.magappx.circle.clockin.RankListActivtiy.class);
        urls.put("pic_pick_album", net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity.class);
        urls.put("groupMemberListActivity", net.duohuo.magappx.chat.activity.group.AtGroupMemberListActivity.class);
        // "chat" resolves to ChatView, whose name lacks the Activity suffix. It is stored and
        // launched exactly like the other entries, through an explicit Intent.
        urls.put("chat", net.duohuo.magappx.openimui.chat.ChatView.class);
        urls.put("finduserlist", net.duohuo.magappx.main.user.LabelSearchUserActivity.class);
        urls.put("wxBind", net.duohuo.magappx.main.login.WxBindActivity.class);
        urls.put("login", net.duohuo.magappx.main.login.LoginActivity.class);
        urls.put("videoRecord", net.duohuo.magappx.video.videorecord.VideoRecordActivity.class);
        urls.put("taskDetail", net.duohuo.magappx.circle.clockin.TaskDetailsActivity.class);
        urls.put("latestcontentlist", net.duohuo.magappx.circle.show.NewPostSquareActivity.class);
        urls.put("contactIndex", net.duohuo.magappx.chat.activity.SearchPeopleIndexActivity.class);
        urls.put("infoNotification", net.duohuo.magappx.main.user.InfoNotificationActivity.class);
        urls.put("groupChatCreate", net.duohuo.magappx.chat.activity.group.CreateGroupActivity.class);
        urls.put("draftlist", net.duohuo.magappx.main.user.DraftBoxActivity.class);
        urls.put("usersearch", net.duohuo.magappx.chat.activity.SearchPeopleActivity.class);
        urls.put("showPost", net.duohuo.magappx.circle.show.ShowPostActivity.class);
        urls.put("phoneBind", net.duohuo.magappx.main.login.PhoneBindActivity.class);
        urls.put("fanslist", net.duohuo.magappx.chat.activity.FansActivity.class);
        urls.put("atFans", net.duohuo.magappx.common.activity.AtFansActivity.class);
        urls.put("announcementEdit", net.duohuo.magappx.chat.activity.group.GroupAnnouncementEditActivity.class);
        urls.put("showAllTopics", net.duohuo.magappx.circle.show.ShowAllTopicsActivity.class);
        urls.put("businessInfo", net.duohuo.magappx.circle.business.BusinessInfoActivity.class);
        urls.put("showAllCircle", net.duohuo.magappx.circle.circle.ShowAllCircleActivity.class);
        urls.put("businessCircle", net.duohuo.magappx.circle.business.BusinessListActivity.class);
        urls.put("letterChat", net.duohuo.magappx.chat.activity.LetterChatActivity.class);
        urls.put("systemNotify", net.duohuo.magappx.chat.activity.SystemNotifyActivity.class);
        urls.put("topiclistnew", net.duohuo.magappx.circle.show.TopicListNewActivity.class);
        urls.put("payVerify", net.duohuo.magappx.main.user.PayVerifyActivity.class);
        urls.put("userBussinessHome", net.duohuo.magappx.circle.business.BusinessHomepageActivity.class);
        urls.put("activitylist", net.duohuo.magappx.find.AllFindActivity.class);
        urls.put("useredit", net.duohuo.magappx.main.user.UserInformationActivity.class);
        urls.put("userAuthentication", net.duohuo.magappx.main.user.UserAuthenticationActivity.class);
        urls.put("search_topic", net.duohuo.magappx.circle.show.SearchTopicActivity.class);
        urls.put("animateList", net.duohuo.magappx.circle.show.AnimateListActivity.class);
        urls.put("ticketlist", net.duohuo.magappx.main.user.TicketlistAcitivity.class);
        urls.put("cardRecord", net.duohuo.magappx.main.user.CardRecordActivity.class);
        urls.put("allCoupon", net.duohuo.magappx.circle.business.AllCouponActivity.class);
        urls.put("circleSearch", net.duohuo.magappx.circle.circle.SearchActivity.class);
        urls.put("setting", net.duohuo.magappx.main.user.SettingActivity.class);
        urls.put("filter_activity", net.duohuo.magappx.circle.forum.FilterActivity.class);
        // Here the package prefix does real work. Inside UrlSchemeProxy the simple name
        // StoreActivity means the nested launcher declared further down, not the circle.business
        // activity.
        urls.put("storeActivity", net.duohuo.magappx.circle.business.StoreActivity.class);
        // "quickcomment" resolves to CommentPostWindow. It sits in the activity table and its
        // launcher starts it with startActivity, just as it does for the other targets.
        urls.put("quickcomment", net.duohuo.magappx.circle.forum.CommentPostWindow.class);
        urls.put("xygBusinessCircle", net.duohuo.magappx.circle.xinyuegou.XinyuegouListAcitivity.class);
        urls.put("showList", net.duohuo.magappx.circle.show.ShowListActivity.class);
        urls.put("tagedit", net.duohuo.magappx.main.user.UserLabelActivity.class);
        urls.put("systemRemind", net.duohuo.magappx.chat.activity.SystemRemindActivity.class);
        urls.put("recommend", net.duohuo.magappx.circle.circle.RecommendActivity.class);
        urls.put("toollist", net.duohuo.magappx.find.ToolsActivity.class);
        urls.put("addAccountLogin", net.duohuo.magappx.main.login.AddAccountLoginActivity.class);
        urls.put("threadPost", net.duohuo.magappx.circle.forum.ThreadPostActivity.class);
        urls.put("seniorShortVideo", net.duohuo.magappx.video.videorecord.ShotVideoActivity.class);
        urls.put("change_pwd", net.duohuo.magappx.main.login.ChangePasswordActivity.class);
        urls.put("userInfo", net.duohuo.magappx.main.user.UserInfoActivity.class);
        urls.put("visitorlist", net.duohuo.magappx.chat.activity.ResentVisitActivity.class);
        urls.put("user_tools", net.duohuo.magappx.find.UserToolActivity.class);
        urls.put("showInfodetail", net.duohuo.magappx.circle.show.ShowInfoActivity.class);
        urls.put("phoneToBind", net.duohuo.magappx.main.user.ChangePhoneActivity.class);
        urls.put("activeUserList", net.duohuo.magappx.main.user.MemberListActivity.class);
        urls.put("search", net.duohuo.magappx.more.ShortSearchActivity.class);
        urls.put("longcontentPost", net.duohuo.magappx.circle.show.LongContentPostAcitivity.class);
        urls.put("accountManage", net.duohuo.magappx.main.user.AccountManageActivity.class);
        urls.put("friendTimeline", net.duohuo.magappx.main.user.FriendDynamicActivity.class);
        urls.put("mutualConcern", net.duohuo.magappx.main.user.MutualConcernActivity.class);
        urls.put("groupchatdetail", net.duohuo.magappx.openimui.group.GroupDetailActivity.class);
        urls.put("qqBind", net.duohuo.magappx.main.login.QQBindActivity.class);
        urls.put("userSharePost", net.duohuo.magappx.main.user.UserReplyActivity.class);
        urls.put("showMember", net.duohuo.magappx.circle.show.ShowMemberActivity.class);
        urls.put("shareCard", net.duohuo.magappx.circle.show.ShareCardActivity.class);


        // Fragment entries have no launcher classes. Callers get only the Class back from
        // urlToFragment and must create and attach the instance themselves.
        fragments.put("infoWaterfallList", net.duohuo.magappx.info.InforStaggeredFragment.class);
        fragments.put("nearby", net.duohuo.magappx.chat.fragment.NearByFragment.class);
        fragments.put("forumMultiplelist", net.duohuo.magappx.circle.forum.ForumMultipleFragment.class);
        fragments.put("userPhotoAlbum", net.duohuo.magappx.main.user.fragment.UserPhotoAlbumFragment.class);
        fragments.put("topicContentList", net.duohuo.magappx.circle.show.ShowTopicContentFragment.class);
        fragments.put("forumColumn", net.duohuo.magappx.circle.forum.ForumColumnFragment.class);
        fragments.put("subjectlist", net.duohuo.magappx.info.SubjectListFragment.class);
        fragments.put("showMultiplelist", net.duohuo.magappx.circle.show.ShowMultipleFragment.class);
        fragments.put("channelList", net.duohuo.magappx.info.ChanelListFragment.class);
        fragments.put("showList", net.duohuo.magappx.circle.show.ShowFragment.class);
        fragments.put("infolist", net.duohuo.magappx.info.InfoListFragment.class);
        fragments.put("activitylist", net.duohuo.magappx.find.AllFindActivityFragment.class);
        fragments.put("forumThreadList", net.duohuo.magappx.circle.forum.ForumStyleListFragment.class);
        fragments.put("forumToplist", net.duohuo.magappx.circle.forum.ForumTopListFragment.class);
        fragments.put("showStaggeredVideolist", net.duohuo.magappx.circle.show.ShowStaggeredVideoFragment.class);
        fragments.put("groupTree", net.duohuo.magappx.circle.circle.CircleFragmentTree.class);

    }

    /**
     * Each factory in this run only wraps a constructor. Every call returns a new launcher with a
     * new Intent, so extras never carry over between two calls. Example:
     * topiclist(ctx).circleId(5).go() builds an Intent for ShowAllTopicActivity with circleId "5"
     * and starts it from ctx.
     */
    public static Topiclist topiclist(Context context) {
        return new Topiclist(context);
    }

    public static GroupContentRank groupContentRank(Context context) {
        return new GroupContentRank(context);
    }

    public static Groupchatindex groupchatindex(Context context) {
        return new Groupchatindex(context);
    }

    public static SellerService sellerService(Context context) {
        return new SellerService(context);
    }

    public static GroupMember groupMember(Context context) {
        return new GroupMember(context);
    }

    public static Nearby nearby(Context context) {
        return new Nearby(context);
    }

    public static Cardlist cardlist(Context context) {
        return new Cardlist(context);
    }

    public static Findtaglist findtaglist(Context context) {
        return new Findtaglist(context);
    }

    public static PhotoActivity photoActivity(Context context) {
        return new PhotoActivity(context);
    }

    public static PrivacySetting privacySetting(Context context) {
        return new PrivacySetting(context);
    }

    public static DatingIndex datingIndex(Context context) {
        return new DatingIndex(context);
    }

    public static GroupDetail groupDetail(Context context) {
        return new GroupDetail(context);
    }

    public static TopicContentList topicContentList(Context context) {
        return new TopicContentList(context);
    }

    public static Comment comment(Context context) {
        return new Comment(context);
    }

    public static GroupBlack groupBlack(Context context) {
        return new GroupBlack(context);
    }

    public static LookPicture lookPicture(Context context) {
        return new LookPicture(context);
    }

    public static DatingChatPay datingChatPay(Context context) {
        return new DatingChatPay(context);
    }

    public static FinisList finisList(Context context) {
        return new FinisList(context);
    }

    public static ThreadMember threadMember(Context context) {
        return new ThreadMember(context);
    }

    /**
     * The returned MainIndex launcher targets IndexTabActivity. Its only named extra is toUrl.
     */
    public static MainIndex mainIndex(Context context) {
        return new MainIndex(context);
    }

    public static GroupQRcode groupQRcode(Context context) {
        return new GroupQRcode(context);
    }

    public static GroupInfoCheck groupInfoCheck(Context context) {
        return new GroupInfoCheck(context);
    }

    public static Topicrecommendlist topicrecommendlist(Context context) {
        return new Topicrecommendlist(context);
    }

    public static ChatRoomlist chatRoomlist(Context context) {
        return new ChatRoomlist(context);
    }

    public static Assistant assistant(Context context) {
        return new Assistant(context);
    }

    public static RecordPost recordPost(Context context) {
        return new RecordPost(context);
    }

    public static ForumThreadList forumThreadList(Context context) {
        return new ForumThreadList(context);
    }

    public static ThreadSort threadSort(Context context) {
        return new ThreadSort(context);
    }

    public static History history(Context context) {
        return new History(context);
    }

    public static Cardwallet cardwallet(Context context) {
        return new Cardwallet(context);
    }

    public static ContactsList contactsList(Context context) {
        return new ContactsList(context);
    }

    public static ShowView showView(Context context) {
        return new ShowView(context);
    }

    public static JsCallNativeShareCard jsCallNativeShareCard(Context context) {
        return new JsCallNativeShareCard(context);
    }

    public static PunchCardContentView punchCardContentView(Context context) {
        return new PunchCardContentView(context);
    }

    public static Topicsearch topicsearch(Context context) {
        return new Topicsearch(context);
    }

    public static PunchCardList punchCardList(Context context) {
        return new PunchCardList(context);
    }

    public static UserForumPost userForumPost(Context context) {
        return new UserForumPost(context);
    }

    public static Groupchatapplylist groupchatapplylist(Context context) {
        return new Groupchatapplylist(context);
    }

    public static ClockInTask clockInTask(Context context) {
        return new ClockInTask(context);
    }

    public static AccountSecurity accountSecurity(Context context) {
        return new AccountSecurity(context);
    }

    public static Followlist followlist(Context context) {
        return new Followlist(context);
    }

    public static OnSiteLetter onSiteLetter(Context context) {
        return new OnSiteLetter(context);
    }

    public static UserHome userHome(Context context) {
        return new UserHome(context);
    }

    public static SendApply sendApply(Context context) {
        return new SendApply(context);
    }

    public static RegisterPhone registerPhone(Context context) {
        return new RegisterPhone(context);
    }

    public static ChatApply chatApply(Context context) {
        return new ChatApply(context);
    }

    public static Grouplist grouplist(Context context) {
        return new Grouplist(context);
    }

    public static ThreadInfo threadInfo(Context context) {
        return new ThreadInfo(context);
    }

    public static UserCollection userCollection(Context context) {
        return new UserCollection(context);
    }

    public static GroupCateIndex groupCateIndex(Context context) {
        return new GroupCateIndex(context);
    }

    public static ServiceChat serviceChat(Context context) {
        return new ServiceChat(context);
    }

    public static BusinessMember businessMember(Context context) {
        return new BusinessMember(context);
    }

    public static Image_zoom image_zoom(Context context) {
        return new Image_zoom(context);
    }

    public static PraiseMember praiseMember(Context context) {
        return new PraiseMember(context);
    }

    public static RollingNotice rollingNotice(Context context) {
        return new RollingNotice(context);
    }

    public static CommunityInfo communityInfo(Context context) {
        return new CommunityInfo(context);
    }

    public static GroupAddApply groupAddApply(Context context) {
        return new GroupAddApply(context);
    }

    public static Groupchatedit groupchatedit(Context context) {
        return new Groupchatedit(context);
    }

    public static Business_circle business_circle(Context context) {
        return new Business_circle(context);
    }

    public static Simple_edit simple_edit(Context context) {
        return new Simple_edit(context);
    }

    public static GrouplistActivity grouplistActivity(Context context) {
        return new GrouplistActivity(context);
    }

    public static GroupChatlist groupChatlist(Context context) {
        return new GroupChatlist(context);
    }

    public static GroupAnnouncement groupAnnouncement(Context context) {
        return new GroupAnnouncement(context);
    }

    public static AllBusiness allBusiness(Context context) {
        return new AllBusiness(context);
    }

    public static ClockInRemind clockInRemind(Context context) {
        return new ClockInRemind(context);
    }

    public static RankList rankList(Context context) {
        return new RankList(context);
    }

    public static Pic_pick_album pic_pick_album(Context context) {
        return new Pic_pick_album(context);
    }

    public static GroupMemberListActivity groupMemberListActivity(Context context) {
        return new GroupMemberListActivity(context);
    }

    /**
     * The returned Chat launcher opens openimui.chat.ChatView. The factory name matches the route
     * key "chat".
     */
    public static Chat chat(Context context) {
        return new Chat(context);
    }

    public static Finduserlist finduserlist(Context context) {
        return new Finduserlist(context);
    }

    public static WxBind wxBind(Context context) {
        return new WxBind(context);
    }

    public static Login login(Context context) {
        return new Login(context);
    }

    public static VideoRecord videoRecord(Context context) {
        return new VideoRecord(context);
    }

    public static TaskDetail taskDetail(Context context) {
        return new TaskDetail(context);
    }

    public static Latestcontentlist latestcontentlist(Context context) {
        return new Latestcontentlist(context);
    }

    public static ContactIndex contactIndex(Context context) {
        return new ContactIndex(context);
    }

    public static InfoNotification infoNotification(Context context) {
        return new InfoNotification(context);
    }

    public static GroupChatCreate groupChatCreate(Context context) {
        return new GroupChatCreate(context);
    }

    public static Draftlist draftlist(Context context) {
        return new Draftlist(context);
    }

    public static Usersearch usersearch(Context context) {
        return new Usersearch(context);
    }

    public static ShowPost showPost(Context context) {
        return new ShowPost(context);
    }

    public static PhoneBind phoneBind(Context context) {
        return new PhoneBind(context);
    }

    public static Fanslist fanslist(Context context) {
        return new Fanslist(context);
    }

    public static AtFans atFans(Context context) {
        return new AtFans(context);
    }

    public static AnnouncementEdit announcementEdit(Context context) {
        return new AnnouncementEdit(context);
    }

    public static ShowAllTopics showAllTopics(Context context) {
        return new ShowAllTopics(context);
    }

    public static BusinessInfo businessInfo(Context context) {
        return new BusinessInfo(context);
    }

    public static ShowAllCircle showAllCircle(Context context) {
        return new ShowAllCircle(context);
    }

    public static BusinessCircle businessCircle(Context context) {
        return new BusinessCircle(context);
    }

    public static LetterChat letterChat(Context context) {
        return new LetterChat(context);
    }

    public static SystemNotify systemNotify(Context context) {
        return new SystemNotify(context);
    }

    public static Topiclistnew topiclistnew(Context context) {
        return new Topiclistnew(context);
    }

    public static PayVerify payVerify(Context context) {
        return new PayVerify(context);
    }

    public static UserBussinessHome userBussinessHome(Context context) {
        return new UserBussinessHome(context);
    }

    public static Activitylist activitylist(Context context) {
        return new Activitylist(context);
    }

    public static Useredit useredit(Context context) {
        return new Useredit(context);
    }

    public static UserAuthentication userAuthentication(Context context) {
        return new UserAuthentication(context);
    }

    public static Search_topic search_topic(Context context) {
        return new Search_topic(context);
    }

    public static AnimateList animateList(Context context) {
        return new AnimateList(context);
    }

    public static Ticketlist ticketlist(Context context) {
        return new Ticketlist(context);
    }

    public static CardRecord cardRecord(Context context) {
        return new CardRecord(context);
    }

    public static AllCoupon allCoupon(Context context) {
        return new AllCoupon(context);
    }

    public static CircleSearch circleSearch(Context context) {
        return new CircleSearch(context);
    }

    public static Setting setting(Context context) {
        return new Setting(context);
    }

    public static Filter_activity filter_activity(Context context) {
        return new Filter_activity(context);
    }

    /**
     * The return type is the nested StoreActivity launcher. The activity class with the same
     * simple name lives in circle.business.
     */
    public static StoreActivity storeActivity(Context context) {
        return new StoreActivity(context);
    }

    public static Quickcomment quickcomment(Context context) {
        return new Quickcomment(context);
    }

    public static XygBusinessCircle xygBusinessCircle(Context context) {
        return new XygBusinessCircle(context);
    }

    public static ShowList showList(Context context) {
        return new ShowList(context);
    }

    public static Tagedit tagedit(Context context) {
        return new Tagedit(context);
    }

    public static SystemRemind systemRemind(Context context) {
        return new SystemRemind(context);
    }

    public static Recommend recommend(Context context) {
        return new Recommend(context);
    }

    public static Toollist toollist(Context context) {
        return new Toollist(context);
    }

    public static AddAccountLogin addAccountLogin(Context context) {
        return new AddAccountLogin(context);
    }

    public static ThreadPost threadPost(Context context) {
        return new ThreadPost(context);
    }

    public static SeniorShortVideo seniorShortVideo(Context context) {
        return new SeniorShortVideo(context);
    }

    public static Change_pwd change_pwd(Context context) {
        return new Change_pwd(context);
    }

    public static UserInfo userInfo(Context context) {
        return new UserInfo(context);
    }

    public static Visitorlist visitorlist(Context context) {
        return new Visitorlist(context);
    }

    public static User_tools user_tools(Context context) {
        return new User_tools(context);
    }

    public static ShowInfodetail showInfodetail(Context context) {
        return new ShowInfodetail(context);
    }

    public static PhoneToBind phoneToBind(Context context) {
        return new PhoneToBind(context);
    }

    public static ActiveUserList activeUserList(Context context) {
        return new ActiveUserList(context);
    }

    /**
     * This factory is named search and its route key is "search", but the launcher targets
     * more.ShortSearchActivity. circleSearch targets a different SearchActivity.
     */
    public static Search search(Context context) {
        return new Search(context);
    }

    public static LongcontentPost longcontentPost(Context context) {
        return new LongcontentPost(context);
    }

    public static AccountManage accountManage(Context context) {
        return new AccountManage(context);
    }

    public static FriendTimeline friendTimeline(Context context) {
        return new FriendTimeline(context);
    }

    public static MutualConcern mutualConcern(Context context) {
        return new MutualConcern(context);
    }

    public static Groupchatdetail groupchatdetail(Context context) {
        return new Groupchatdetail(context);
    }

    public static QqBind qqBind(Context context) {
        return new QqBind(context);
    }

    public static UserSharePost userSharePost(Context context) {
        return new UserSharePost(context);
    }

    public static ShowMember showMember(Context context) {
        return new ShowMember(context);
    }

    public static ShareCard shareCard(Context context) {
        return new ShareCard(context);
    }

    /**
     * Resolves a route key to its activity class with HashMap.get. It returns null when the key is
     * absent, which includes a null key and a case mismatch such as "Login" instead of "login".
     * The result is a raw Class, so callers get no compile-time check that it is an Activity.
     */
    public static Class urlToActivity(String url) {
        return urls.get(url);
    }

    /**
     * Runs the same lookup against the fragment table. urlToFragment("nearby") returns
     * NearByFragment, while urlToActivity("nearby") returns NearByActivity. Unknown keys give
     * null.
     */
    public static Class urlToFragment(String url) {
        return fragments.get(url);
    }

    /**
     * Launcher for the "shareCard" route, targeting circle.show.ShareCardActivity. The launchers
     * after it share its shape: a Context and an Intent built once in the constructor, methods go,
     * data and goForResult, and then setters for named extras that skip null. This one offers
     * twelve named extras, covering topic images and text, link, description, tags, group icon,
     * user id and two picture URLs.
     */
    public static class ShareCard {
        /**
         * The Context passed to the factory. go starts the activity through it, and goForResult
         * casts it to Activity.
         */
        Context context;
        /**
         * An explicit Intent that collects extras until a launch call. Repeated launches reuse it,
         * so calling go twice starts two screens with identical extras.
         */
        Intent it;

        public ShareCard(Context context) {
            this.context = context;
            // Building the Intent here, not inside go, is what lets the setters write into it
            // before launch. Naming the class directly means no action or intent-filter matching
            // takes part.
            it = new Intent(context, net.duohuo.magappx.circle.show.ShareCardActivity.class);

        }

        /**
         * Starts the activity through the stored Context with whatever extras exist at that
         * moment. Nothing is checked first, so an extra that was never set is simply absent, and
         * getStringExtra in the target returns null for it.
         */
        public void go() {
            context.startActivity(it);
        }

        /**
         * Adds any extra under a caller-chosen key, storing s.toString(). Unlike the named setters
         * it returns void, so nothing can be chained after it. A null s throws
         * NullPointerException instead of being skipped. Example: data("userId", 7) stores the
         * string "7", the same result as userId(7).
         */
        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        /**
         * Starts the target for a result under request code code, and the reply arrives in the
         * calling activity's onActivityResult. The cast throws ClassCastException when the factory
         * received a Context that is not an Activity, such as the application context.
         */
        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        /**
         * Every setter in this class follows one rule. A null argument is ignored and leaves any
         * earlier value for that key in place. A non-null argument goes through toString and
         * replaces any earlier value. Returning this allows chaining, for example
         * shareCard(ctx).topicTitle("A").linkUrl(url).go().
         */
        public ShareCard topicHeadBgUrl(Object topicHeadBgUrl) {
            if (topicHeadBgUrl != null) {
                // The value is stored as a String even when a URL object or a number is passed, so
                // the receiver reads it with getStringExtra.
                it.putExtra("topicHeadBgUrl", topicHeadBgUrl.toString());
            }
            return this;
        }

        public ShareCard topicHeadUrl(Object topicHeadUrl) {
            if (topicHeadUrl != null) {
                it.putExtra("topicHeadUrl", topicHeadUrl.toString());
            }
            return this;
        }

        public ShareCard topicTitle(Object topicTitle) {
            if (topicTitle != null) {
                it.putExtra("topicTitle", topicTitle.toString());
            }
            return this;
        }

        public ShareCard activityRules(Object activityRules) {
            if (activityRules != null) {
                it.putExtra("activityRules", activityRules.toString());
            }
            return this;
        }

        public ShareCard linkUrl(Object linkUrl) {
            if (linkUrl != null) {
                it.putExtra("linkUrl", linkUrl.toString());
            }
            return this;
        }

        public ShareCard des(Object des) {
            if (des != null) {
                it.putExtra("des", des.toString());
            }
            return this;
        }

        public ShareCard topicTag(Object topicTag) {
            if (topicTag != null) {
                it.putExtra("topicTag", topicTag.toString());
            }
            return this;
        }

        public ShareCard userTag(Object userTag) {
            if (userTag != null) {
                it.putExtra("userTag", userTag.toString());
            }
            return this;
        }

        public ShareCard groupIconSrc(Object groupIconSrc) {
            if (groupIconSrc != null) {
                it.putExtra("groupIconSrc", groupIconSrc.toString());
            }
            return this;
        }

        /**
         * userId(123L) stores "123". Passing null adds no userId extra at all.
         */
        public ShareCard userId(Object userId) {
            if (userId != null) {
                it.putExtra("userId", userId.toString());
            }
            return this;
        }

        public ShareCard certPicUrl(Object certPicUrl) {
            if (certPicUrl != null) {
                it.putExtra("certPicUrl", certPicUrl.toString());
            }
            return this;
        }

        public ShareCard medalPicUrl(Object medalPicUrl) {
            if (medalPicUrl != null) {
                it.putExtra("medalPicUrl", medalPicUrl.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "showMember" route, targeting circle.show.ShowMemberActivity with one named
     * extra, circle_id. The key uses an underscore, unlike the circleId key written by launchers
     * such as ShowList, so a value set here arrives only under "circle_id".
     */
    public static class ShowMember {
        Context context;
        Intent it;

        public ShowMember(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.ShowMemberActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        /**
         * Calling circle_id(12) twice with different values keeps only the second, because
         * putExtra replaces an existing key.
         */
        public ShowMember circle_id(Object circle_id) {
            if (circle_id != null) {
                it.putExtra("circle_id", circle_id.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "userSharePost" route, targeting main.user.UserReplyActivity. It has no
     * named setters, so any argument must go through data(key, value). data stores the value's
     * toString under the caller's key and throws on a null value.
     */
    public static class UserSharePost {
        Context context;
        Intent it;

        public UserSharePost(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.UserReplyActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "qqBind" route, targeting main.login.QQBindActivity, which spells QQ in
     * capitals. With no named setters, extras can only come from data calls made before go or
     * goForResult.
     */
    public static class QqBind {
        Context context;
        Intent it;

        public QqBind(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.login.QQBindActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "groupchatdetail" route. It targets the GroupDetailActivity in
     * openimui.group, not the one in chat.activity.group that the GroupDetail launcher uses, which
     * is why both names are written in full. Only data adds extras here.
     */
    public static class Groupchatdetail {
        Context context;
        Intent it;

        public Groupchatdetail(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.openimui.group.GroupDetailActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "mutualConcern" route, targeting main.user.MutualConcernActivity. It has no
     * named extras, so unless data is called before go, the activity starts with an empty extras
     * set.
     */
    public static class MutualConcern {
        Context context;
        Intent it;

        public MutualConcern(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.MutualConcernActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "friendTimeline" route, targeting main.user.FriendDynamicActivity, with
     * optional userId and title. Example: friendTimeline(ctx).userId(9).title("Feed").go() sends
     * userId="9" and title="Feed". Leaving either out omits that key.
     */
    public static class FriendTimeline {
        Context context;
        Intent it;

        public FriendTimeline(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.FriendDynamicActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public FriendTimeline userId(Object userId) {
            if (userId != null) {
                it.putExtra("userId", userId.toString());
            }
            return this;
        }

        public FriendTimeline title(Object title) {
            if (title != null) {
                it.putExtra("title", title.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "accountManage" route, targeting main.user.AccountManageActivity, with no
     * named setters. To receive a reply, use goForResult with an Activity context.
     */
    public static class AccountManage {
        Context context;
        Intent it;

        public AccountManage(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.AccountManageActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "longcontentPost" route, targeting circle.show.LongContentPostAcitivity,
     * spelled as the class is declared. Its setters circleId, title, topicTitle, predata and
     * jumpTo each add one string extra. Any of them can be left out without affecting the others.
     */
    public static class LongcontentPost {
        Context context;
        Intent it;

        public LongcontentPost(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.LongContentPostAcitivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public LongcontentPost circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

        public LongcontentPost title(Object title) {
            if (title != null) {
                it.putExtra("title", title.toString());
            }
            return this;
        }

        public LongcontentPost topicTitle(Object topicTitle) {
            if (topicTitle != null) {
                it.putExtra("topicTitle", topicTitle.toString());
            }
            return this;
        }

        /**
         * predata goes through toString, so an object argument arrives as whatever its toString
         * yields. For example, an org.json JSONObject arrives as its serialized JSON text.
         */
        public LongcontentPost predata(Object predata) {
            if (predata != null) {
                it.putExtra("predata", predata.toString());
            }
            return this;
        }

        public LongcontentPost jumpTo(Object jumpTo) {
            if (jumpTo != null) {
                it.putExtra("jumpTo", jumpTo.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "search" route, targeting more.ShortSearchActivity. It accepts url, fid,
     * circleId and punchCardCircleId. Setting both circleId and punchCardCircleId stores two
     * independent extras, and nothing here makes them exclusive.
     */
    public static class Search {
        Context context;
        Intent it;

        public Search(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.more.ShortSearchActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        /**
         * The url value is copied as text. It is not looked up in the route tables here, so any
         * string passes through unchanged.
         */
        public Search url(Object url) {
            if (url != null) {
                it.putExtra("url", url.toString());
            }
            return this;
        }

        public Search fid(Object fid) {
            if (fid != null) {
                it.putExtra("fid", fid.toString());
            }
            return this;
        }

        public Search circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

        public Search punchCardCircleId(Object punchCardCircleId) {
            if (punchCardCircleId != null) {
                it.putExtra("punchCardCircleId", punchCardCircleId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "activeUserList" route. Its target is main.user.MemberListActivity, whose
     * name does not match the key. It has no named setters.
     */
    public static class ActiveUserList {
        Context context;
        Intent it;

        public ActiveUserList(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.MemberListActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "phoneToBind" route, targeting main.user.ChangePhoneActivity. Its one
     * setter, code, writes the extra key "code".
     */
    public static class PhoneToBind {
        Context context;
        Intent it;

        public PhoneToBind(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.ChangePhoneActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        /**
         * This code is an extra value. It is unrelated to the request code given to goForResult:
         * code(5).goForResult(9) stores "5" as an extra and uses 9 as the request code.
         */
        public PhoneToBind code(Object code) {
            if (code != null) {
                it.putExtra("code", code.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "showInfodetail" route, targeting circle.show.ShowInfoActivity. Its only
     * setter, typeShare, uses the same key as BusinessInfo.typeShare, but each launcher writes to
     * its own Intent, so values never leak between them.
     */
    public static class ShowInfodetail {
        Context context;
        Intent it;

        public ShowInfodetail(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.ShowInfoActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public ShowInfodetail typeShare(Object typeShare) {
            if (typeShare != null) {
                it.putExtra("typeShare", typeShare.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "user_tools" route, targeting find.UserToolActivity. Both the class and the
     * factory keep the underscore from the route key. It has no named extras.
     */
    public static class User_tools {
        Context context;
        Intent it;

        public User_tools(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.find.UserToolActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "visitorlist" route, targeting chat.activity.ResentVisitActivity, spelled
     * as declared. It takes no named extras, so callers rely on data for any argument.
     */
    public static class Visitorlist {
        Context context;
        Intent it;

        public Visitorlist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.ResentVisitActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "userInfo" route, targeting main.user.UserInfoActivity. It is distinct from
     * Useredit, which targets UserInformationActivity under the key "useredit". It has no named
     * extras.
     */
    public static class UserInfo {
        Context context;
        Intent it;

        public UserInfo(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.UserInfoActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "change_pwd" route, targeting main.login.ChangePasswordActivity, with one
     * setter, fromWhere.
     */
    public static class Change_pwd {
        Context context;
        Intent it;

        public Change_pwd(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.login.ChangePasswordActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        /**
         * fromWhere(1) stores "1". A caller that never calls it leaves the key absent, so the
         * target gets null from getStringExtra("fromWhere").
         */
        public Change_pwd fromWhere(Object fromWhere) {
            if (fromWhere != null) {
                it.putExtra("fromWhere", fromWhere.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "seniorShortVideo" route, targeting video.videorecord.ShotVideoActivity,
     * with no named extras. VideoRecord is a separate launcher for VideoRecordActivity in the same
     * package.
     */
    public static class SeniorShortVideo {
        Context context;
        Intent it;

        public SeniorShortVideo(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.video.videorecord.ShotVideoActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "threadPost" route, targeting circle.forum.ThreadPostActivity. It has eight
     * setters: name, circleId, fid, predata, sortId, showSort, typeId and jumpTo. Each writes its
     * own key, so they can be called in any order with the same final Intent.
     */
    public static class ThreadPost {
        Context context;
        Intent it;

        public ThreadPost(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.forum.ThreadPostActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public ThreadPost name(Object name) {
            if (name != null) {
                it.putExtra("name", name.toString());
            }
            return this;
        }

        public ThreadPost circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

        public ThreadPost fid(Object fid) {
            if (fid != null) {
                it.putExtra("fid", fid.toString());
            }
            return this;
        }

        public ThreadPost predata(Object predata) {
            if (predata != null) {
                it.putExtra("predata", predata.toString());
            }
            return this;
        }

        /**
         * The sortId key has a capital I, while Filter_activity writes "sortid" in lower case. The
         * target sees them as two different extras.
         */
        public ThreadPost sortId(Object sortId) {
            if (sortId != null) {
                it.putExtra("sortId", sortId.toString());
            }
            return this;
        }

        public ThreadPost showSort(Object showSort) {
            if (showSort != null) {
                it.putExtra("showSort", showSort.toString());
            }
            return this;
        }

        public ThreadPost typeId(Object typeId) {
            if (typeId != null) {
                it.putExtra("typeId", typeId.toString());
            }
            return this;
        }

        public ThreadPost jumpTo(Object jumpTo) {
            if (jumpTo != null) {
                it.putExtra("jumpTo", jumpTo.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "addAccountLogin" route, targeting main.login.AddAccountLoginActivity. It
     * is separate from Login, which opens LoginActivity. It has no named extras.
     */
    public static class AddAccountLogin {
        Context context;
        Intent it;

        public AddAccountLogin(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.login.AddAccountLoginActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "toollist" route, targeting find.ToolsActivity, with no named extras.
     * User_tools opens the separate UserToolActivity in the same package.
     */
    public static class Toollist {
        Context context;
        Intent it;

        public Toollist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.find.ToolsActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "recommend" route, targeting circle.circle.RecommendActivity.
     * Topicrecommendlist opens a different class, RecommendTopicListActivity. This launcher has no
     * named extras.
     */
    public static class Recommend {
        Context context;
        Intent it;

        public Recommend(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.circle.RecommendActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "systemRemind" route, targeting chat.activity.SystemRemindActivity. It has
     * no named extras and is separate from SystemNotify, which opens SystemNotifyActivity.
     */
    public static class SystemRemind {
        Context context;
        Intent it;

        public SystemRemind(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.SystemRemindActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "tagedit" route, targeting main.user.UserLabelActivity. It has no named
     * extras, so any parameter needs data.
     */
    public static class Tagedit {
        Context context;
        Intent it;

        public Tagedit(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.UserLabelActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "showList" route, targeting circle.show.ShowListActivity, with a circleId
     * setter. In the fragment table the same key resolves to ShowFragment, which this launcher
     * cannot start.
     */
    public static class ShowList {
        Context context;
        Intent it;

        public ShowList(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.ShowListActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public ShowList circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "xygBusinessCircle" route, targeting
     * circle.xinyuegou.XinyuegouListAcitivity, spelled as declared. It takes fid and circleId, the
     * same key names BusinessCircle writes, but it aims at a different activity.
     */
    public static class XygBusinessCircle {
        Context context;
        Intent it;

        public XygBusinessCircle(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.xinyuegou.XinyuegouListAcitivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public XygBusinessCircle fid(Object fid) {
            if (fid != null) {
                it.putExtra("fid", fid.toString());
            }
            return this;
        }

        public XygBusinessCircle circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "quickcomment" route, targeting circle.forum.CommentPostWindow. Like the
     * rest, it starts its target with an explicit Intent. Its only setter is hint.
     */
    public static class Quickcomment {
        Context context;
        Intent it;

        public Quickcomment(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.forum.CommentPostWindow.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Quickcomment hint(Object hint) {
            if (hint != null) {
                it.putExtra("hint", hint.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "storeActivity" route. Its simple name equals that of the target,
     * circle.business.StoreActivity, so in this file the bare name means this nested class. userId
     * is its only setter.
     */
    public static class StoreActivity {
        Context context;
        Intent it;

        public StoreActivity(Context context) {
            this.context = context;
            // Without the package prefix, the Intent would point at this nested launcher class.
            // That class is not a declared activity, so startActivity would fail when launching.
            it = new Intent(context, net.duohuo.magappx.circle.business.StoreActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public StoreActivity userId(Object userId) {
            if (userId != null) {
                it.putExtra("userId", userId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "filter_activity" route, targeting circle.forum.FilterActivity, with fid,
     * sortid, firstJsonStr and secondJsonStr. Each is stored as a separate string.
     */
    public static class Filter_activity {
        Context context;
        Intent it;

        public Filter_activity(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.forum.FilterActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Filter_activity fid(Object fid) {
            if (fid != null) {
                it.putExtra("fid", fid.toString());
            }
            return this;
        }

        public Filter_activity sortid(Object sortid) {
            if (sortid != null) {
                it.putExtra("sortid", sortid.toString());
            }
            return this;
        }

        /**
         * The JSON setters store exactly what toString returns, so passing a parsed JSON object
         * stores its serialized text, and passing a String stores it unchanged.
         */
        public Filter_activity firstJsonStr(Object firstJsonStr) {
            if (firstJsonStr != null) {
                it.putExtra("firstJsonStr", firstJsonStr.toString());
            }
            return this;
        }

        public Filter_activity secondJsonStr(Object secondJsonStr) {
            if (secondJsonStr != null) {
                it.putExtra("secondJsonStr", secondJsonStr.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "setting" route, targeting main.user.SettingActivity. It has no named
     * extras.
     */
    public static class Setting {
        Context context;
        Intent it;

        public Setting(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.SettingActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "circleSearch" route, targeting circle.circle.SearchActivity, while the
     * Search launcher targets more.ShortSearchActivity. It has no named extras.
     */
    public static class CircleSearch {
        Context context;
        Intent it;

        public CircleSearch(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.circle.SearchActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "allCoupon" route, targeting circle.business.AllCouponActivity, accepting
     * circleId and userId. Any combination can be set, and an unset one is simply absent from the
     * Intent.
     */
    public static class AllCoupon {
        Context context;
        Intent it;

        public AllCoupon(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.business.AllCouponActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public AllCoupon circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

        public AllCoupon userId(Object userId) {
            if (userId != null) {
                it.putExtra("userId", userId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "cardRecord" route, targeting main.user.CardRecordActivity, with no named
     * extras.
     */
    public static class CardRecord {
        Context context;
        Intent it;

        public CardRecord(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.CardRecordActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "ticketlist" route, targeting main.user.TicketlistAcitivity, spelled as
     * declared. It has no named extras.
     */
    public static class Ticketlist {
        Context context;
        Intent it;

        public Ticketlist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.TicketlistAcitivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "animateList" route, targeting circle.show.AnimateListActivity. Its one
     * setter is topicId, so topicId(31) sends "31".
     */
    public static class AnimateList {
        Context context;
        Intent it;

        public AnimateList(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.AnimateListActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public AnimateList topicId(Object topicId) {
            if (topicId != null) {
                it.putExtra("topicId", topicId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "search_topic" route, targeting circle.show.SearchTopicActivity. It takes
     * circle_id and user_id with underscores, plus mark and isInput.
     */
    public static class Search_topic {
        Context context;
        Intent it;

        public Search_topic(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.SearchTopicActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Search_topic circle_id(Object circle_id) {
            if (circle_id != null) {
                it.putExtra("circle_id", circle_id.toString());
            }
            return this;
        }

        public Search_topic user_id(Object user_id) {
            if (user_id != null) {
                it.putExtra("user_id", user_id.toString());
            }
            return this;
        }

        public Search_topic mark(Object mark) {
            if (mark != null) {
                it.putExtra("mark", mark.toString());
            }
            return this;
        }

        /**
         * isInput(true) stores the String "true", not a boolean extra. A receiver calling
         * getBooleanExtra on this key gets its default value instead, because the stored type is
         * String.
         */
        public Search_topic isInput(Object isInput) {
            if (isInput != null) {
                it.putExtra("isInput", isInput.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "userAuthentication" route, targeting main.user.UserAuthenticationActivity.
     * It has no named extras.
     */
    public static class UserAuthentication {
        Context context;
        Intent it;

        public UserAuthentication(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.UserAuthenticationActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "useredit" route, targeting main.user.UserInformationActivity. It has no
     * named extras and is separate from UserInfo, which opens UserInfoActivity.
     */
    public static class Useredit {
        Context context;
        Intent it;

        public Useredit(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.UserInformationActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "activitylist" route, targeting find.AllFindActivity. The same key in the
     * fragment table gives AllFindActivityFragment. It has no named extras.
     */
    public static class Activitylist {
        Context context;
        Intent it;

        public Activitylist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.find.AllFindActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "userBussinessHome" route, spelled as declared, targeting
     * circle.business.BusinessHomepageActivity. Its one setter is userId.
     */
    public static class UserBussinessHome {
        Context context;
        Intent it;

        public UserBussinessHome(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.business.BusinessHomepageActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public UserBussinessHome userId(Object userId) {
            if (userId != null) {
                it.putExtra("userId", userId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "payVerify" route, targeting main.user.PayVerifyActivity, with no named
     * extras. goForResult is how a caller here can receive a reply from the screen.
     */
    public static class PayVerify {
        Context context;
        Intent it;

        public PayVerify(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.PayVerifyActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "topiclistnew" route, targeting circle.show.TopicListNewActivity. Its one
     * setter, type, turns type(2) into "2".
     */
    public static class Topiclistnew {
        Context context;
        Intent it;

        public Topiclistnew(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.TopicListNewActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Topiclistnew type(Object type) {
            if (type != null) {
                it.putExtra("type", type.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "systemNotify" route, targeting chat.activity.SystemNotifyActivity. It has
     * no named extras.
     */
    public static class SystemNotify {
        Context context;
        Intent it;

        public SystemNotify(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.SystemNotifyActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "letterChat" route, targeting chat.activity.LetterChatActivity, with uid
     * and name. Example: uid(100).name("n") gives extras uid="100" and name="n".
     */
    public static class LetterChat {
        Context context;
        Intent it;

        public LetterChat(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.LetterChatActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public LetterChat uid(Object uid) {
            if (uid != null) {
                it.putExtra("uid", uid.toString());
            }
            return this;
        }

        public LetterChat name(Object name) {
            if (name != null) {
                it.putExtra("name", name.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "businessCircle" route, targeting circle.business.BusinessListActivity. The
     * key "business_circle" and the Business_circle launcher target BusinessCircleActivity
     * instead. This one accepts circleId and fid.
     */
    public static class BusinessCircle {
        Context context;
        Intent it;

        public BusinessCircle(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.business.BusinessListActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public BusinessCircle circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

        public BusinessCircle fid(Object fid) {
            if (fid != null) {
                it.putExtra("fid", fid.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "showAllCircle" route, targeting circle.circle.ShowAllCircleActivity, with
     * user_id and mark. Both use the same key names as in Search_topic.
     */
    public static class ShowAllCircle {
        Context context;
        Intent it;

        public ShowAllCircle(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.circle.ShowAllCircleActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public ShowAllCircle user_id(Object user_id) {
            if (user_id != null) {
                it.putExtra("user_id", user_id.toString());
            }
            return this;
        }

        public ShowAllCircle mark(Object mark) {
            if (mark != null) {
                it.putExtra("mark", mark.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "businessInfo" route, targeting circle.business.BusinessInfoActivity. Its
     * one setter is typeShare.
     */
    public static class BusinessInfo {
        Context context;
        Intent it;

        public BusinessInfo(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.business.BusinessInfoActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public BusinessInfo typeShare(Object typeShare) {
            if (typeShare != null) {
                it.putExtra("typeShare", typeShare.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "showAllTopics" route, targeting circle.show.ShowAllTopicsActivity. It has
     * the same four setters as Topiclist: circleId, userId, isAllTopic and isMyTopic. Topiclist,
     * however, opens ShowAllTopicActivity, whose name differs by one letter.
     */
    public static class ShowAllTopics {
        Context context;
        Intent it;

        public ShowAllTopics(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.ShowAllTopicsActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public ShowAllTopics circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

        public ShowAllTopics userId(Object userId) {
            if (userId != null) {
                it.putExtra("userId", userId.toString());
            }
            return this;
        }

        /**
         * isAllTopic and isMyTopic are independent extras. Setting both stores both, for example
         * "true" and "false", and nothing here reconciles them.
         */
        public ShowAllTopics isAllTopic(Object isAllTopic) {
            if (isAllTopic != null) {
                it.putExtra("isAllTopic", isAllTopic.toString());
            }
            return this;
        }

        public ShowAllTopics isMyTopic(Object isMyTopic) {
            if (isMyTopic != null) {
                it.putExtra("isMyTopic", isMyTopic.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "announcementEdit" route, targeting
     * chat.activity.group.GroupAnnouncementEditActivity, with group_id and group_announcement.
     */
    public static class AnnouncementEdit {
        Context context;
        Intent it;

        public AnnouncementEdit(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupAnnouncementEditActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        /**
         * The group_id key here matches the one GroupAnnouncement and GroupDetail write, so one id
         * value can be passed to any of the three.
         */
        public AnnouncementEdit group_id(Object group_id) {
            if (group_id != null) {
                it.putExtra("group_id", group_id.toString());
            }
            return this;
        }

        public AnnouncementEdit group_announcement(Object group_announcement) {
            if (group_announcement != null) {
                it.putExtra("group_announcement", group_announcement.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "atFans" route, targeting common.activity.AtFansActivity. Its one setter is
     * user_id.
     */
    public static class AtFans {
        Context context;
        Intent it;

        public AtFans(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.common.activity.AtFansActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public AtFans user_id(Object user_id) {
            if (user_id != null) {
                it.putExtra("user_id", user_id.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "fanslist" route, targeting chat.activity.FansActivity. Its setters
     * fans_count, action_name and user_id match Followlist's exactly, so the same chain works for
     * both lists with only the factory changed.
     */
    public static class Fanslist {
        Context context;
        Intent it;

        public Fanslist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.FansActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Fanslist fans_count(Object fans_count) {
            if (fans_count != null) {
                it.putExtra("fans_count", fans_count.toString());
            }
            return this;
        }

        public Fanslist action_name(Object action_name) {
            if (action_name != null) {
                it.putExtra("action_name", action_name.toString());
            }
            return this;
        }

        public Fanslist user_id(Object user_id) {
            if (user_id != null) {
                it.putExtra("user_id", user_id.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "phoneBind" route, targeting main.login.PhoneBindActivity, with type, key
     * and value.
     */
    public static class PhoneBind {
        Context context;
        Intent it;

        public PhoneBind(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.login.PhoneBindActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public PhoneBind type(Object type) {
            if (type != null) {
                it.putExtra("type", type.toString());
            }
            return this;
        }

        /**
         * This setter writes an extra literally named "key". It has nothing to do with the key
         * parameter of data, which chooses the extra name.
         */
        public PhoneBind key(Object key) {
            if (key != null) {
                it.putExtra("key", key.toString());
            }
            return this;
        }

        public PhoneBind value(Object value) {
            if (value != null) {
                it.putExtra("value", value.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "showPost" route, targeting circle.show.ShowPostActivity. It has seventeen
     * named setters, more than any other launcher here, covering media source flags, circle,
     * topic, draft, hint, token, type and coordinates.
     */
    public static class ShowPost {
        Context context;
        Intent it;

        public ShowPost(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.ShowPostActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        /**
         * Media flags arrive as text: addPicFromPick(true) stores "true", and calling with null
         * leaves the flag out entirely.
         */
        public ShowPost addPicFromPick(Object addPicFromPick) {
            if (addPicFromPick != null) {
                it.putExtra("addPicFromPick", addPicFromPick.toString());
            }
            return this;
        }

        public ShowPost addPicFromCamera(Object addPicFromCamera) {
            if (addPicFromCamera != null) {
                it.putExtra("addPicFromCamera", addPicFromCamera.toString());
            }
            return this;
        }

        public ShowPost addVideoFromCamera(Object addVideoFromCamera) {
            if (addVideoFromCamera != null) {
                it.putExtra("addVideoFromCamera", addVideoFromCamera.toString());
            }
            return this;
        }

        public ShowPost circle_id(Object circle_id) {
            if (circle_id != null) {
                it.putExtra("circle_id", circle_id.toString());
            }
            return this;
        }

        public ShowPost circleTitle(Object circleTitle) {
            if (circleTitle != null) {
                it.putExtra("circleTitle", circleTitle.toString());
            }
            return this;
        }

        public ShowPost jumpTo(Object jumpTo) {
            if (jumpTo != null) {
                it.putExtra("jumpTo", jumpTo.toString());
            }
            return this;
        }

        public ShowPost predata(Object predata) {
            if (predata != null) {
                it.putExtra("predata", predata.toString());
            }
            return this;
        }

        public ShowPost hint(Object hint) {
            if (hint != null) {
                it.putExtra("hint", hint.toString());
            }
            return this;
        }

        public ShowPost topicContentStr(Object topicContentStr) {
            if (topicContentStr != null) {
                it.putExtra("topicContentStr", topicContentStr.toString());
            }
            return this;
        }

        /**
         * The token value is copied into the Intent as plain text, like the other extras.
         */
        public ShowPost token(Object token) {
            if (token != null) {
                it.putExtra("token", token.toString());
            }
            return this;
        }

        public ShowPost topicTitle(Object topicTitle) {
            if (topicTitle != null) {
                it.putExtra("topicTitle", topicTitle.toString());
            }
            return this;
        }

        public ShowPost addVideoFromLocal(Object addVideoFromLocal) {
            if (addVideoFromLocal != null) {
                it.putExtra("addVideoFromLocal", addVideoFromLocal.toString());
            }
            return this;
        }

        public ShowPost showCamera(Object showCamera) {
            if (showCamera != null) {
                it.putExtra("showCamera", showCamera.toString());
            }
            return this;
        }

        public ShowPost showPhotos(Object showPhotos) {
            if (showPhotos != null) {
                it.putExtra("showPhotos", showPhotos.toString());
            }
            return this;
        }

        public ShowPost type(Object type) {
            if (type != null) {
                it.putExtra("type", type.toString());
            }
            return this;
        }

        /**
         * longitude and latitude go as two separate strings. Double.toString turns 120.5 into
         * "120.5", so a receiver that needs a number must parse it.
         */
        public ShowPost longitude(Object longitude) {
            if (longitude != null) {
                it.putExtra("longitude", longitude.toString());
            }
            return this;
        }

        public ShowPost latitude(Object latitude) {
            if (latitude != null) {
                it.putExtra("latitude", latitude.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "usersearch" route, targeting chat.activity.SearchPeopleActivity, with no
     * named extras. ContactIndex opens a different class, SearchPeopleIndexActivity.
     */
    public static class Usersearch {
        Context context;
        Intent it;

        public Usersearch(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.SearchPeopleActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "draftlist" route, targeting main.user.DraftBoxActivity, with no named
     * extras.
     */
    public static class Draftlist {
        Context context;
        Intent it;

        public Draftlist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.DraftBoxActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "groupChatCreate" route, targeting chat.activity.group.CreateGroupActivity,
     * with createMax and groupsCount. createMax(5).groupsCount(2) stores "5" and "2", and no
     * comparison between them happens here.
     */
    public static class GroupChatCreate {
        Context context;
        Intent it;

        public GroupChatCreate(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.CreateGroupActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public GroupChatCreate createMax(Object createMax) {
            if (createMax != null) {
                it.putExtra("createMax", createMax.toString());
            }
            return this;
        }

        public GroupChatCreate groupsCount(Object groupsCount) {
            if (groupsCount != null) {
                it.putExtra("groupsCount", groupsCount.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "infoNotification" route, targeting main.user.InfoNotificationActivity,
     * with no named extras.
     */
    public static class InfoNotification {
        Context context;
        Intent it;

        public InfoNotification(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.InfoNotificationActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "contactIndex" route, targeting chat.activity.SearchPeopleIndexActivity,
     * with no named extras.
     */
    public static class ContactIndex {
        Context context;
        Intent it;

        public ContactIndex(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.SearchPeopleIndexActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "latestcontentlist" route, targeting circle.show.NewPostSquareActivity,
     * with title, des, linkurl and picurl. linkurl is all lower case, unlike ShareCard's linkUrl,
     * so the two keys are not interchangeable.
     */
    public static class Latestcontentlist {
        Context context;
        Intent it;

        public Latestcontentlist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.NewPostSquareActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Latestcontentlist title(Object title) {
            if (title != null) {
                it.putExtra("title", title.toString());
            }
            return this;
        }

        public Latestcontentlist des(Object des) {
            if (des != null) {
                it.putExtra("des", des.toString());
            }
            return this;
        }

        public Latestcontentlist linkurl(Object linkurl) {
            if (linkurl != null) {
                it.putExtra("linkurl", linkurl.toString());
            }
            return this;
        }

        public Latestcontentlist picurl(Object picurl) {
            if (picurl != null) {
                it.putExtra("picurl", picurl.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "taskDetail" route, targeting circle.clockin.TaskDetailsActivity, with
     * link, title, circleId and taskId. circleId and taskId match the keys PunchCardList writes.
     */
    public static class TaskDetail {
        Context context;
        Intent it;

        public TaskDetail(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.clockin.TaskDetailsActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public TaskDetail link(Object link) {
            if (link != null) {
                it.putExtra("link", link.toString());
            }
            return this;
        }

        public TaskDetail title(Object title) {
            if (title != null) {
                it.putExtra("title", title.toString());
            }
            return this;
        }

        public TaskDetail circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

        public TaskDetail taskId(Object taskId) {
            if (taskId != null) {
                it.putExtra("taskId", taskId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "videoRecord" route, targeting video.videorecord.VideoRecordActivity, with
     * no named extras.
     */
    public static class VideoRecord {
        Context context;
        Intent it;

        public VideoRecord(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.video.videorecord.VideoRecordActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "login" route, targeting main.login.LoginActivity, with accountType.
     * RegisterPhone writes the same key name, but each launcher fills its own Intent.
     */
    public static class Login {
        Context context;
        Intent it;

        public Login(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.login.LoginActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Login accountType(Object accountType) {
            if (accountType != null) {
                it.putExtra("accountType", accountType.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "wxBind" route, targeting main.login.WxBindActivity, with no named extras.
     */
    public static class WxBind {
        Context context;
        Intent it;

        public WxBind(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.login.WxBindActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "finduserlist" route, targeting main.user.LabelSearchUserActivity, with
     * tag_id and type. Findtaglist is a separate launcher for InterestSearchUserActivity and uses
     * tag_group_id.
     */
    public static class Finduserlist {
        Context context;
        Intent it;

        public Finduserlist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.LabelSearchUserActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Finduserlist tag_id(Object tag_id) {
            if (tag_id != null) {
                it.putExtra("tag_id", tag_id.toString());
            }
            return this;
        }

        public Finduserlist type(Object type) {
            if (type != null) {
                it.putExtra("type", type.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "chat" route, targeting openimui.chat.ChatView, with one setter, type. The
     * target has no Activity suffix in its name but is started by the same explicit Intent.
     */
    public static class Chat {
        Context context;
        Intent it;

        public Chat(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.openimui.chat.ChatView.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Chat type(Object type) {
            if (type != null) {
                it.putExtra("type", type.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "groupMemberListActivity" route. Despite its own name, it targets
     * chat.activity.group.AtGroupMemberListActivity. It accepts group_id and isManager.
     */
    public static class GroupMemberListActivity {
        Context context;
        Intent it;

        public GroupMemberListActivity(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.AtGroupMemberListActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public GroupMemberListActivity group_id(Object group_id) {
            if (group_id != null) {
                it.putExtra("group_id", group_id.toString());
            }
            return this;
        }

        /**
         * isManager(false) stores "false" instead of leaving the key out. Only a null argument
         * omits it.
         */
        public GroupMemberListActivity isManager(Object isManager) {
            if (isManager != null) {
                it.putExtra("isManager", isManager.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "pic_pick_album" route, targeting common.comp.picpick.PicPickAlbumActivity,
     * with loaderVideo. loaderVideo(false) stores "false", while loaderVideo(null) adds nothing.
     */
    public static class Pic_pick_album {
        Context context;
        Intent it;

        public Pic_pick_album(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Pic_pick_album loaderVideo(Object loaderVideo) {
            if (loaderVideo != null) {
                it.putExtra("loaderVideo", loaderVideo.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "rankList" route, targeting circle.clockin.RankListActivtiy, spelled as
     * declared. It takes circleId and pushCardNum.
     */
    public static class RankList {
        Context context;
        Intent it;

        public RankList(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.clockin.RankListActivtiy.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public RankList circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

        public RankList pushCardNum(Object pushCardNum) {
            if (pushCardNum != null) {
                it.putExtra("pushCardNum", pushCardNum.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "clockInRemind" route, targeting circle.clockin.ClockInRemindActivity, with
     * circleId and remindtime.
     */
    public static class ClockInRemind {
        Context context;
        Intent it;

        public ClockInRemind(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.clockin.ClockInRemindActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public ClockInRemind circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

        /**
         * remindtime is whatever toString yields, so a java.util.Date arrives in Date.toString
         * form rather than as epoch milliseconds. A Long arrives as its decimal digits.
         */
        public ClockInRemind remindtime(Object remindtime) {
            if (remindtime != null) {
                it.putExtra("remindtime", remindtime.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "allBusiness" route, targeting circle.business.AllBusinessActivity, with
     * circleId.
     */
    public static class AllBusiness {
        Context context;
        Intent it;

        public AllBusiness(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.business.AllBusinessActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public AllBusiness circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "groupAnnouncement" route, targeting
     * chat.activity.group.GroupAnnouncementActivity, with group_id only. AnnouncementEdit targets
     * GroupAnnouncementEditActivity and also takes group_announcement.
     */
    public static class GroupAnnouncement {
        Context context;
        Intent it;

        public GroupAnnouncement(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupAnnouncementActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public GroupAnnouncement group_id(Object group_id) {
            if (group_id != null) {
                it.putExtra("group_id", group_id.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "groupChatlist" route, targeting chat.activity.group.GroupListActivity,
     * with no named extras.
     */
    public static class GroupChatlist {
        Context context;
        Intent it;

        public GroupChatlist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupListActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "grouplistActivity" route, targeting openimui.group.GroupListActivity. Its
     * target has the same simple name as GroupChatlist's but sits in a different package, hence
     * the qualified name.
     */
    public static class GrouplistActivity {
        Context context;
        Intent it;

        public GrouplistActivity(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.openimui.group.GroupListActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "simple_edit" route, targeting main.user.SimpleEditActivity, with max,
     * content, commonJsonStr, title, url and contentKey. max(20) stores "20" as text.
     */
    public static class Simple_edit {
        Context context;
        Intent it;

        public Simple_edit(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.SimpleEditActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Simple_edit max(Object max) {
            if (max != null) {
                it.putExtra("max", max.toString());
            }
            return this;
        }

        public Simple_edit content(Object content) {
            if (content != null) {
                it.putExtra("content", content.toString());
            }
            return this;
        }

        public Simple_edit commonJsonStr(Object commonJsonStr) {
            if (commonJsonStr != null) {
                it.putExtra("commonJsonStr", commonJsonStr.toString());
            }
            return this;
        }

        public Simple_edit title(Object title) {
            if (title != null) {
                it.putExtra("title", title.toString());
            }
            return this;
        }

        public Simple_edit url(Object url) {
            if (url != null) {
                it.putExtra("url", url.toString());
            }
            return this;
        }

        /**
         * Comment has a setter that writes the same extra name, "contentKey", but into its own
         * Intent.
         */
        public Simple_edit contentKey(Object contentKey) {
            if (contentKey != null) {
                it.putExtra("contentKey", contentKey.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "business_circle" route, targeting circle.business.BusinessCircleActivity,
     * with userId. The similarly named BusinessCircle launcher opens BusinessListActivity.
     */
    public static class Business_circle {
        Context context;
        Intent it;

        public Business_circle(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.business.BusinessCircleActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Business_circle userId(Object userId) {
            if (userId != null) {
                it.putExtra("userId", userId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "groupchatedit" route, targeting
     * chat.activity.group.GroupInforUpdateActivity, with one setter, id.
     */
    public static class Groupchatedit {
        Context context;
        Intent it;

        public Groupchatedit(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupInforUpdateActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Groupchatedit id(Object id) {
            if (id != null) {
                it.putExtra("id", id.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "groupAddApply" route, targeting chat.activity.group.GroupAddApplyActivity,
     * with id, userCanJoinMax and joinGroupCount. Each is its own string extra, and no relation
     * between them is checked here.
     */
    public static class GroupAddApply {
        Context context;
        Intent it;

        public GroupAddApply(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupAddApplyActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public GroupAddApply id(Object id) {
            if (id != null) {
                it.putExtra("id", id.toString());
            }
            return this;
        }

        public GroupAddApply userCanJoinMax(Object userCanJoinMax) {
            if (userCanJoinMax != null) {
                it.putExtra("userCanJoinMax", userCanJoinMax.toString());
            }
            return this;
        }

        public GroupAddApply joinGroupCount(Object joinGroupCount) {
            if (joinGroupCount != null) {
                it.putExtra("joinGroupCount", joinGroupCount.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "communityInfo" route, targeting chat.activity.CommunityInfoActivity, with
     * assistantId.
     */
    public static class CommunityInfo {
        Context context;
        Intent it;

        public CommunityInfo(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.CommunityInfoActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public CommunityInfo assistantId(Object assistantId) {
            if (assistantId != null) {
                it.putExtra("assistantId", assistantId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "rollingNotice" route, targeting common.activity.RollingNoticeActivity,
     * with catId.
     */
    public static class RollingNotice {
        Context context;
        Intent it;

        public RollingNotice(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.common.activity.RollingNoticeActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public RollingNotice catId(Object catId) {
            if (catId != null) {
                it.putExtra("catId", catId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "praiseMember" route, targeting circle.circle.PraiseMemberActivity, with
     * circle_id, url and des.
     */
    public static class PraiseMember {
        Context context;
        Intent it;

        public PraiseMember(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.circle.PraiseMemberActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public PraiseMember circle_id(Object circle_id) {
            if (circle_id != null) {
                it.putExtra("circle_id", circle_id.toString());
            }
            return this;
        }

        public PraiseMember url(Object url) {
            if (url != null) {
                it.putExtra("url", url.toString());
            }
            return this;
        }

        public PraiseMember des(Object des) {
            if (des != null) {
                it.putExtra("des", des.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "image_zoom" route, targeting common.comp.picpick.ImageZoomActivity, with
     * file, topath and compress.
     */
    public static class Image_zoom {
        Context context;
        Intent it;

        public Image_zoom(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.common.comp.picpick.ImageZoomActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        /**
         * A java.io.File passed here is stored through File.toString, which returns its path
         * string, so the target receives a path and not a File object.
         */
        public Image_zoom file(Object file) {
            if (file != null) {
                it.putExtra("file", file.toString());
            }
            return this;
        }

        public Image_zoom topath(Object topath) {
            if (topath != null) {
                it.putExtra("topath", topath.toString());
            }
            return this;
        }

        public Image_zoom compress(Object compress) {
            if (compress != null) {
                it.putExtra("compress", compress.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "businessMember" route, targeting circle.business.BusinessMemberActivity,
     * with circle_id and fid.
     */
    public static class BusinessMember {
        Context context;
        Intent it;

        public BusinessMember(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.business.BusinessMemberActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public BusinessMember circle_id(Object circle_id) {
            if (circle_id != null) {
                it.putExtra("circle_id", circle_id.toString());
            }
            return this;
        }

        public BusinessMember fid(Object fid) {
            if (fid != null) {
                it.putExtra("fid", fid.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "serviceChat" route, targeting chat.activity.ServiceChatActivity, with
     * name.
     */
    public static class ServiceChat {
        Context context;
        Intent it;

        public ServiceChat(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.ServiceChatActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public ServiceChat name(Object name) {
            if (name != null) {
                it.putExtra("name", name.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "groupCateIndex" route, targeting circle.circle.ClassifyAdditionActivity,
     * with no named extras.
     */
    public static class GroupCateIndex {
        Context context;
        Intent it;

        public GroupCateIndex(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.circle.ClassifyAdditionActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "userCollection" route, targeting main.user.UserCollectActivity, with
     * userId.
     */
    public static class UserCollection {
        Context context;
        Intent it;

        public UserCollection(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.UserCollectActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public UserCollection userId(Object userId) {
            if (userId != null) {
                it.putExtra("userId", userId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "threadInfo" route, targeting circle.forum.ThreadInfoActivity. It has no
     * named extras, so any identifier must be added through data.
     */
    public static class ThreadInfo {
        Context context;
        Intent it;

        public ThreadInfo(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.forum.ThreadInfoActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "grouplist" route. It targets circle.circle.CircleSortActivity, neither
     * GroupListActivity, and takes type, cateId and title.
     */
    public static class Grouplist {
        Context context;
        Intent it;

        public Grouplist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.circle.CircleSortActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Grouplist type(Object type) {
            if (type != null) {
                it.putExtra("type", type.toString());
            }
            return this;
        }

        public Grouplist cateId(Object cateId) {
            if (cateId != null) {
                it.putExtra("cateId", cateId.toString());
            }
            return this;
        }

        public Grouplist title(Object title) {
            if (title != null) {
                it.putExtra("title", title.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "chatApply" route, targeting chat.activity.ChatApplyActivity, with no named
     * extras.
     */
    public static class ChatApply {
        Context context;
        Intent it;

        public ChatApply(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.ChatApplyActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "registerPhone" route, targeting main.login.RegisterPhoneActivity. It has
     * nine setters: type, qqWx, openid, accessToken, account, password, accountType, name and
     * heardUrl, spelled as declared. Each becomes a plain string extra.
     */
    public static class RegisterPhone {
        Context context;
        Intent it;

        public RegisterPhone(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.login.RegisterPhoneActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public RegisterPhone type(Object type) {
            if (type != null) {
                it.putExtra("type", type.toString());
            }
            return this;
        }

        public RegisterPhone qqWx(Object qqWx) {
            if (qqWx != null) {
                it.putExtra("qqWx", qqWx.toString());
            }
            return this;
        }

        public RegisterPhone openid(Object openid) {
            if (openid != null) {
                it.putExtra("openid", openid.toString());
            }
            return this;
        }

        public RegisterPhone accessToken(Object accessToken) {
            if (accessToken != null) {
                it.putExtra("accessToken", accessToken.toString());
            }
            return this;
        }

        public RegisterPhone account(Object account) {
            if (account != null) {
                it.putExtra("account", account.toString());
            }
            return this;
        }

        public RegisterPhone password(Object password) {
            if (password != null) {
                it.putExtra("password", password.toString());
            }
            return this;
        }

        public RegisterPhone accountType(Object accountType) {
            if (accountType != null) {
                it.putExtra("accountType", accountType.toString());
            }
            return this;
        }

        public RegisterPhone name(Object name) {
            if (name != null) {
                it.putExtra("name", name.toString());
            }
            return this;
        }

        /**
         * The extra key is "heardUrl" exactly as spelled. A receiver reading "headUrl" would get
         * nothing.
         */
        public RegisterPhone heardUrl(Object heardUrl) {
            if (heardUrl != null) {
                it.putExtra("heardUrl", heardUrl.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "sendApply" route, targeting chat.activity.SendApplyActivity, with title,
     * content and des.
     */
    public static class SendApply {
        Context context;
        Intent it;

        public SendApply(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.SendApplyActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public SendApply title(Object title) {
            if (title != null) {
                it.putExtra("title", title.toString());
            }
            return this;
        }

        public SendApply content(Object content) {
            if (content != null) {
                it.putExtra("content", content.toString());
            }
            return this;
        }

        public SendApply des(Object des) {
            if (des != null) {
                it.putExtra("des", des.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "userHome" route, targeting main.user.UserHomeActivity, with userId,
     * username and openBusinessHome.
     */
    public static class UserHome {
        Context context;
        Intent it;

        public UserHome(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.UserHomeActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public UserHome userId(Object userId) {
            if (userId != null) {
                it.putExtra("userId", userId.toString());
            }
            return this;
        }

        public UserHome username(Object username) {
            if (username != null) {
                it.putExtra("username", username.toString());
            }
            return this;
        }

        /**
         * openBusinessHome(true) stores "true" as text. Omitting the call leaves the key absent.
         */
        public UserHome openBusinessHome(Object openBusinessHome) {
            if (openBusinessHome != null) {
                it.putExtra("openBusinessHome", openBusinessHome.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "onSiteLetter" route, targeting chat.activity.OnSiteLetterActivity, with no
     * named extras.
     */
    public static class OnSiteLetter {
        Context context;
        Intent it;

        public OnSiteLetter(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.OnSiteLetterActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "followlist" route, targeting chat.activity.FollowsActivity. It writes the
     * same three extra names as Fanslist, including fans_count.
     */
    public static class Followlist {
        Context context;
        Intent it;

        public Followlist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.FollowsActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Followlist fans_count(Object fans_count) {
            if (fans_count != null) {
                it.putExtra("fans_count", fans_count.toString());
            }
            return this;
        }

        public Followlist action_name(Object action_name) {
            if (action_name != null) {
                it.putExtra("action_name", action_name.toString());
            }
            return this;
        }

        public Followlist user_id(Object user_id) {
            if (user_id != null) {
                it.putExtra("user_id", user_id.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "accountSecurity" route, targeting main.user.AccountSecurityActivity, with
     * no named extras.
     */
    public static class AccountSecurity {
        Context context;
        Intent it;

        public AccountSecurity(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.AccountSecurityActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "clockInTask" route, targeting circle.clockin.ClockInTaskActivity, with
     * typeV and circleId.
     */
    public static class ClockInTask {
        Context context;
        Intent it;

        public ClockInTask(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.clockin.ClockInTaskActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public ClockInTask typeV(Object typeV) {
            if (typeV != null) {
                it.putExtra("typeV", typeV.toString());
            }
            return this;
        }

        public ClockInTask circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "groupchatapplylist" route, targeting
     * chat.activity.group.JoinGroupApplysActivity. It writes groupId in camel case, unlike the
     * group_id key used by GroupDetail and GroupAnnouncement.
     */
    public static class Groupchatapplylist {
        Context context;
        Intent it;

        public Groupchatapplylist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.JoinGroupApplysActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Groupchatapplylist groupId(Object groupId) {
            if (groupId != null) {
                it.putExtra("groupId", groupId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "userForumPost" route, targeting main.user.UserForumContentActivity, with
     * no named extras.
     */
    public static class UserForumPost {
        Context context;
        Intent it;

        public UserForumPost(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.UserForumContentActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "punchCardList" route, targeting circle.clockin.ClockinActivity, with
     * circleId and taskId, the same pair of keys TaskDetail uses.
     */
    public static class PunchCardList {
        Context context;
        Intent it;

        public PunchCardList(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.clockin.ClockinActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public PunchCardList circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

        public PunchCardList taskId(Object taskId) {
            if (taskId != null) {
                it.putExtra("taskId", taskId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "topicsearch" route, targeting circle.show.AllTopicSearchActivity, with no
     * named extras. Search_topic opens SearchTopicActivity instead.
     */
    public static class Topicsearch {
        Context context;
        Intent it;

        public Topicsearch(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.AllTopicSearchActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "punchCardContentView" route, targeting
     * circle.clockin.ClockInContentDetailActivity, with id and comment_id. ShowView uses the same
     * two key names for ShowDetailActivity.
     */
    public static class PunchCardContentView {
        Context context;
        Intent it;

        public PunchCardContentView(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.clockin.ClockInContentDetailActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public PunchCardContentView id(Object id) {
            if (id != null) {
                it.putExtra("id", id.toString());
            }
            return this;
        }

        public PunchCardContentView comment_id(Object comment_id) {
            if (comment_id != null) {
                it.putExtra("comment_id", comment_id.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "jsCallNativeShareCard" route, targeting
     * common.activity.JsCallNativeShareCardActivity, with naviTitle, tips, topicHeadBgUrl,
     * linkUrl, des and mShareStr. Three of these keys, topicHeadBgUrl, linkUrl and des, match
     * ShareCard's.
     */
    public static class JsCallNativeShareCard {
        Context context;
        Intent it;

        public JsCallNativeShareCard(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.common.activity.JsCallNativeShareCardActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public JsCallNativeShareCard naviTitle(Object naviTitle) {
            if (naviTitle != null) {
                it.putExtra("naviTitle", naviTitle.toString());
            }
            return this;
        }

        public JsCallNativeShareCard tips(Object tips) {
            if (tips != null) {
                it.putExtra("tips", tips.toString());
            }
            return this;
        }

        public JsCallNativeShareCard topicHeadBgUrl(Object topicHeadBgUrl) {
            if (topicHeadBgUrl != null) {
                it.putExtra("topicHeadBgUrl", topicHeadBgUrl.toString());
            }
            return this;
        }

        public JsCallNativeShareCard linkUrl(Object linkUrl) {
            if (linkUrl != null) {
                it.putExtra("linkUrl", linkUrl.toString());
            }
            return this;
        }

        public JsCallNativeShareCard des(Object des) {
            if (des != null) {
                it.putExtra("des", des.toString());
            }
            return this;
        }

        /**
         * mShareStr is the extra key exactly as written, prefix included, so the receiver must
         * read "mShareStr".
         */
        public JsCallNativeShareCard mShareStr(Object mShareStr) {
            if (mShareStr != null) {
                it.putExtra("mShareStr", mShareStr.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "showView" route, targeting circle.show.ShowDetailActivity, with id,
     * jumpToComment and comment_id. Example: id(8).jumpToComment(true) sends id="8" and
     * jumpToComment="true".
     */
    public static class ShowView {
        Context context;
        Intent it;

        public ShowView(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.ShowDetailActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public ShowView id(Object id) {
            if (id != null) {
                it.putExtra("id", id.toString());
            }
            return this;
        }

        public ShowView jumpToComment(Object jumpToComment) {
            if (jumpToComment != null) {
                it.putExtra("jumpToComment", jumpToComment.toString());
            }
            return this;
        }

        public ShowView comment_id(Object comment_id) {
            if (comment_id != null) {
                it.putExtra("comment_id", comment_id.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "contactsList" route, targeting main.user.ContactsListActivity, with type.
     */
    public static class ContactsList {
        Context context;
        Intent it;

        public ContactsList(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.ContactsListActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public ContactsList type(Object type) {
            if (type != null) {
                it.putExtra("type", type.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "cardwallet" route, targeting main.user.CardPackageActivity, with type and
     * from.
     */
    public static class Cardwallet {
        Context context;
        Intent it;

        public Cardwallet(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.CardPackageActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Cardwallet type(Object type) {
            if (type != null) {
                it.putExtra("type", type.toString());
            }
            return this;
        }

        public Cardwallet from(Object from) {
            if (from != null) {
                it.putExtra("from", from.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "history" route, targeting main.user.BrowseRecordsActivity, with no named
     * extras.
     */
    public static class History {
        Context context;
        Intent it;

        public History(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.BrowseRecordsActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "threadSort" route, targeting circle.forum.ThreadSortActivity, with fid,
     * circleId, jumpTo and predata. ThreadPost writes these same four keys, so one set of values
     * can go to either.
     */
    public static class ThreadSort {
        Context context;
        Intent it;

        public ThreadSort(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.forum.ThreadSortActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public ThreadSort fid(Object fid) {
            if (fid != null) {
                it.putExtra("fid", fid.toString());
            }
            return this;
        }

        public ThreadSort circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

        public ThreadSort jumpTo(Object jumpTo) {
            if (jumpTo != null) {
                it.putExtra("jumpTo", jumpTo.toString());
            }
            return this;
        }

        public ThreadSort predata(Object predata) {
            if (predata != null) {
                it.putExtra("predata", predata.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "forumThreadList" route, targeting circle.forum.ForumStyleListActivity,
     * with fid and circleId. The fragment table maps the same key to ForumStyleListFragment.
     */
    public static class ForumThreadList {
        Context context;
        Intent it;

        public ForumThreadList(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.forum.ForumStyleListActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public ForumThreadList fid(Object fid) {
            if (fid != null) {
                it.putExtra("fid", fid.toString());
            }
            return this;
        }

        public ForumThreadList circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "recordPost" route, targeting circle.clockin.RecordActivity, with circleId.
     */
    public static class RecordPost {
        Context context;
        Intent it;

        public RecordPost(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.clockin.RecordActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public RecordPost circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "assistant" route, targeting chat.activity.CommunityAssistantActivity, with
     * id, name, type and menu.
     */
    public static class Assistant {
        Context context;
        Intent it;

        public Assistant(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.CommunityAssistantActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Assistant id(Object id) {
            if (id != null) {
                it.putExtra("id", id.toString());
            }
            return this;
        }

        public Assistant name(Object name) {
            if (name != null) {
                it.putExtra("name", name.toString());
            }
            return this;
        }

        public Assistant type(Object type) {
            if (type != null) {
                it.putExtra("type", type.toString());
            }
            return this;
        }

        /**
         * menu goes through toString, so a java.util.List arrives as its list text, such as "[a,
         * b]", and not as a list extra.
         */
        public Assistant menu(Object menu) {
            if (menu != null) {
                it.putExtra("menu", menu.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "chatRoomlist" route, targeting chat.activity.group.ChatRoomListActivity,
     * with no named extras.
     */
    public static class ChatRoomlist {
        Context context;
        Intent it;

        public ChatRoomlist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.ChatRoomListActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "topicrecommendlist" route, targeting
     * circle.show.RecommendTopicListActivity, with circleId.
     */
    public static class Topicrecommendlist {
        Context context;
        Intent it;

        public Topicrecommendlist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.RecommendTopicListActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Topicrecommendlist circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "groupInfoCheck" route, targeting
     * chat.activity.group.GroupInfoCheckActivity, with id.
     */
    public static class GroupInfoCheck {
        Context context;
        Intent it;

        public GroupInfoCheck(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupInfoCheckActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public GroupInfoCheck id(Object id) {
            if (id != null) {
                it.putExtra("id", id.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "groupQRcode" route, targeting chat.activity.group.GroupQRcodeActivity,
     * with groupid in all lower case and qrcode_url.
     */
    public static class GroupQRcode {
        Context context;
        Intent it;

        public GroupQRcode(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupQRcodeActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public GroupQRcode groupid(Object groupid) {
            if (groupid != null) {
                it.putExtra("groupid", groupid.toString());
            }
            return this;
        }

        public GroupQRcode qrcode_url(Object qrcode_url) {
            if (qrcode_url != null) {
                it.putExtra("qrcode_url", qrcode_url.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "mainIndex" route, targeting main.IndexTabActivity, with toUrl.
     */
    public static class MainIndex {
        Context context;
        Intent it;

        public MainIndex(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.IndexTabActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        /**
         * toUrl is stored as text only. It is not checked against the route tables here, so an
         * unknown key still launches IndexTabActivity.
         */
        public MainIndex toUrl(Object toUrl) {
            if (toUrl != null) {
                it.putExtra("toUrl", toUrl.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "threadMember" route, targeting circle.forum.ThreadMemberActivity, with
     * circle_id and fid.
     */
    public static class ThreadMember {
        Context context;
        Intent it;

        public ThreadMember(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.forum.ThreadMemberActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public ThreadMember circle_id(Object circle_id) {
            if (circle_id != null) {
                it.putExtra("circle_id", circle_id.toString());
            }
            return this;
        }

        public ThreadMember fid(Object fid) {
            if (fid != null) {
                it.putExtra("fid", fid.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "finisList" route, targeting circle.clockin.FinishListActivity. The key and
     * launcher name are spelled FinisList as declared. It takes circleId.
     */
    public static class FinisList {
        Context context;
        Intent it;

        public FinisList(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.clockin.FinishListActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public FinisList circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "datingChatPay" route, targeting makefriends.SayHelloActivity, with userId.
     */
    public static class DatingChatPay {
        Context context;
        Intent it;

        public DatingChatPay(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.makefriends.SayHelloActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public DatingChatPay userId(Object userId) {
            if (userId != null) {
                it.putExtra("userId", userId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "lookPicture" route, targeting circle.show.LookPictureActivity, with no
     * named extras.
     */
    public static class LookPicture {
        Context context;
        Intent it;

        public LookPicture(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.LookPictureActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "groupBlack" route, targeting chat.activity.group.GroupBlackListActivity,
     * with no named extras.
     */
    public static class GroupBlack {
        Context context;
        Intent it;

        public GroupBlack(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupBlackListActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "comment" route, targeting common.activity.CommentActivity, with postUrl,
     * contentKey, picsKey and hint.
     */
    public static class Comment {
        Context context;
        Intent it;

        public Comment(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.common.activity.CommentActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        /**
         * postUrl is text. For example, a java.net.URL passes its toString, the full URL string.
         */
        public Comment postUrl(Object postUrl) {
            if (postUrl != null) {
                it.putExtra("postUrl", postUrl.toString());
            }
            return this;
        }

        public Comment contentKey(Object contentKey) {
            if (contentKey != null) {
                it.putExtra("contentKey", contentKey.toString());
            }
            return this;
        }

        public Comment picsKey(Object picsKey) {
            if (picsKey != null) {
                it.putExtra("picsKey", picsKey.toString());
            }
            return this;
        }

        public Comment hint(Object hint) {
            if (hint != null) {
                it.putExtra("hint", hint.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "topicContentList" route, targeting
     * circle.show.ShowTopicContentListActivity, with topicId. The fragment table maps the key to
     * ShowTopicContentFragment.
     */
    public static class TopicContentList {
        Context context;
        Intent it;

        public TopicContentList(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.ShowTopicContentListActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public TopicContentList topicId(Object topicId) {
            if (topicId != null) {
                it.putExtra("topicId", topicId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "groupDetail" route, targeting chat.activity.group.GroupDetailActivity, not
     * the openimui.group class of the same name. It takes group_id.
     */
    public static class GroupDetail {
        Context context;
        Intent it;

        public GroupDetail(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupDetailActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public GroupDetail group_id(Object group_id) {
            if (group_id != null) {
                it.putExtra("group_id", group_id.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "datingIndex" route, targeting makefriends.MakeFriendsActivity, with no
     * named extras.
     */
    public static class DatingIndex {
        Context context;
        Intent it;

        public DatingIndex(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.makefriends.MakeFriendsActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "privacySetting" route, targeting main.user.PrivacySettingActivity, with no
     * named extras.
     */
    public static class PrivacySetting {
        Context context;
        Intent it;

        public PrivacySetting(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.PrivacySettingActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "photoActivity" route, targeting circle.business.PhotoShopActivity, with
     * title and userId.
     */
    public static class PhotoActivity {
        Context context;
        Intent it;

        public PhotoActivity(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.business.PhotoShopActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public PhotoActivity title(Object title) {
            if (title != null) {
                it.putExtra("title", title.toString());
            }
            return this;
        }

        public PhotoActivity userId(Object userId) {
            if (userId != null) {
                it.putExtra("userId", userId.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "findtaglist" route, targeting main.user.InterestSearchUserActivity, with
     * tag_group_id and type.
     */
    public static class Findtaglist {
        Context context;
        Intent it;

        public Findtaglist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.InterestSearchUserActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Findtaglist tag_group_id(Object tag_group_id) {
            if (tag_group_id != null) {
                it.putExtra("tag_group_id", tag_group_id.toString());
            }
            return this;
        }

        public Findtaglist type(Object type) {
            if (type != null) {
                it.putExtra("type", type.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "cardlist" route, targeting main.user.CardlistActivity, with no named
     * extras. Cardwallet opens CardPackageActivity instead.
     */
    public static class Cardlist {
        Context context;
        Intent it;

        public Cardlist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.CardlistActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "nearby" route, targeting chat.activity.NearByActivity, with no named
     * extras. The fragment table's "nearby" entry gives NearByFragment.
     */
    public static class Nearby {
        Context context;
        Intent it;

        public Nearby(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.NearByActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "groupMember" route, targeting chat.activity.group.GroupMemberActivity,
     * with no named extras.
     */
    public static class GroupMember {
        Context context;
        Intent it;

        public GroupMember(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupMemberActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "sellerService" route, targeting main.user.MerchantHomeActivity, whose name
     * differs from the key. It has no named extras.
     */
    public static class SellerService {
        Context context;
        Intent it;

        public SellerService(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.main.user.MerchantHomeActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


    }

    /**
     * Launcher for the "groupchatindex" route, targeting
     * chat.activity.group.GroupChatHomePageActivity, with id, name, des and picUrl.
     */
    public static class Groupchatindex {
        Context context;
        Intent it;

        public Groupchatindex(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.chat.activity.group.GroupChatHomePageActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Groupchatindex id(Object id) {
            if (id != null) {
                it.putExtra("id", id.toString());
            }
            return this;
        }

        public Groupchatindex name(Object name) {
            if (name != null) {
                it.putExtra("name", name.toString());
            }
            return this;
        }

        public Groupchatindex des(Object des) {
            if (des != null) {
                it.putExtra("des", des.toString());
            }
            return this;
        }

        public Groupchatindex picUrl(Object picUrl) {
            if (picUrl != null) {
                it.putExtra("picUrl", picUrl.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "groupContentRank" route, targeting circle.show.ShowHotListActivity, with
     * circleId and title.
     */
    public static class GroupContentRank {
        Context context;
        Intent it;

        public GroupContentRank(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.ShowHotListActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public GroupContentRank circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

        public GroupContentRank title(Object title) {
            if (title != null) {
                it.putExtra("title", title.toString());
            }
            return this;
        }

    }

    /**
     * Launcher for the "topiclist" route, targeting circle.show.ShowAllTopicActivity, singular. It
     * has the same four setters as ShowAllTopics, which opens ShowAllTopicsActivity.
     */
    public static class Topiclist {
        Context context;
        Intent it;

        public Topiclist(Context context) {
            this.context = context;
            it = new Intent(context, net.duohuo.magappx.circle.show.ShowAllTopicActivity.class);

        }

        public void go() {
            context.startActivity(it);
        }

        public void data(String key, Object s) {
            it.putExtra(key, s.toString());
        }

        public void goForResult(int code) {
            ((Activity) context).startActivityForResult(it, code);
        }


        public Topiclist circleId(Object circleId) {
            if (circleId != null) {
                it.putExtra("circleId", circleId.toString());
            }
            return this;
        }

        public Topiclist userId(Object userId) {
            if (userId != null) {
                it.putExtra("userId", userId.toString());
            }
            return this;
        }

        public Topiclist isAllTopic(Object isAllTopic) {
            if (isAllTopic != null) {
                it.putExtra("isAllTopic", isAllTopic.toString());
            }
            return this;
        }

        /**
         * Returns the same launcher, so the chain continues until go, goForResult or data, none of
         * which return it.
         */
        public Topiclist isMyTopic(Object isMyTopic) {
            if (isMyTopic != null) {
                it.putExtra("isMyTopic", isMyTopic.toString());
            }
            return this;
        }

    }
}
