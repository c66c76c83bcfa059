/*
 * Shows a user's home page. The target user comes from the userId or username extra, or is the
 * logged-in user when neither is given. onCreate asks for the device location, and
 * loadHeadViewInfo requests the profile from that callback. Depending on the returned business
 * type, it then adds either a business fragment or a personal fragment to the content frame. The
 * response fills the userInfo, share and jsonObject fields that the share menu, follow and chat
 * handlers read, so those handlers return early or show a toast until it arrives. Follow changes
 * and coming back from the edit page re-request the profile through updateUserInfor, which passes
 * the new JSON to the personal fragment.
 */
package net.duohuo.magappx.main.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.BusinessShareCardActivity;
import net.duohuo.magappx.circle.show.model.GpsItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.ReportComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.LocationCmp;
import net.duohuo.magappx.common.util.PositionUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.fragment.BusinessHomeFragment;
import net.duohuo.magappx.main.user.fragment.UserHomeFragment;
import net.duohuo.magappx.main.user.model.UserInfo;
import net.duohuo.magappx.openimui.AlichatHelper;
import net.duohuo.magappx.openimui.chat.ChatView;

import org.json.JSONException;

/**
 * Registered under the scheme name userHome, the same name used in the toChatUrl and browse-record
 * links built in loadHeadViewInfo. The onLoadSuccess callback it implements is empty.
 */
@SchemeName("userHome")
public class UserHomeActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.content_frame)
    FrameLayout framelayoutV;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    View rolelayoutV;
    TextView roleDesV;

    @BindView(R.id.attention_chat_layout)
    View attentionChatLayoutV;
    @Inject
    EventBus bus;

    @BindView(R.id.attention_text)
    TextView attentionTextV;
    @BindView(R.id.attention_img)
    ImageView attentionImg;

    @BindView(R.id.edit_layout)
    View editlayoutV;
    @Inject
    UserPreference preference;

    @Extra(def = "")
    String username;

    @Extra
    String openBusinessHome;

    /**
     * Starts as an empty object. For business users it is replaced by the response's merchant
     * object, which the card action sends to BusinessShareCardActivity as a JSON string.
     */
    JSONObject jsonObject = new JSONObject();
    @Extra(def = "")
    String userId;
    private UserInfo userInfo;
    /**
     * True when the page belongs to the logged-in user. onCreate compares ids when an id is known
     * and names otherwise, and also writes the result to preference.isSelf.
     */
    private boolean isSelf;
    /**
     * Set in bindView when the relation status is -1. It chooses between following directly and
     * showing the unfollow sheet.
     */
    private boolean isNoAttention;
    private String code;
    /**
     * Stays null until a successful profile response builds it. While it is null, the more button
     * only shows a loading toast.
     */
    Share share;
    private Activity mContext;
    private boolean hasGoogleMapKey;
    /**
     * Coordinates sent with the profile request. They stay 0 when the location callback gets null,
     * and a longitude of exactly 0 leaves both parameters out.
     */
    private double lng;
    private double lat;

    /**
     * Holds either a BusinessHomeFragment or a UserHomeFragment once the profile loads.
     * onActivityResult forwards results only to the latter.
     */
    Fragment fragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);
        rolelayoutV = LayoutInflater.from(getActivity()).inflate(R.layout.userhome_role_foot_view, null);
        roleDesV = (TextView) rolelayoutV.findViewById(R.id.roleDes);
        mContext = this;
        // The userId extra defaults to "", so an empty id counts as absent.
        boolean hasId = !TextUtils.isEmpty(userId);
        boolean hasName = !TextUtils.isEmpty(username);
        //未指定用户时显示当前登录用户
        if (!hasId && !hasName) {
            // With no target given and nobody logged in, onCreate returns before the share action
            // and the location request are set up, so nothing is loaded.
            if (!UserApi.checkLogin()) {
                return;
            }
            // The logged-in user's id becomes the target, turned into a string by concatenation
            // with "".
            hasId = true;
            userId = preference.getUserId()+"";
        }
        // An id takes precedence over a name: with both given, only the ids are compared. For
        // example, userId "12" against a stored id 12 gives "12".equals("12"), so isSelf is true.
        if (hasId) {
            isSelf = userId.equals(preference.getUserId() + "");
        } else if (hasName) {
            isSelf = username.equals(preference.getName());
        }
        // The result is also stored on the injected UserPreference and committed before any view
        // work.
        preference.isSelf=isSelf;
        preference.commit();
        // hideAction runs before setAction. Only the personal-page branch of loadHeadViewInfo
        // calls showAction, so a business page never calls it.
        getNavigator().hideAction();
        //分享
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is built only after login. share is null until the profile response has
                // been parsed, which is why a wait toast is shown instead.
                UserApi.afterLogin(UserHomeActivity.this, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {


                        if (share == null) {
                            showToast("数据加载中，请稍后再试...");
                        } else {
                        SharePopWindow sharePopWindow = new SharePopWindow(UserHomeActivity.this.getActivity());
                        sharePopWindow.setCallBack(new SharePopWindow.CallBack() {


                            @Override
                            public void onRefresh() {

                            }

                            @Override
                            public void onReport() {
                                // Reports the shown user by the current userId. After the profile
                                // loads, that is the id returned by the server.
                                ReportComp reportComp = new ReportComp(mContext, userId);
                                reportComp.reportUser(userId);
                            }

                            @Override
                            public void onShareSuccess(String shareImage) {
                            }

                            // Does nothing while userInfo is null. Business type "1" opens
                            // BusinessShareCardActivity with the merchant JSON and the share link.
                            // Other users get a share card built from userInfo, and the two
                            // builder chains differ only in adding des when the signature is
                            // non-empty.
                            @Override
                            public void onCard() {
                                if (userInfo != null) {
                                    if ("1".equals(userInfo.getBusinessType())) {
                                        Intent it = new Intent();
                                        it.setClass(getActivity(), BusinessShareCardActivity.class);
                                        it.putExtra("merchant", jsonObject.toJSONString());
                                        it.putExtra("linkUrl",share.url);
                                        startActivity(it);
                                    } else {
                                        if(TextUtils.isEmpty(userInfo.getSign())) {
                                            UrlSchemeProxy.shareCard(getActivity()).userTag("1")
                                                    .linkUrl(share.url)
                                                    .topicHeadBgUrl(userInfo.getHeadpic())
                                                    .topicHeadUrl(userInfo.getHead())
                                                    .topicTitle(userInfo.getName())
                                                    .groupIconSrc(userInfo.getGroupIconSrc())
                                                    .userId(userId)
                                                    .certPicUrl(userInfo.getCertPicUrl())
                                                    .medalPicUrl(userInfo.getMedalPicUrl())
                                                    .go();
                                        } else {
                                            UrlSchemeProxy.shareCard(getActivity()).userTag("1")
                                                    .linkUrl(share.url)
                                                    .topicHeadBgUrl(userInfo.getHeadpic())
                                                    .topicHeadUrl(userInfo.getHead())
                                                    .topicTitle(userInfo.getName())
                                                    .des(userInfo.getSign())
                                                    .groupIconSrc(userInfo.getGroupIconSrc())
                                                    .userId(userId)
                                                    .certPicUrl(userInfo.getCertPicUrl())
                                                    .medalPicUrl(userInfo.getMedalPicUrl())
                                                    .go();
                                        }
                                    }
                                }
                            }
                        });
                        sharePopWindow.setShare(share);
                        sharePopWindow.setUserHomeOtherUserStyle();
                        // Blocking goes through the confirmation dialog in showHint, which
                        // blacklists the user in IM and then on the server.
                        sharePopWindow.setAddBlackCallBack(new SharePopWindow.AddBlackCallBack() {
                            @Override
                            public void onAdd() {
                                showHint();

                            }
                        });

                        // The manage entry is wired only when the preference marks the viewer as a
                        // manager.
                        if (preference.isManage) {

                            sharePopWindow.setManageCallBack(new SharePopWindow.ManageCallBack() {
                                @Override
                                public void onManage() {
                                    ManageComp.manageUser(getActivity(), userId);
                                }
                            });
                        }
                        // The self style is applied after setUserHomeOtherUserStyle, so on one's
                        // own page it is the last style set.
                        if (isSelf) {
                            sharePopWindow.setUserHomeSelfStyle();
                        }
                        sharePopWindow.show(UserHomeActivity.this.getActivity());
                    }
                }
                });
            }
        });

        // A non-empty googleMapKey string resource switches location handling to converted
        // coordinates.
        String googleMapKey = getResources().getString(R.string.googleMapKey);
        hasGoogleMapKey = !TextUtils.isEmpty(googleMapKey);
        LocationCmp locationCmp = Ioc.get(LocationCmp.class);
        // The profile request starts only from this callback, so the page content waits for the
        // location component to answer. A null location still loads the profile, just without
        // coordinates.
        locationCmp.getLocation(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if(bdLocation!=null) {
                    lng = bdLocation.getLongitude();
                    lat = bdLocation.getLatitude();
                    if(hasGoogleMapKey){
                        // The coordinates are passed through PositionUtil.convertLatLongFromBD,
                        // and the returned getWgLat and getWgLon values replace lat and lng.
                        GpsItem gpsItem = PositionUtil.convertLatLongFromBD(hasGoogleMapKey, lat, lng);
                        lat = gpsItem.getWgLat();
                        lng = gpsItem.getWgLon();
                    }
                }
                loadHeadViewInfo();
            }

        });
    }

    private void showHint() {
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示",
                "拉黑用户后，ta将不能和你聊天、不能评论你的主题、不能访问你的主页", "取消", "继续拉黑", new DialogCallBack() {
            @Override
            public void onClick(int what) {
                // -1 is DialogInterface.BUTTON_POSITIVE, so only the right-hand confirm button
                // blocks the user.
                if (what == -1) {
                    IYWContactService contactService = AlichatHelper.getInstance().getImCore().getContactService();
                    // The blacklist is enabled before the contact is added. The IM contact id is
                    // app_code followed by userId, the same id startChat opens.
                    contactService.enableBlackList();
                    /**
                     * 将该用户加入IM黑名单
                     */
                    contactService.addBlackContact(getResources().getString(R.string.app_code) + userId , getResources().getString(R.string.im_appkey), new IWxCallback() {
                        @Override
                        public void onSuccess(Object... objects) {
                            // The server-side block through addBlack is sent only after the IM
                            // call succeeds. On an IM error, nothing is posted.
                            addBlack();
                        }

                        @Override
                        public void onError(int i, String s) {
                        }

                        @Override
                        public void onProgress(int i) {
                        }
                    });
                    // This toast appears as soon as the dialog is confirmed, before either the IM
                    // call or the server call has answered.
                    showToast("用户已加入黑名单");
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Posts the shown user's id as black_id. The server's message is shown whether the call
     * succeeded or not.
     */
    private void addBlack() {
        Net request = Net.url(API.User.addUserToBlack);
        request.param("black_id",userId);
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                showToast(result.msg());
            }
        });
    }

    /**
     * A name, when one is given, is sent instead of the id. For example, an intent with username
     * set and userId empty queries by name, and the response's id then replaces userId.
     */
    private void loadHeadViewInfo() {
        Net request = Net.url("https://api.example/mag/user/v2/user/userHomev2");
        if (TextUtils.isEmpty(username)) {
            request.param("user_id", userId);
        } else {
            request.param("name", username);
        }
        // Coordinates are sent only when the longitude is non-zero, so a missing location fix
        // leaves both out.
        if(lng!=0) {
            request.param("lng", lng);
            request.param("lat", lat);
        }
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed response leaves the page empty and share null, so the more menu keeps
                // showing its loading toast.
                if(!result.success()){
                    return;
                }
                userInfo = JSON.parseObject(result.getData().toJSONString(), UserInfo.class);
                // userId is overwritten with the id from the response. Later actions, including
                // report, block, chat and follow, use the server's id even when the page was
                // opened by name.
                UserHomeActivity.this.userId = userInfo.getUserId();
                // share is parsed from the sharedata object, then set to all platforms as a chat
                // card. Its title and cover come from the profile, and an empty signature falls
                // back to a fixed invitation text.
                share = JSON.parseObject(result.getData().getJSONObject("sharedata").toJSONString(), Share.class);
                share.platforms = "ALL";
                share.coverPicUrl=userInfo.getGroupIconSrc();
                share.title=userInfo.getName()+"的个人主页";
                share.description = TextUtils.isEmpty(userInfo.getSign())?"这是我的秘密空间，进来看看？":userInfo.getSign();
                share.shareType=share.shareChatCard;
                share.typeText=share.personalCard;
                // Built from the userId just taken from the response, so the link points to the
                // resolved user.
                share.toChatUrl= UrlScheme.appcode + "://userHome?userId=" + userId;
                // Business type "1" selects the merchant page. The follow and chat bar is hidden,
                // and the share link, title, description and picture are replaced by the
                // merchant's link, title, des and head.
                if (result.getData().getString("business_type").equals("1")) {
                    setTitle("商家主页");
                    findViewById(R.id.attention_chat_layout).setVisibility(View.GONE);
                    jsonObject = result.getData().getJSONObject("merchant");
                    share.url = jsonObject.getString("link");
                    share.title = jsonObject.getString("title");
                    share.description = jsonObject.getString("des");
                    share.pic = jsonObject.getString("head");
                    fragment = new BusinessHomeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("data", result.getData().toJSONString());
                    bundle.putString("openBusinessHome", openBusinessHome);
                    // isHomeShow is true only when privacy is 0. The privacy description is passed
                    // along for the fragment to show otherwise.
                    bundle.putBoolean("isHomeShow", userInfo.getPrivacy() == 0);
                    bundle.putString("privacyDes", userInfo.getPrivacyDes());
                    bundle.putString("userId", userId);
                    fragment.setArguments(bundle);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // commitAllowingStateLoss lets the fragment be added even if the response
                    // arrives after the activity has saved its state.
                    transaction.add(R.id.content_frame, fragment).commitAllowingStateLoss();
                } else {
                    UserHomeActivity.this.setTitle(  isSelf ? "我的主页" : "TA的主页");
                    //导航栏标题设为透明
                    View titleView = findViewById(R.id.navi_title);
                    if (titleView != null) {
                        ViewHelper.setAlpha((TextView)titleView, 0);
                    }
                    //获取fragment实例
                    fragment = new UserHomeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("userid", userId);
                    // The personal fragment gets the whole raw response text, not just the data
                    // object.
                    bundle.putString("userInfor", result.plain());
                    fragment.setArguments(bundle);
                    //底部留出操作栏的高度
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) framelayoutV.getLayoutParams();
                    // The 48dp margin is converted with IUtil.dip2px, so the space left for the
                    // bar scales with screen density.
                    lp.setMargins(0, 0, 0, (int)IUtil.dip2px(getActivity(), 48));
                    framelayoutV.setLayoutParams(lp);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.content_frame, fragment).commitAllowingStateLoss();
                    // The only place the more action is shown, so the share menu appears only on
                    // personal pages.
                    getNavigator().showAction();
                    attentionChatLayoutV.setVisibility(View.VISIBLE);
                    // One's own page shows the edit entry and hides follow, chat and gift. Other
                    // users' pages show follow and chat, plus gift and its divider only when
                    // is_open_gift is 1.
                    if (isSelf) {
                        editlayoutV.setVisibility(View.VISIBLE);
                        findViewById(R.id.separator).setVisibility(View.GONE);
                        findViewById(R.id.attention).setVisibility(View.GONE);
                        findViewById(R.id.chat_layout).setVisibility(View.GONE);
                        findViewById(R.id.line).setVisibility(View.GONE);
                        findViewById(R.id.gift_layout).setVisibility(View.GONE);
                    } else {
                        int isOpenGift = result.getData().getInteger("is_open_gift");
                        editlayoutV.setVisibility(View.GONE);
                        findViewById(R.id.separator).setVisibility(View.VISIBLE);
                        findViewById(R.id.attention).setVisibility(View.VISIBLE);
                        findViewById(R.id.chat_layout).setVisibility(View.VISIBLE);
                        findViewById(R.id.line).setVisibility(isOpenGift == 1 ? View.VISIBLE : View.GONE);
                        findViewById(R.id.gift_layout).setVisibility(isOpenGift == 1 ? View.VISIBLE : View.GONE);
                    }
                    if (userInfo != null) {
                        if (TextUtils.isEmpty(userId)) {
                            userId = userInfo.getUserId();
                        } else {
                            userInfo.setUserId(userId);
                        }
                        // isSelf is copied onto userInfo before bindView draws the follow state.
                        userInfo.setSelf(isSelf);
                        bindView();
                        //记录浏览记录
                        BrowseRecords.browseRecords(userInfo.getName() + " 的主页", UrlScheme.appcode + "://userHome?userId="+userInfo.getUserId());
                    }
                }

            }


        });
    }


    @Override
    public void onLoadSuccess(Task task, int type) {

    }


    private void bindView() {
        if (userInfo != null) {
            // Relation status -1 means not followed; attentionToNet sets -1 after an unfollow and
            // 1 after a follow. The text and icon are drawn only for other users, since their
            // layout is hidden on one's own page.
            isNoAttention = -1 == userInfo.getRelationStatus();
            if (!isSelf) {
                attentionTextV.setText(isNoAttention ? "关注" : "已关注");
                attentionImg.setImageResource(isNoAttention ? R.drawable.toolbar_icon_follow_n : R.drawable.toolbar_icon_followed_n);
            }
        }

    }


    //点击礼物布局
    @OnClick(R.id.gift_layout)
    public void giftLayoutClick(){
        // Needs a non-empty userId. The gift popup for that user opens only after login.
        if(!TextUtils.isEmpty(userId)) {
            UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    GiftPopWindow giftPopWindow = new GiftPopWindow(getActivity(), userId,"",1);
                    giftPopWindow.show(getActivity());
                }
            });
        }
    }

    /**
     * Does nothing before the profile loads. isChat chooses between opening the conversation and
     * the apply dialog. Without login, this goes straight to the login page instead of waiting for
     * one.
     */
    @OnClick(R.id.chat_layout)
    public void chatLayoutClick(View view) {
        if(userInfo == null){
            return;
        }
        if (UserApi.checkLogin()) {
            if (userInfo.isChat()) {
                startChat();
            } else {
                applyChat();
            }

        } else {
            UrlSchemeProxy.login(this).go();
        }
    }

    @OnClick(R.id.edit)

    public void onEdit() {
        // hasToEdit records that the edit page was opened, so onResume can reload the profile once
        // on return.
        UrlScheme.toUrl(getActivity(), getResources().getString(R.string.app_code) + "://useredit");
        hasToEdit=true;

    }
    public boolean hasToEdit=false;
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only on one's own page and only once per trip to the edit page. The flag is
        // cleared before the request starts.
        if(isSelf&&hasToEdit){
            hasToEdit=false;
            updateUserInfor();
        }
    }

    /**
     * Opens the conversation by app_code plus userId, the same id the IM blacklist uses, with the
     * loaded name as title.
     */
    public void startChat() {
        Intent it = new Intent(this, ChatView.class);
        it.putExtra("id", getResources().getString(R.string.app_code) + userId);
        it.putExtra("name", userInfo.getName());
        startActivity(it);//打开聊天界面
    }

    public void applyChat() {
        // Chat code "1" gives an empty negative label, and every button then does nothing, so the
        // dialog only shows the server's message.
        String negativeButton = "1".equals(userInfo.getChatCode()) ? "" : "取消";
        Ioc.get(IDialog.class).showDialog(getActivity(), "提示", userInfo.getChatMsg(), negativeButton, "确定", new DialogCallBack() {
            @Override
            public void onClick(int what) {
                if ("1".equals(userInfo.getChatCode())) {
                    return;
                }
                boolean isPositive = (what == DialogInterface.BUTTON_POSITIVE);
                if (isPositive) {
                    // On confirm, chat code "2" with a non-empty chat_link opens that link. Any
                    // other case opens an input form that sends apply_message together with the
                    // user_id JSON.
                    if ("2".equals(userInfo.getChatCode()) && !TextUtils.isEmpty(userInfo.chat_link)) {
                        UrlScheme.toUrl(UserHomeActivity.this, userInfo.chat_link);
                    } else {
                        // This is org.json.JSONObject, not the fastjson type used elsewhere. Its
                        // put declares a checked JSONException, which is only printed here.
                        org.json.JSONObject jsons = new org.json.JSONObject();
                        try {
                            jsons.put("user_id", userId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        UrlSchemeProxy.simple_edit(UserHomeActivity.this).contentKey("apply_message")
                                .title("申请聊天")
                                .url("https://api.example/mag/user/v1/UserRelation/applyFriend")
                                .commonJsonStr(jsons.toString())
                                .go();
                    }
                }
            }
        });
    }

    /**
     * Does nothing before the profile loads. After login, an unfollowed user is followed directly.
     * Otherwise an action sheet asks for confirmation: item 1 unfollows with remove_his 0, and
     * item 2 unfollows with remove_his 1.
     */
    @OnClick(R.id.attention_layout)
    public void attentionClick(View view) {
        if(userInfo == null){
            return;
        }
        UserApi.afterLogin(this, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if (isNoAttention) {
                    // userRelation is false for a follow, so remove_his is not sent and the -1 is
                    // never used.
                    attentionToNet("https://api.example/mag/user/v1/UserRelation/fansAdd", false, -1);
                } else {
                    ActionSheet actionSheet = new ActionSheet(mContext);
                    View topV = LayoutInflater.from(getActivity()).inflate(R.layout.action_sheet_item, null);
                    TextView desV = (TextView) topV.findViewById(R.id.name);
                    desV.setTextColor(getResources().getColor(R.color.grey_light));
                    desV.setText("确定要取消关注吗");
                    actionSheet.addItemView(topV);
                    actionSheet.setItems(new String[]{"取消关注", "取消关注并将我从对方关注列表中删除"});
                    actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                        @Override
                        public void onAction(Integer item) {
                            if (1 == item) {//取消关注
                                attentionToNet("https://api.example/mag/user/v1/UserRelation/removeRelation", true, 0);
                            } else if (2 == item) {//取消关注并将我从对方关注列表中删除
                                attentionToNet("https://api.example/mag/user/v1/UserRelation/removeRelation", true, 1);
                            }
                        }
                    });
                    actionSheet.show(mContext);
                }
            }
        });
    }

    /**
     * Sends the same request as loadHeadViewInfo but only hands the raw response to the fragment:
     * updateHead on one's own page, upDateUserInfor otherwise. A failed response changes nothing.
     */
    public void updateUserInfor() {
        Net request = Net.url("https://api.example/mag/user/v2/user/userHomev2");
        if (TextUtils.isEmpty(username)) {
            request.param("user_id", userId);
        } else {
            request.param("name", username);
        }
        if(lng!=0) {
            request.param("lng", lng);
            request.param("lat", lat);
        }
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    if (isSelf) {
                        ((UserHomeFragment) fragment).updateHead(result.plain());
                    } else {
                        ((UserHomeFragment) fragment).upDateUserInfor(result.plain());
                    }

                }

            }
        });

    }

    /**
     * remove_his is sent only when removing a relation. On success, the local status becomes -1
     * after a removal or 1 after a follow, chat is turned off after a removal, the bar is redrawn
     * and the profile is requested again. A failure leaves everything as it was.
     */
    public void attentionToNet(String attentionApi, final boolean userRelation, int remove_his) {
        Net request = Net.url(attentionApi);
        if (userRelation) {
            request.param("remove_his", remove_his);
        }
        request.param("user_id", userId);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    userInfo.setRelationStatus(userRelation ? -1 : 1);
                    if (userRelation) {
                        userInfo.setChat(false);
                    }
                    bindView();
                    updateUserInfor();
                }


            }
        });
    }



    /**
     * Results are forwarded only when they are RESULT_OK and the fragment is a UserHomeFragment.
     * Request code 10003 goes to onLabelActivityResult, the two background pick codes go to
     * onHeadBgActivityResult, and any other code goes to onHeadActivityResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && null != fragment && fragment instanceof UserHomeFragment) {
            if (requestCode == 10003) {
                ((UserHomeFragment) fragment).onLabelActivityResult(data);
            } else if (requestCode == IntentUtils.code_bg_pick || requestCode == IntentUtils.code_bg_came) {
                ((UserHomeFragment) fragment).onHeadBgActivityResult(requestCode, data);
            } else {
                ((UserHomeFragment) fragment).onHeadActivityResult(requestCode, data);
            }
        }
    }
}
