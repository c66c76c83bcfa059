/*
 * Holds the server endpoint addresses and app event keys in one place, plus two helpers that build
 * request data. Most endpoints are basePre joined with a path and grouped into nested classes by
 * feature area, though a few point at other hosts. fixUrl turns server-relative paths that begin
 * with '/' into full addresses under basePre. getUserAgent builds a '|'-separated User-Agent value
 * from build, device and app resource values, two MD5 digests and, when present, the login token.
 * It reads resources through Ioc's application context, so that context must be ready before it is
 * called.
 */
package net.duohuo.magappx;

import android.os.Build;
import android.text.TextUtils;

import com.ta.utdid2.device.UTDevice;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;

/**
 * Each final field here that is built from basePre plus a literal is a compile-time constant, so
 * javac copies its text into the calling classes. After changing basePre or a path, those callers
 * must be recompiled too. Fields declared without final are not constants and are read from this
 * class at runtime.
 */
public class API {

    /**
     * Ends with '/', so the paths appended below start without a slash; fixUrl prepends it as it
     * stands.
     */
    public static final String basePre = "https://app.example/";

	/**
	 * Returns a usable address for a value that may be blank, site-relative or already absolute.
	 * The result is never null, because a null input becomes the empty string.
	 */
	public static String fixUrl(String url){
		
		// TextUtils.isEmpty treats null and "" alike, so both become "" rather than passing null
		// on to callers.
		if(TextUtils.isEmpty(url)){
			url = "";
		}else if(url.startsWith("/")){
			url = basePre +url;
		}
		// Anything else is returned unchanged, such as a full http address or a path like "mag/a"
		// without a leading slash.
		return url;
	}

	// 请求头 User-Agent，各字段以 | 拼接，登录后追加 token
	public static String getUserAgent(String token){
		// A token counts as present only if it is non-empty and is not the literal text "null",
		// which is what a null value becomes when turned into a string; for example, token "null"
		// gives the seven-field agent.
		boolean hasToken = !TextUtils.isEmpty(token) && !token.equals("null");
		// Sized to the exact field count, 7 slots without a token and 8 with one, so the join adds
		// no empty trailing field.
		String[] names = new String[hasToken ? 8 : 7];
		// Fixed tag in the first field; anything that reads the agent by position depends on this
		// field order.
		names[0] = "MAGAPPX";
		// Version name from the build_version resource followed by a fixed suffix; for example, a
		// resource value "5.0" gives "5.0-4.5.1-63".
		names[1] = Ioc.getApplicationContext().getString(R.string.build_version) + "-4.5.1-63";
		// OS release, brand and model joined by spaces, taken from the device, so the field's text
		// and length vary from device to device.
		names[2] = "Android " + Build.VERSION.RELEASE + " " + Build.BRAND + " " + Build.MODEL;
		// App identifier from the app_code resource; it is also the first part of both digest
		// inputs below, so it must be assigned before names[5] and names[6].
		names[3] = Ioc.getApplicationContext().getString(R.string.app_code);
		// Device identifier from UTDevice; it sits between the app code and the closing string in
		// both digest inputs, which fixes the digest layout.
		names[4] = UTDevice.getUtdid(Ioc.getApplicationContext());
		// 签名
		names[5] = StrUtil.md5(names[3] + "magapp" + names[4]
				+ Ioc.getApplicationContext().getString(R.string.app_sign_secret));
		// Same input layout as names[5], but it ends with a fixed literal instead of the
		// app_sign_secret resource, so this digest does not depend on that resource.
		names[6] = StrUtil.md5(names[3] + "magapp" + names[4] + "SIGN_SALT_PLACEHOLDER");
		// The token goes last, so fields 0 to 6 keep their positions whether or not the user is
		// logged in.
		if(hasToken){
			names[7] = token;
		}
		// StrUtil.join puts '|' between entries: 6 separators for 7 fields, or 7 for 8. Nothing is
		// cached, so each call rereads the resources and recomputes both digests.
		String agent = StrUtil.join(names, "|");
		return agent;
	}

	/**
	 * Declared without static, but its fields are compile-time constants, which Java allows in an
	 * inner class; callers reach them as API.Find.find_index without needing an API instance.
	 */
	public class Find {
		
		// 发现
		public static final String find_index = basePre + "mag/find/v1/find/cityLifeList";

		// 活动列表
		public static final String find_act_list=basePre+"mag/activity/v1/activity/activityList";

		// 活动列表
		public static final String find_act_all_list=basePre+"mag/activity/v1/activity/activityListAll";
	}
	// common
	public static class Common {
	    // 获取聚众云token
        public static final String token = basePre + "mag/cloud/cloud/getUnionToken";
		public static final String config = basePre + "mag/index/v1/index/config";
		public static final String report = basePre + "mag/user/v1/User/userReport";
		// 检测更新
		public static final String checkForUpdate = basePre + "mag/index/v1/index/checkForUpdate";

		public static final String page = basePre + "mag/index/v2/index/pages";

        public static final String defaultWebUrl = basePre + "mag/index/v1/index/defaultWap";
		
		// 上传图片 七牛
		public static final String qiniu_token=basePre + "core/attachment/attachment/getQiNiuToken"; 
		public static final String qiniu_save = basePre+ "core/attachment/attachment/uploadQiNiuPicNew";
		public static final String qiniu_audio_save = basePre+ "core/attachment/attachment/uploadQiNiuAudioNew";
		public static final String qiniu_video_save = basePre+ "core/attachment/Attachment/uploadQiNiuVideoNew";
		
		// 上传图片 阿里云主账号用这个
		public static final String oss_save = basePre+ "core/attachment/attachment/uploadOssPicNew";
		public static final String oss_audio_save = basePre+ "core/attachment/attachment/uploadOssAudioNew";

		// 上传图片 阿里云子账号用这个
		public static final String oss_token=basePre + "core/attachment/Attachment/getOssStsInfo";
		public static final String oss_video_save = basePre+ "core/attachment/Attachment/uploadOssVideoNew";

		/**
		 * Split across two lines, but as a concatenation of constants it is still a single
		 * compile-time constant.
		 */
		public static final String successCallBack = basePre
				+ "mag/user/v1/share/successCallBack";
		// 活动转头部分
		public static final String rolling = basePre + "mag/info/v1/info/infoListByCatId";
		// 广告
		public static final String ad = basePre + "/mag/operative/v1/ad/listNotEndByPlace";


		// 收藏
		public static final String collect = basePre + "mag/user/v1/User/userCollectAdd";
		/**
		 * Forms a set with collect and checkcollect, all three on the mag/user/v1/User path and
		 * acting on the same favourite state.
		 */
		public static final String cancleCollect = basePre + "mag/user/v1/User/cancelCollect";
		// 检查收藏
		public static final String checkcollect = basePre + "mag/user/v1/User/isCollect";

		// 转盘 测试
		public static final String defaulttools = basePre
				+ "mag/config/v1/Tools/toolsDefaultGetFour";
		// 正式雷达表格
		public static final String tools = basePre + "mag/config/v1/Tools/toolsAllGet";

	
		// 获取余额
		public static final String getUserAsset = basePre + "mag/user/v1/userAsset/getUserAsset";
		// 创建订单
		public static final String orderCreate = basePre + "core/pay/pay/payOrder";
		//余额支付
		public static final String orderPay = basePre + "core/pay/pay/walletPay";
		
		//获取验证码
		public static final String getPhoneCode = basePre + "core/pay/pay/getPhoneCode";
		/**
		 * Shares the core/pay/pay path with getPhoneCode, orderCreate and orderPay, so the payment
		 * calls use the core module rather than mag.
		 */
		public static final String validatePhone = basePre + "core/pay/pay/validatePhoneCode";
		
		public static final String getIndexWeather = basePre
				+ "mag/index/v1/Index/getIndexWeather";

		//礼物列表
		public static final String giftAllAvailableList = basePre
				+ "mag/operative/v1/Gift/giftAllAvailableList";
		
		//用户是否可以礼物
		public static final String userGivingGift = basePre
				+ "mag/operative/v1/Gift/userGivingGift";


		// 红包圈子页面列表
		public static final String redPacketPage = basePre
				+ "mag/operative/v1/redPacket/redpacket";
		//发红包
		public static final String readPackSend = basePre
				+ "mag/operative/v1/redPacket/sendRedPacket";

		//抢红包
		public static final String receiveRedPacket = basePre
				+ "mag/operative/v1/redPacket/receiveRedPacket";
		
		
		public static final String wapManage=basePre+"/mag/circle/v1/adminCircle/wapManage";

		
		    //公共接口 发帖
		    public static String showForumRedPacket=basePre+"mag/circle/v1/redPacketShare/sendRedPacket";
		   
		    //抢红包接口
		    public static String openRedPacket=basePre+"mag/circle/v1/redPacketShare/receiveRedPacket";
		   
		  //checkPaySuccess
		    public static String checkPay=basePre+"mag/circle/v1/redPacketShare/checkPaySuccess";
		    /**
		     * Like the three fields just above it, this is declared without final. It is therefore
		     * not a compile-time constant: callers read it at runtime, and any assignment
		     * elsewhere changes it for every later reader.
		     */
		    public static String shareCallBack=basePre+"mag/circle/v1/show/showShareCallback";
	}

	

	/**
	 * Punch-card endpoints, all under the circle module's PunchCard path. Applauding has separate
	 * add and cancel actions, one pair for content (contentAddApplaud and contentCancelApplaud)
	 * and one for comments (applaudComment and cancelApplaudComment).
	 */
	public static class Clock {
		// 打卡圈列表 圈子
		public static final String clockRing = basePre
				+ "mag/circle/v1/PunchCard/circleInfo";

		// 打卡
		public static final String punchCard = basePre
				+ "mag/circle/v1/PunchCard/addPunchCardRecord";

		// 内容列表最热 打卡页面
		public static final String clockIncontentHot = basePre
				+ "mag/circle/v1/PunchCard/contentHot";

		// 内容列表最新 打卡页面
		public static final String clockIncontentNew = basePre
				+ "mag/circle/v1/PunchCard/contentNew";

		// 点赞 打卡
		public static final String clockInAddApplaud = basePre
				+ "mag/circle/v1/PunchCard/contentAddApplaud";

		// 取消 点赞 打卡
		public static final String clockInCancelApplaud = basePre
				+ "mag/circle/v1/PunchCard/contentCancelApplaud";

		// 添加评论
		public static final String clockInAddComment = basePre
				+ "mag/circle/v1/PunchCard/contentAddComment";
		// 点赞评论
		public static final String clockInapplaudComment = basePre
				+ "mag/circle/v1/PunchCard/applaudComment";
		// 取消点赞评论
		public static final String clockIncancelapplaudComment = basePre
				+ "mag/circle/v1/PunchCard/cancelApplaudComment";

		// 内容发布
		public static final String contentAdd = basePre
				+ "mag/circle/v1/PunchCard/contentAdd";

		// 内容删除
		public static final String contentDel = basePre
				+ "mag/circle/v1/PunchCard/contentDel";

		// 任务榜
		public static final String taskRank = basePre
				+ "mag/circle/v1/PunchCard/taskRank";

		// 坚持排行
		public static final String habitRank = basePre
				+ "mag/circle/v1/PunchCard/habitAllRank";

		// 内容列表
		public static final String clockIncontentList = basePre
				+ "mag/circle/v1/PunchCard/contentView";

		// 查看打卡评论
		public static final String clockInshowComment = basePre
				+ "mag/circle/v1/PunchCard/showComment";

		// 删除打卡评论
		public static final String clockIncommentDel = basePre
				+ "mag/circle/v1/PunchCard/commentDelete";

		// 获取任务列表
		public static final String getTaskLists = basePre
				+ "mag/circle/v1/PunchCard/getTaskList";

	}

	/**
	 * Circle endpoints, most under mag/circle with a v1 or v2 segment. contentUser and
	 * searchForGoogle are absolute addresses on other hosts and ignore basePre; searchForGoogle is
	 * the Google Places nearby-search JSON endpoint, to which callers add their own query
	 * parameters.
	 */
	public static class Circle {
		// 圈子首页
		public static final String index = basePre
				+ "mag/circle/v1/circle/CircleIndex";

		// 圈子-精选list
		public static final String circleRecommend = basePre
				+ "mag/circle/v1/circle/circleRecommend";

		// 搜索 圈子
		public static final String searchCircle = basePre
				+ "mag/circle/v1/circle/circleNewList";

		// 圈子 内容页
		public static final String contentUser = "http://maker.example/mag/circle/v1/show/contentUser";

		/**
		 * Uses the v2 show path, while Show.contentNew uses v1. The two constants have the same
		 * name in different classes, so the class qualifier decides which endpoint is called.
		 */
		public static final String contentNew = basePre
				+ "mag/circle/v2/show/contentNew";

		// 关注话题
		public static final String attentionForTopic = basePre
				+ "mag/circle/v1/show/attentionForTopic";

		// 取消关注话题
		public static final String cancelAttentionForTopic = basePre
				+ "mag/circle/v1/show/cancelAttentionForTopic";

		// 发现=》物以类聚，人以群分: 热门 | 新版 | 分类 三合一
		public static final String circleGroup = basePre
				+ "mag/circle/v1/circle/circleGroup";

		// 发现=》物以类聚，人以群分: 热门 | 新版 | 分类 三合一
		public static final String circleClassifyList = basePre
				+ "mag/circle/v1/circle/circleClassifyList";

		// 发现=》物以类聚，人以群分: 热门
		public static final String circleHotList = basePre
				+ "mag/circle/v1/circle/circleHotList";

		// 发现=》物以类聚，人以群分: 新版
		public static final String circleNewList = basePre
				+ "mag/circle/v1/circle/circleNewList";

		// 发现=》物以类聚，人以群分: 分类
		public static final String circleNormalList = basePre
				+ "mag/circle/v1/circle/circleList";

		// 切照首页
		public static final String pageAllContent = basePre
				+ "mag/circle/v1/circle/pageAllContent";

		// 圈子 大主题树
		public static final String circleTree = basePre
				+ "mag/circle/v1/Circle/circleTree";

		// 圈子查找
		public static final String searchCircleInfo = basePre
				+ "mag/circle/v1/Circle/seekCircle";

		// 谷歌地图 nearbysearch
		public static final String searchForGoogle = "https://maps.googleapis.com/maps/api/place/nearbysearch/json";

		public static final String toTopMyCircle = basePre
				+ "mag/circle/v1/circle/toTopMyCircle";

		public static final String newCardActivityPage = basePre
				+ "mag/circle/v1/circle/newCardActivityPage";

		/**
		 * Declared without final, so it is read at runtime like the other non-final entries.
		 */
		public static String allCircle=basePre + "mag/circle/v1/circle/allCircleList";

	}

	/**
	 * String keys naming app events rather than server addresses. They are matched by value, and
	 * several values differ from the field name: signOut is "sign_out", ciccleTree is
	 * "circle_tree_change" and applyAddGroup is "apply_add_group". Always refer to the constant
	 * instead of retyping a name.
	 */
	public static class Event {

		/**
		 * Values mix snake case and camel case, for example "near_post" and "loginSuccess", so a
		 * key cannot be derived from a pattern.
		 */
		public static final String nearPost = "near_post";

		// 活动页面换页
		public static final String index_page_change = "index_page_change";

		// 发现页面换页
		public static final String find_page_change = "index_page_change";

		// 主界面活动页切换
		public static final String index_fragment_change = "index_fragment_change";

		// 登录成功
		public static final String loginSuccess = "loginSuccess";
		// 退出登陆
		public static final String loginOut = "loginOut";
		// 收到聊天消息
		public static final String chat_msg_come = "chat_msg_come";
		// 登陆环信 成功
		public static final String chat_login_sucess = "chat_login_sucess";
		// 账号在其他设备登陆
		public static final String chat_account_Conflict = "chat_account_Conflict";
		// 添加子账户
		public static final String addAccount = "addAccount";
		// 切换子账户
		public static final String switchAcccount = "switchAcccount";
		// 打卡成功
		public static final String clockInSuccess = "clockInSuccess";
		// 圈子修改
		public static final String ciccleTree = "circle_tree_change";
		// 刷新消息数
		public static final String refresh_msg_count = "refresh_msg_count";
		// 刷新用户首页的动态
		public static final String refresh_dynamic_userhome = "refresh_dynamic_userhome";
		// 修改签名后 刷新
		public static final String change_sign = "change_sign";
		// 退出界面进入登陆界面
		public static final String login_main_index = "login_main_index";
		// 完成验证码
		public static final String pic_captcha_success = "pic_captcha_success";
		// 修改密码后 刷新
		public static final String change_pwd = "change_pwd";

		// 发送名片后 关闭名片发送界面
		public static final String send_card_success = "send_card_success";
		/**
		 * Has its own value, separate from send_card_success above, so a handler of one key does
		 * not receive the other.
		 */
		public static final String send_card_success_close = "send_card_success_close";

		// 加入圈子状态变化
		public static final String circle_join_change = "circle_join_change";
		public static final String add_group_manager = "add_group_manager";
		// 查看
		public static final String circle_look_pic = "circle_look_pic";
		// 公告
		public static final String announcementSend = "announcementSend";

		// 解散
		public static final String dissolveGroup = "dissolveGroup";
		// 移除
		public static final String removeGroup = "removeGroup";

		// 更改群信息
		public static final String updateGroup = "updateGroup";
		public static final String clickAll = "clickAll";
		/**
		 * Its snake-case value "apply_add_group" does not follow the field's camel-case name,
		 * unlike the neighbouring clickAll and agreeOrdelApply.
		 */
		public static final String applyAddGroup = "apply_add_group";
		public static final String agreeOrdelApply = "agreeOrdelApply";

		// 支付结束
		public static final String finish = "finish";
		public static final String paySuccess = "paySuccess";

		// 支付
		public static final String payVerify = "payVerify";

		// signOut
		public static final String signOut = "sign_out";

		// 关闭
		public static final String common_web_destory = "common_web_destory";

		// 虚拟币
		public static final String user_tools_change = "user_tools_change";


		// 收藏的帖子返回
		public static final String collect = "collect";

		public static final String post_state_change = "post_state_change";
		
		public static final String recordOk = "recordOk";
		
		// 打卡内容详情
		public static final String clockInContentDetail = "clockInContentDetail";

		public static final String clockInRemind = "clockInRemind";
		
		
		
		/**
		 * Same name as the upload address Show.show_post, but this field is only the event key
		 * "show_post"; the enclosing class decides which one is meant.
		 */
		public static final String show_post="show_post";
		
		
		public static final String businessManagerChange="businessManagerChange";
		
		public static final String changeUserHead="changeUserHead";
		
	
		
		
		public static final String showInfo="showInfo";
		
		
		public static final String shareChat="shareChat";
		
		
		public static final String youzanLoginSuccess="youzanLoginSuccess";
		
		/**
		 * Event key "threadPost", not to be confused with Forum.thread_post, which is a URL.
		 */
		public static final String threadPost="threadPost";
		
	}

	/**
	 * Messaging endpoints: user notices and private letters under mag/user, assistant messages
	 * under mag/operative, and group chat management under mag/easemob/ChatGroups. Some entries
	 * have a newer variant next to them, for example groupList and groupListV2, and many are
	 * declared without final.
	 */
	public static class Chat {
		public static final String userSearch = basePre
				+ "mag/user/v1/User/userSearch";

		// 系统通知
		public static final String notifyList = basePre
				+ "mag/user/v3/UserNotify/notifyList";
		// 私信
		public static final String userMsgList = basePre
				+ "mag/user/v1/UserNotify/userMessageGroupList";

		// 小助手
		public static final String assistant = basePre
				+ "mag/operative/v1/assistant/pullAssistantMsg";

		// 我的粉丝
		public static final String fansList = basePre
				+ "mag/user/v1/UserNotify/myFansList";

		// 附近通知 往下刷新
		public static final String nearByList = basePre
				+ "mag/user/v1/UserNotify/userNearbyList";
		
		/**
		 * Sits beside assistant on the same operative assistant path and uses the
		 * pullOldAssistantMsg action. communityHistory below reads through
		 * listHistoryAssistantMsg.
		 */
		public static final String oldassistant = basePre
				+ "mag/operative/v1/assistant/pullOldAssistantMsg";


		// 我的关注
		public static final String followList = basePre
				+ "mag/user/v1/UserNotify/MyFollowsList";

		// 附近活动 动态
		public static final String nearByDynamic = basePre
				+ "mag/user/v1/User/userNearActivityPage";

		// 退出 附近
		public static final String exitLocation = basePre
				+ "mag/user/v1/UserNotify/clearLocation";

		// 我添加的好友
		public static final String myFriend = basePre
				+ "mag/user/v1/UserRelation/listMyFriend";

		// 好友申请列表
		public static final String listFriend = basePre
				+ "mag/user/v1/UserRelation/listFriendApply";

		// 发送信息
		public static final String sendMessage = basePre
				+ "mag/user/v1/UserNotify/userMessageSendMsg";

		// 提醒列表
		public static final String remindList = basePre
				+ "mag/user/v1/UserNotify/remindList";

		// 删除私信会话
		public static final String letterDelete = basePre
				+ "mag/user/v1/UserNotify/userMessageDelUser";

		// 私信消息列表
		public static final String letterMessage = basePre
				+ "mag/user/v1/UserNotify/userMessageList";

		// 搜索页信息
		public static final String searchIndex = basePre
				+ "mag/user/v1/UserNotify/searchIndex";


		/**
		 * Together with delFriendApply below, this works on the friend requests listed by
		 * listFriend; all three are on the UserRelation path.
		 */
		public static final String applyAgree = basePre
				+ "mag/user/v1/UserRelation/applyAgree";

		public static final String delFriendApply = basePre
				+ "mag/user/v1/UserRelation/delFriendApply";

		/**
		 * Uses the v3 UserNotify path, like notifyList above, while most other notify entries use
		 * v1.
		 */
		public static final String messageIndex = basePre
				+ "mag/user/v3/UserNotify/userNotifyIndex";
		// 消息第三版
		public static final String serviceChat = basePre + "mag/user/v1/UserNotify/cmsServiceChat";
		public static final String serviceChatPage = basePre + "mag/user/v1/UserNotify/cmsServiceChatPage";

		// 小助手menu
		public static String customMenu = basePre + "mag/operative/v1/assistant/assistantMenu";

		public static String assistantDetailInfo = basePre + "mag/operative/v1/assistant/assistantDetail";

		// 小助手历史消息
		public static String communityHistory = basePre + "mag/operative/v1/assistant/listHistoryAssistantMsg";

		public static String checkCreateGroup = basePre + "mag/easemob/ChatGroups/checkInfo";

		public static String createGroup = basePre + "mag/easemob/ChatGroups/createChatGroup";

		public static final String groupList = basePre + "mag/easemob/ChatGroups/listJoinedChatGroups";
		/**
		 * Same action name as groupList with a "v2" suffix added, on the same ChatGroups path.
		 */
		public static final String groupListV2= basePre + "mag/easemob/ChatGroups/listJoinedChatGroupsv2";

		public static String chatRoomList=basePre+"mag/easemob/ChatGroups/chatRoomSearch";

		public static String applyChatGroup=basePre+"mag/easemob/ChatGroups/userApply";

		public static final String groupAvatar = basePre + "mag/easemob/ChatGroups/getChatGroupPic";

		public static final String groupMembers = basePre + "mag/easemob/ChatGroups/pageChatGroupUserv2";

		/**
		 * groupBlackAdd and groupBlackRemove below change the same group block list that this v2
		 * page reads.
		 */
		public static final String groupBlackList = basePre + "mag/easemob/ChatGroups/listChatGroupBlocksUserv2";

		public static final String groupBlackAdd=basePre+"mag/easemob/ChatGroups/addBlocksUser";

		public static final String addGroupsManager=basePre+"mag/easemob/ChatGroups/addGroupsManager";

		public static final String removeGroupsManager=basePre+"mag/easemob/ChatGroups/removeGroupsManager";

		public static final String groupBlackRemove=basePre+"mag/easemob/ChatGroups/deleteBlocksUser";

		/**
		 * Pending join requests: this endpoint pages through them, and agreedApplyJoinMember and
		 * deleteApplyJoinMember act on a single request.
		 */
		public static final String pageApplyJoinMember=basePre+"mag/easemob/ChatGroups/pageApplyJoinMember";

		public static final String agreedApplyJoinMember=basePre+"mag/easemob/ChatGroups/agreedApplyJoinMember";

		public static final String deleteApplyJoinMember=basePre+"mag/easemob/ChatGroups/deleteApplyJoinMember";

		public static final String groupContent = basePre + "mag/easemob/ChatGroups/getChatGroupAnnouncement";

		public static final String groupDetail = basePre + "mag/easemob/ChatGroups/getChatGroupInfo";

		public static String getChatGroupInfo = basePre + "mag/easemob/ChatGroups/chatGroupInfo";

		public static final String groupAnnouncementSend=basePre+"mag/easemob/ChatGroups/publicAnnouncement";

		public static String removeChatGroup=basePre+"mag/easemob/ChatGroups/removeChatGroup";

		public static String editOrCreateChatGroup=basePre+"mag/easemob/ChatGroups/editOrCreateChatGroup";

		public static final String syncChatInfor = basePre + "mag/easemob/ChatGroups/updateUserInfo";

		public static String removeGroupsUser=basePre+"mag/easemob/ChatGroups/removeGroupsUser";

		public static String dismissGroups=basePre+"mag/easemob/ChatGroups/dismissGroups";

		public static String quitGroups=basePre+"mag/easemob/ChatGroups/quitGroups";

		public static final String getGroupsManagerInfo=basePre+"mag/easemob/ChatGroups/getGroupsManagerInfo";

		/**
		 * User-level blacklist set (list, add, delete) on mag/user, kept apart from the group
		 * block endpoints above.
		 */
		public static final String blackAlls= basePre + "mag/user/v1/User/blacks";
		public static final String blackAdd= basePre + "mag/user/v1/User/blackAdd";
		public static final String blackDelete= basePre + "mag/user/v1/User/blackDelete";

		public static final String loadUsers = basePre + "mag/user/v1/User/LoadUsers";
		/**
		 * Writes a group's audit status; getGroupAudit just below reads the group's audit through
		 * getChatGroupAudit.
		 */
		public static final String updateGroupsAuditStatus=basePre + "mag/easemob/ChatGroups/updateGroupsAuditStatus";
		public static String getGroupAudit=basePre + "mag/easemob/ChatGroups/getChatGroupAudit";
		public static String checkUserApply=basePre + "mag/easemob/ChatGroups/checkUserApply";
		public static final String visitor= basePre + "mag/user/v1/User/listUserVisitor";

		/**
		 * noDisturbGroup and noDisturb are both non-final and use a lowercase "chatGroups" path
		 * segment, so copy them exactly as written.
		 */
		public static String noDisturbGroup = basePre + "mag/easemob/chatGroups/noDisturbGroup";

		public static String noDisturb = basePre + "mag/easemob/chatGroups/noDisturb";
	}

	/**
	 * Account and profile endpoints. score and aboutusergroup end with '=' so the caller appends a
	 * value directly. replyList already carries type=1 in its query, so any further parameter must
	 * start with '&'.
	 */
	public static class User {

		/**
		 * The login variants (password, QQ, WeChat, phone) and register sit side by side, each on
		 * its own user action.
		 */
		public static final String login = basePre + "mag/user/v1/user/login";
		public static final String loginOut = basePre + "mag/user/v1/User/logout";
		public static final String qqLogin = basePre + "mag/user/v1/user/qqLogin";
		public static final String wxLogin = basePre + "mag/user/v1/user/wxLogin";
		public static final String phone_login = basePre + "mag/user/v1/user/phoneLogin";
		public static final String register = basePre + "mag/user/v1/user/register";

		/**
		 * Each phone flow has its own code endpoint: phone login, registration, binding and
		 * password change. registerPhoneCodeValidate below checks the registration code.
		 */
		public static final String phone_login_code = basePre
				+ "mag/user/v1/user/phoneLoginCode";

		public static final String registerPhoneCode = basePre
				+ "mag/user/v1/user/registerPhoneCode";

		public static final String bindPhoneCode = basePre
				+ "mag/user/v1/User/bindPhoneCode"; 

		public static final String changePasswordPhoneCode= basePre
				+ "mag/user/v1/User/changePswdPhoneCode"; 
		
		
		public static final String registerPhoneCodeValidate = basePre
				+ "mag/user/v1/user/registerPhoneCodeValidate";
		/**
		 * Ends with "device=", so the device value is appended directly. Both this and fastLogin
		 * use the plugin/user path instead of mag.
		 */
		public static final String fastLoginState = basePre
				+ "plugin/user/user/checkDeviceStatus?device=";
		public static final String fastLogin = basePre
				+ "plugin/user/user/deviceLogin?device=";
		//校验聊天权限
		public static final String checkChat = basePre
				+ "mag/user/v1/User/checkChat";

		
		public static final String levelDetail = basePre
				+ "mag/user/v1/user/level";
		
		// 图片验证码
		public static final String getpiccode = basePre + "captcha.html?time=";
		

		// 校验图片验证码
		public static final String verifyPic = basePre
				+ "mag/user/v1/User/verifyPicSecurityCode";

		// 获取认证信息
		public static final String allCertAndClass = basePre
				+ "mag/user/v1/User/getAllCertAndClass";

		// 添加好友
		public static final String applyFriend = basePre
				+ "mag/user/v1/UserRelation/applyFriend";

		// 我的认证信息
		public static final String myCert = basePre
				+ "mag/user/v1/User/myCert";

		// 赠送卡券
		public static final String sendCard = basePre
				+ "mag/user/v1/Card/cardGiveSend";

		// 领取卡券
		public static final String receiveCard = basePre
				+ "mag/user/v1/Card/receiveCard";

		/**
		 * v1 action getUserInfo; getUserInfoV2 further down calls the same action name on the v2
		 * path.
		 */
		public static final String getAllInfo = basePre
				+ "mag/user/v1/User/getUserInfo";

		// 获取聊天和 云存储的 token
		public static final String repairChatAndResToken = basePre
				+ "mag/user/v1/User/repairChatAndResToken";

		// 积分页面
		public static final String score = basePre
				+ "mag/user/v1/user/scoreview?user_id=";

		// 更改背景
		public static final String changeUserBackPic = basePre
				+ "mag/user/v1/User/changeHeadpic";

		public static final String changeCurrentCert = basePre
				+ "mag/user/v1/user/changeCurrentCert";
		public static final String changUserHead = basePre
				+ "mag/user/v1/user/changUserHead";
		public static final String updateUser = basePre
				+ "mag/user/v1/user/updateUser";
		// 商务合作
		public static final String cooperation = basePre
				+ "mag/user/v1/user/business";
		// 修改密码
		public static final String changePassword = basePre
				+ "mag/user/v1/user/changePassword";
		// 关于我们
		public static final String about = basePre + "mag/user/v1/user/about";

		// 用户协议
		public static final String agreement = basePre
				+ "mag/user/v1/user/userAgreement";

		// 绑定手机
		public static final String bindPhone = basePre
				+ "mag/user/v1/User/bindPhone";

		/**
		 * Ends with "time=", so the caller appends the value; compare getpiccode, which uses
		 * captcha.html.
		 */
		public static final String piccode = basePre + "captcha?time=";

		public static final String userDetailInfo = basePre
				+ "mag/user/v1/user/myInfo";

		/**
		 * Calls the same userActivityPage action as userDynamic, but on the v2 path instead of v1.
		 */
		public static final String userActivityPage = basePre
				+ "mag/user/v2/User/userActivityPage";

		// 我的收藏
		public static final String userCollect = basePre
				+ "mag/user/v1/User/userCollectList";

		public static final String myCenter = basePre
				+ "mag/user/v1/user/myCenter";

		public static final String userCardList = basePre
				+ "mag/user/v1/Card/getUserCardList";
		// 加入圈子
		public static final String joinCircle = basePre
				+ "mag/user/v1/user/userCircle";
		// 加入话题
		public static final String joinTopic = basePre
				+ "mag/user/v1/user/userShowTopic";

		public static final String userProfileList = basePre
				+ "mag/user/v1/User/userProfileList";
		// saveTagsByMyHome
		public static final String saveTagsByMyHome = basePre
				+ "mag/user/v1/user/saveTagsByMyHome";
		/**
		 * Reads the home-page tags that saveTagsByMyHome writes.
		 */
		public static final String getTagsByMyHome = basePre
				+ "mag/user/v1/user/getTagsByMyHome";

		public static final String userTagDetailsPage = basePre
				+ "mag/user/v1/user/userTagDetailsPage";

		// 修改用户档案
		public static final String userProfileUpdate = basePre
				+ "mag/user/v1/User/userProfileUpdate";

		// 我的 动态

		public static final String userDynamic = basePre
				+ "mag/user/v1/User/userActivityPage";

		public static final String userContentList = basePre
				+ "mag/user/v1/user/userContentList";

		// 获取视频
		public static final String getVideoPage = basePre
				+ "mag/user/v2/user/getVideoPage";

		// 他人用户主页
		public static final String myHome = basePre
				+ "mag/user/v2/user/userHomev2";

		// 领取卡券页面
		public static final String cardView = basePre
				+ "mag/user/v1/card/receiveCardView";

		public static final String userListByClass = basePre
				+ "mag/user/v1/User/getUserListByClass";

		// 你可能感兴趣的人
		public static final String interestInPeopleList = basePre
				+ "mag/user/v1/user/interestInPeopleList";

		public static final String userDigestActivity = basePre
				+ "mag/user/v2/User/userDigestActivity";

		public static final String userPhotoAlbumPage = basePre
				+ "mag/user/v2/User/userPhotoAlbumPage";

		/**
		 * Set and clear pair with cancelUserTopRecord, both on the v2 User path.
		 */
		public static final String userTopRecord = basePre
				+ "mag/user/v2/User/userTopRecord";

		public static final String cancelUserTopRecord = basePre
				+ "mag/user/v2/User/cancelUserTopRecord";

		// 我的二维码
		public static final String vipCardPage = basePre
				+ "mag/user/v1/Card/vipCardPage";

		// 已用过的vip二维码
		public static final String vipUsedCardPage = basePre
				+ "mag/user/v1/card/vipUsedCardPage";

		// 我的优惠券
		public static final String couponPage = basePre
				+ "mag/user/v1/Card/couponPage";
		// 已用过的优惠券
		public static final String couponUsedPage = basePre
				+ "mag/user/v1/card/couponUsedPage";

		// 特定商家的二维码
		public static final String merchantCardRecord = basePre
				+ "mag/user/v1/Card/merchantCardList";

		public static final String fansAdd = basePre
				+ "mag/user/v1/UserRelation/fansAdd";

		/**
		 * Undoes fansAdd, but through the removeRelation action, so the name and the path differ.
		 */
		public static final String fansRemove = basePre
				+ "mag/user/v1/UserRelation/removeRelation";

		// 帖子回复
		public static final String replyList = basePre
				+ "mag/user/v1/User/userReplyList?type=1";

		// 设置是否可以 私聊
		public static final String setApplyChat = basePre
				+ "mag/user/v1/user/privacyChatSetting";

		// 腾讯qq连接第一步请求
		public static final String loginByQQConnectJump = basePre
				+ "mag/user/v1/user/loginByQQConnectJump";
		/**
		 * The check step of the QQ connect flow, after loginByQQConnectJump on the same user path.
		 */
		public static final String loginByQQConnectCheck = basePre
				+ "mag/user/v1/user/loginByQQConnectCheck";

		public static final String newRegisterAndLastActive = basePre
				+ "mag/user/v1/User/newRegisterAndLastActive";

		public static final String bindQQ = basePre
				+ "mag/user/v1/user/bindQQ";

		//绑定微信
		public static final String bindWx = basePre
				+ "mag/user/v1/user/bindWx";


		/**
		 * Non-final, and uses the v2 form of getAllInfo's action.
		 */
		public static String getUserInfoV2 = basePre
				+ "mag/user/v2/user/getUserInfo";

		public static String addUserToBlack = basePre + "mag/user/v1/user/blackAdd";
		public static String setHomeVisible = basePre + "mag/user/v1/user/homePageSetting";
		public static String activityRoleSetting = basePre + "mag/user/v1/User/activityRoleSetting";

		// 关于我们
		public static String aboutusergroup=basePre + "mag/user/v1/user/aboutusergroup?themecolor=";

		//多种账户
		public static String listAccount=basePre+"mag/user/v1/User/listAccount";

		/**
		 * Sub-account management: listAccount, addChildrenAccount, childAccountLogin, delAccount
		 * and toTopAccount are all non-final and on the User path.
		 */
		public static String addChildrenAccount=basePre+"mag/user/v1/User/addChildAccount";

		//子账号登录
		public static String childAccountLogin=basePre+"mag/user/v1/User/childAccountLogin";

		public static String  delAccount=basePre+"mag/user/v1/User/delAccount";

		public static String toTopAccount=basePre+"mag/user/v1/User/toTopAccount";

		/**
		 * Read half of the v2 notification settings; notifySettingUpdate below writes them.
		 */
		public static final String notifySettingGet = basePre + "mag/user/v2/userNotify/notifySettingGet";

		public static final String notifySettingUpdate = basePre + "mag/user/v2/userNotify/notifySettingUpdate";
		public static String userForumOrShowPage=basePre+"mag/user/v2/user/userForumOrShowPage";

}
	
	/**
	 * Every field here is declared without final, so each is read at runtime; all of them use the
	 * addon Friend path.
	 */
	public static class MakeFriends {
	   
		 //首页接口
		 public static String makeFriendsIndex=basePre + "mag/addon/v1/Friend/index";
		 
		 //推荐好友列表 ---选择性别
		 public static String makeFriendsList=basePre+"mag/addon/v1/Friend/getMatchingFriends";
		 
		//保存喜欢
		 public static String makeFriendsSaveLike=basePre + "mag/addon/v1/Friend/saveLike";
		 
		//购买配对单元接口
		 public static String makeFriendsPayHiPair=basePre + "mag/addon/v1/Friend/payHiPair";
		 
		 //获取配对完成的用户id
		 public static String makeFriendsHiUser=basePre + "mag/addon/v1/Friend/getHiUser";
		 
	}
	
	/**
	 * Post (show), topic and comment endpoints under mag/circle, several with numbered variants
	 * next to the base form, such as contentNew with contentNewv2 and contentNewv3, or topicInfo
	 * with topicInfoV2.
	 */
	public static class Show {
		// 直播分类
		public static String circleConfig = basePre
				+ "mag/circle/v1/show/getCircleCatConfig";
		public static String circleTypeClass = basePre
				+ "mag/circle/v1/Show/getCircleClass";
		
		//推荐话题列表
		public static String recommendTopicPage = basePre
				+ "mag/circle/v1/show/topicRecommendPage";
		
		//话题列表  ALL_Circle   热门HOT 新人NEW  我的MINE
		public static String allTopicSearch = basePre
				+ "mag/circle/v1/show/allTopicSearch";
		
		//我的话题
		public static String myTopic = basePre
				+ "mag/circle/v1/show/myTopic";
		
		//全部 话题
		public static String allTopic = basePre
				+ "mag/circle/v1/show/allTopic";
		// 最新 最热Index
		// 最热
		public static final String contentHot = basePre
				+ "mag/circle/v1/show/contentHot";
		/**
		 * Variant of contentHot whose action adds a "v2" suffix on the same v1 path.
		 */
		public static final String contentHot2 = basePre
				+ "mag/circle/v1/show/contentHotv2";
		//    全部       圈子      好友
		public static final String contentNew = basePre
				+ "mag/circle/v1/show/contentNew";
		public static final String contentNewv3 = basePre
				+ "mag/circle/v1/show/contentNewv3";

		public static final String contentTopicNew = basePre
				+ "mag/circle/v1/show/contentTopicNew";
		/**
		 * Named show_info, but it calls the circleView action.
		 */
		public static final String show_info = basePre
				+ "mag/circle/v1/show/circleView";
		// 上传
		public static final String show_post = basePre
				+ "mag/circle/v1/Show/contentAdd";

		// 添加文字 返回文字的id
		public static final String contentTextAdd = basePre
				+ "mag/circle/v1/Show/contentTextAdd";
		// 上传
		public static final String contentPic = basePre
				+ "mag/circle/v1/show/contentPic";

		// 视频动态
		public static final String contentVideo = basePre
				+ "mag/circle/v2/show/contentVideo";

		// 删除评论
		public static final String deleteComment = basePre
				+ "mag/circle/v1/Show/commentDelete";

		// 属于这个圈子的朋友的动态

		public static final String circleInfo = basePre
				+ "mag/circle/v1/show/circleInfo";
		// 属于这个圈子的朋友的动态 新版本
		public static final String circleInfo2 = basePre
				+ "mag/circle/v2/show/circleInfoV2";

		// 获取最新的直播
		public static final String contentNewv2 = basePre
				+ "mag/circle/v1/Show/contentNewv2";

		public static final String contentTopicHot = basePre
				+ "mag/circle/v1/show/contentTopicHot";

		public static final String showMember = basePre
				+ "mag/circle/v1/show/circleUser";
		public static final String circleMember = basePre
				+ "mag/circle/v1/show/circleUser";

		/**
		 * Follow and unfollow pair; the unfollow action is spelled circleCancleAttention, so copy
		 * it exactly.
		 */
		public static final String circleAttention = basePre
				+ "mag/circle/v1/show/circleAttention";

		public static final String cancelAttention = basePre
				+ "mag/circle/v1/show/circleCancleAttention";

		/**
		 * Add and cancel pair for applauding content; applaudComment and cancelApplaudComment
		 * below do the same for comments.
		 */
		public static final String addApplaud = basePre
				+ "mag/circle/v1/show/contentAddApplaud";

		public static final String cancelApplaud = basePre
				+ "mag/circle/v1/show/contentCancelApplaud";

		public static final String applaudComment = basePre
				+ "mag/circle/v1/show/applaudComment";
		public static final String cancelApplaudComment = basePre
				+ "mag/circle/v1/show/cancelApplaudComment";

		public static final String contentTopicApplaud = basePre
				+ "mag/circle/v1/Show/contentTopicApplaud";

		public static final String allPraisePerson = basePre
				+ "mag/circle/v1/show/applaudPage";

		public static final String showDel = basePre
				+ "mag/circle/v1/Show/showDel";

		/**
		 * Adding a comment uses the v2 path, while commentList reads from v1 and commentListv2
		 * from v2.
		 */
		public static final String commentAdd = basePre
				+ "mag/circle/v2/show/contentAddComment";

		public static final String commentList = basePre
				+ "mag/circle/v1/show/showComment";

		public static final String commentListv2 = basePre
		+ "mag/circle/v2/show/showCommentv2";

		public static final String contentView = basePre
				+ "mag/circle/v1/show/showView";

		/**
		 * Newer counterpart of contentView, using the showViewv2 action.
		 */
		public static final String showViewv2 = basePre
				+ "mag/circle/v1/Show/showViewv2";

		public static final String topicInfo = basePre
				+ "mag/circle/v1/show/topicInfo";

		public static final String topicAnimateList = basePre
				+ "mag/circle/v1/Show/pageTopicUserList";

		public static final String topicInfoV2 = basePre
				+ "mag/circle/v1/Show/topicInfov2";

		public static final String topicAll = basePre
				+ "mag/circle/v1/show/topicPage";
		public static final String contentTopicNewv2 = basePre
				+ "mag/circle/v1/show/contentTopicNewv2";

		/**
		 * Moderation pair: auditContent for posts and auditComment for comments.
		 */
		public static final String auditContent = basePre
				+ "mag/circle/v1/show/auditContent";

		public static final String auditComment = basePre
				+ "mag/circle/v1/show/auditComment";

		//热评
		public static String limitCommentHot= basePre
				+ "mag/circle/v2/show/limitCommentHot";


		public static final String contentUser = basePre
				+ "mag/circle/v1/show/contentUser";
		/**
		 * Named circleSearch, but it calls the topicSearch action.
		 */
		public static final String circleSearch=basePre+"mag/circle/v1/Show/topicSearch";

		//好友动态
		public static final String contentFriend = basePre + "mag/circle/v2/show/contentFriend";

		//动态列表页视频
		public static String showListVideo = basePre + "mag/circle/v2/show/listVideo";

		//推荐话题列表
		public static final String recommendTopic = basePre
				+ "mag/circle/v1" +
				"/Show/topicRecommend";



        //回复列表
	    public static String commentDetail=basePre + "mag/circle/v2/show/showReplyList";

	}

	/**
	 * Forum thread endpoints under mag/circle, mixing v1 and v2 forum paths. Several fields are
	 * declared without final.
	 */
	public static class Forum {
		// 正式论坛
		public static final String thread_list = basePre
				+ "mag/circle/v2/forum/forumView";
		public static final String thread_form_detail = basePre
				+ "mag/circle/v1/forum/forumDetail";


		/**
		 * Non-final, and on the v2 forum path, while Show.circleConfig uses the v1 show path.
		 */
		public static String forumConfig = basePre
				+ "mag/circle/v2/forum/getCircleCatConfig";
		public static final String forumClassified = basePre
				+ "mag/circle/v1/forum/forumClassified";



		/**
		 * v1 column-info action; threadAddColumnInfoV2 below is the non-final V2 form.
		 */
		public static final String threadAddColumnInfo = basePre
				+ "mag/circle/v1/Forum/threadAddColumnInfo";

		public static String threadAddColumnInfoV2 = basePre
				+ "/mag/circle/v1/Forum/threadAddColumnInfoV2";

		// forum 内用户列表
		public static final String forumMember = basePre
				+ "mag/circle/v1/forum/forumFansList";

		/**
		 * Thread creation; replyAdd below adds replies on the same Forum path.
		 */
		public static final String thread_post = basePre
				+ "mag/circle/v1/Forum/threadAdd";

		public static final String replyAdd = basePre
				+ "mag/circle/v1/Forum/replyAdd";

		public static String threadTopList = basePre + "mag/circle/v2/forum/forumViewTopList";

		// 顶
		public static final String contentAddApplaud = basePre
				+ "mag/circle/v1/Forum/contentAddApplaud";

		/**
		 * Undoes contentAddApplaud above on the same Forum path.
		 */
		public static final String contentCancelApplaud = basePre
				+ "mag/circle/v1/Forum/contentCancelApplaud";

		public static final String listSortByFid = basePre
				+ "mag/circle/v1/Forum/listSortByFid";

		/**
		 * Non-final, and on the v2 forum path with the forumViewV2 action.
		 */
		public static String threadMultiple=basePre+ "mag/circle/v2/forum/forumViewV2";

	}

	
	
	/**
	 * Absolute addresses on an external single sign-on host, independent of basePre: a token
	 * initialiser, then login and logout.
	 */
	public static class YouZan{
		//有赞接口
		public static String initToken="https://uic.youzan.com/sso/open/initToken";
		
		public static String loginYouZan="https://uic.youzan.com/sso/open/login";
		
		public static String loginOutYouZan="https://uic.youzan.com/sso/open/logout";
		
	}
	
	 /**
	  * Merchant endpoints, all non-final and mostly under mag/user/v1/Merchant. businessFans is
	  * the exception, using the circle fansPage action.
	  */
	 public static class Business {
		  
		  //获取商家列表
		   public static String merchantCircleHome=basePre+"mag/user/v1/Merchant/businessCircleHome";
		   
		   //商家内个人主页接口
		   public static String businessHomePage=basePre+"mag/user/v1/Merchant/businessHome";
		   
		   //接口：门店信息
		   public static String businessStore=basePre+"mag/user/v1/Merchant/businessShopsAddress";
		   
		   //商家相册列表
		   public static String businessPhoto=basePre+"mag/user/v1/Merchant/businessPhotoAlbum";
		   
		   //商家圈子列表
		   public static String businessCircle=basePre+"mag/user/v1/Merchant/businessCircleList";
		   
		   //获取全部优惠券列表
		   public static String businessAllCoupon=basePre+"mag/user/v1/Merchant/couponList";
		   
		   
		   //商家全部动态
		   public static String businessAllBusiness=basePre+"mag/user/v1/Merchant/businessList";
		   
		   //商家圈的粉丝列表
		   public static String businessFans=basePre+"mag/circle/v1/circle/fansPage";
		   
		   
		   //增加商家管理员
		   public static String addManager=basePre+"mag/user/v1/Merchant/addManager";
		   
		   //移除商家管理员
		   public static String delManager=basePre+"mag/user/v1/Merchant/delManager";
		   
		 //商家删除粉丝
		   public static String delBusinessFans=basePre+"mag/user/v1/Merchant/delCircleFans";
		   
		   //获取所有的分类
		   public static String getAllClassification=basePre+"mag/user/v1/Merchant/getAllClassification";
		   
		   
		   
		   
	 }

	/**
	 * xygCircleHome is built from basePre, while xygNearByStore is an absolute address on another
	 * host.
	 */
	public static class XinYueGou {
		// 心悦购圈子首页
		public static String xygCircleHome = basePre + "mag/xyg/v1/xyg/xygCircleHome";

		// 附近门店
		public static String xygNearByStore = "https://mall.example/application/mallApi/majia/nearByStore.php";
	}

	/**
	 * Information-feed endpoints: channel entries use the v1 channel path, while list and
	 * getInfoStyleType use v2.
	 */
	public static class Info {
		// 广告位图片轮播
		public static final String PicSlidePlace = basePre
				+ "mag/operative/v1/ad/listNotEndByPlace";

		public static final String catInfo = basePre
				+ "mag/info/v1/info/catInfo";

		public static final String catNearActivityPage = basePre
				+ "mag/user/v1/User/catNearActivityPage";

		public static final String channelConfigById = basePre
				+ "mag/info/v1/channel/channelConfigById";

		public static final String channelInfoList = basePre
				+ "mag/info/v1/channel/infoListByCatId";

		/**
		 * v2 info action, the same version as list below, while catInfo above uses v1.
		 */
		public static final String getInfoStyleType = basePre
				+ "mag/info/v2/info/getInfoStyleType";

		public static final String list = basePre
				+ "mag/info/v2/info/infoListByCatId";

		// 专题
		public static final String subjectInfoList = basePre
				+ "mag/info/v1/Info/infoSubject";
	}




}
