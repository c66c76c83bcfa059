/*
 * Shows a user's profile page whose header comes from the userInfor JSON string passed in the
 * fragment arguments. bindHead parses that string into jo and fills the name, signature, counts,
 * images and badges. onActivityCreated then reads data.privacy: when it is "0" it builds one child
 * page per tab_config entry inside a ViewPager under a StickyNavLayout; otherwise it shows a
 * privacy notice instead. Scroll changes from the sticky layout feed changeNavi, which fades and
 * recolours navigation views that belong to the host activity. On the viewer's own profile, avatar
 * and background taps offer camera or album, and the host activity must route results back through
 * the on...ActivityResult methods.
 */
package net.duohuo.magappx.main.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.SecTabView;
import net.duohuo.magappx.common.view.StickyNavLayout;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.adapter.UserHomeFragmentAdapter;
import net.duohuo.magappx.main.user.view.PicView;

public class UserHomeFragment extends BaseFragment {

    @BindView(R.id.id_stickynavlayout_indicator)
    SecTabView tabBox;
    @BindView(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @BindView(R.id.sticky)
    StickyNavLayout stickyNavLayout;
    @BindView(R.id.privacy_layout)
    View privarcyLayoutV;
    @BindView(R.id.privacy_des)
    TextView privacyDesV;
    @BindView(R.id.signature)
    TextView signV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.attend)
    TextView attendV;
    @BindView(R.id.click)
    TextView clickV;
    @BindView(R.id.follow)
    TextView followV;
    @BindView(R.id.headBg) @ClickAlpha
    PicView picBgV;
    @BindView(R.id.head)
    PicView headV;
    @BindView(R.id.head_tag)
    PicView headTag;
    @BindView(R.id.level)
    SimpleDraweeView levelV;
    @BindView(R.id.medal)
    SimpleDraweeView medalV;
    //用于没有隐私的占位
    @BindView(R.id.observer)
    View observerV;

    /**
     * The profile owner's id from the arguments, compared as a string with the logged-in user's id
     * to decide whether header images can be changed.
     */
    String userid;
    /**
     * Raw profile JSON: header fields are read under "data.", while tab_config is read at the top
     * level; updateHead replaces it.
     */
    String userInfor;
    private List<Tab> tabs;
    /**
     * Child pages in tab order, one for each tab whose config_id is 1 to 6; any other id adds no
     * page, so this list can be shorter than tabs.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Kept so label and user-info updates can be passed on; stays null on a private profile or
     * when no tab has config_id 1.
     */
    UserHomeIndexFragment userHomeIndexFragment;
    UserForumOrShowFragment userForumOrShowFragment;
    UserDynamicFragment userDynamicFragment;
    UserPhotoAlbumFragment userPhotoAlbumFragment;
    UserVideoFragment userVideoFragment;
    boolean isTransparent = true;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills every @BindView field and attaches both click handlers, so the
        // views exist before onActivityCreated uses them.
        View view = inflater.inflate(R.layout.fragment_user_home,null);
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Parsed form of userInfor, assigned only in bindHead; the privacy check and the avatar viewer
     * read it, so bindHead must run first.
     */
    JSONObject jo;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment must be created with an arguments Bundle carrying userid and userInfor;
        // getArguments() returns null otherwise, and this line would throw.
        userid = getArguments().getString("userid");
        userInfor = getArguments().getString("userInfor");
        // Runs before the privacy check because that check reads jo, which bindHead sets.
        bindHead();
        // Only the exact string "0" shows the tabs; any other result takes the privacy branch.
        if ("0".equals(SafeJsonUtil.getString(jo,"data.privacy"))) {
            privarcyLayoutV.setVisibility(View.GONE);
            tabBox.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            JSONObject userInfoJson = SafeJsonUtil.parseJSONObject(userInfor);
            // An empty tab_config falls back to one tab named 默认. That Tab has config_id 1,
            // so the switch below adds the home index fragment for it.
            if (SafeJsonUtil.getJSONArray(userInfoJson, "tab_config").isEmpty()) {
                tabs = SafeJsonUtil.parseList("[{\"name\":\"默认\",\"config_id\":1}]", Tab.class);
                tabBox.addTabs(tabs);
            } else {
                // The non-empty array is parsed into Tab objects; their order here sets the order
                // of pages and tab labels.
                tabs = SafeJsonUtil.parseList(userInfoJson.getString("tab_config"), Tab.class);
                tabBox.addTabs(tabs);
            }
            tabBox.bindPage(viewPager);
            // A single tab hides the strip: the 默认 fallback gives size 1, so only the home index
            // page shows, with no tab bar.
            tabBox.setVisibility(tabs.size() <= 1 ? View.GONE : View.VISIBLE);
            // Shared by every page type except forum/show, which gets its own Bundle holding
            // config_id.
            Bundle bundle = new Bundle();
            bundle.putString("userid", userid);
            bundle.putString("userInfor", userInfor);
            for (int i = 0; i < tabs.size(); i++) {
                switch (tabs.get(i).config_id) {
                    case 1:
                        userHomeIndexFragment = new UserHomeIndexFragment();
                        userHomeIndexFragment.setArguments(bundle);
                        fragments.add(userHomeIndexFragment);
                        break;
                    case 2:
                        userDynamicFragment = new UserDynamicFragment();
                        userDynamicFragment.setArguments(bundle);
                        fragments.add(userDynamicFragment);
                        break;
                    case 3:
                    // Ids 3 and 4 use one fragment class told apart by config_id passed as a
                    // string, e.g. 3 becomes "3"; if both appear, the field keeps the last one but
                    // both pages stay in the list.
                    case 4:
                        userForumOrShowFragment = new UserForumOrShowFragment();
                        Bundle bd = new Bundle();
                        bd.putString("userid",userid);
                        bd.putString("config_id",tabs.get(i).config_id+"");
                        userForumOrShowFragment.setArguments(bd);
                        fragments.add(userForumOrShowFragment);
                        break;
                    case 5:
                        userPhotoAlbumFragment = new UserPhotoAlbumFragment();
                        userPhotoAlbumFragment.setArguments(bundle);
                        fragments.add(userPhotoAlbumFragment);
                        break;
                    case 6:
                        userVideoFragment = new UserVideoFragment();
                        userVideoFragment.setArguments(bundle);
                        fragments.add(userVideoFragment);
                        break;

                }
            }
            // The child fragment manager ties the pages' lifecycle to this fragment rather than to
            // the activity.
            UserHomeFragmentAdapter fragmentAdapter = new UserHomeFragmentAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(fragmentAdapter);
            //设置参照view
            stickyNavLayout.setObserverView(tabBox);
            //设置下拉刷新的view
            stickyNavLayout.setRefresView(getView().findViewById(R.id.topbox));
            //变化导航条
            stickyNavLayout.setScrollStatedChangeListener(new StickyNavLayout.ScrollStatedChange() {
                @Override
                public void onChange(boolean isPin,float percent) {
                    // percent drives the fade of the bar; isPin chooses between the white and the
                    // normal icon and text styling.
                    changeNavi(isPin,percent);
                }
            });
        }else {
            // Privacy branch: the placeholder view stands in as the sticky layout's reference,
            // because the tab strip is hidden.
            stickyNavLayout.setObserverView(observerV);
            tabBox.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            privarcyLayoutV.setVisibility(View.VISIBLE);
            privacyDesV.setText(SafeJsonUtil.getString(jo,"data.privacy_des"));
        }
        // Runs on both branches to start the bar fully transparent: alpha 0, white icons and text,
        // no divider line.
        changeNavi(true,0);
    }

    @OnClick(R.id.headBg)
    public void headBgClick(View view) {
        // The stored user id is turned into a string with +"" so it can be compared with userid;
        // on another user's profile a tap on the background does nothing.
        if (userid.equals(Ioc.get(UserPreference.class).getUserId()+"")) {
            ActionSheet sheet = new ActionSheet(getActivity());
            sheet.setItems(new String[]{"拍照", "手机相册中选择"});
            sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {

                @Override
                public void onAction(Integer item) {
                    // Item index follows the setItems order, 0 for camera and 1 for album; the
                    // IntentUtils request codes let the host route the result to
                    // onHeadBgActivityResult.
                    switch (item) {
                        case 0:
                            picBgV.getPicfromCamera(IntentUtils.code_bg_came);
                            break;
                        case 1:
                            picBgV.getPicFromPhoto(IntentUtils.code_bg_pick);
                            break;
                    }

                }
            });
            sheet.show(getActivity());
        }
    }

    /**
     * The host activity must call this for the background request codes; PicView consumes the
     * returned image.
     */
    public void onHeadBgActivityResult(int requestCode,Intent data){
        picBgV.onActivityResult(requestCode,data);
    }

    @OnClick(R.id.head)
    public void headClick() {
        if (userid.equals(Ioc.get(UserPreference.class).getUserId()+"")) {
            ActionSheet sheet = new ActionSheet(getActivity());
            sheet.setItems(new String[]{"拍照", "手机相册中选择"});
            sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
                @Override
                public void onAction(Integer item) {
                    switch (item) {
                        case 0:
                            // The avatar uses the literal codes 4097 and 4098, which the host
                            // activity must send to onHeadActivityResult.
                            headV.getPicfromCamera(4097);
                            break;
                        case 1:
                            headV.getPicFromPhoto(4098);
                            break;
                    }

                }
            });
            sheet.show(getActivity());
        }else {
            // On another user's profile, the avatar opens a one-image viewer at index 0 with the
            // data.head URL and the isHead flag.
            String[] pics = new String[]{SafeJsonUtil.getString(jo,"data.head")};
            Intent it = new Intent(getActivity(),PhotoPagerActivity.class);
            it.putExtra("pics",pics);
            it.putExtra("index",0);
            it.putExtra("isHead",true);
            getActivity().startActivity(it);
            getActivity().overridePendingTransition(R.anim.zoomin,R.anim.alpha_out);
        }
    }

    public void onHeadActivityResult(int requestCode,Intent data){
        headV.onActivityResult(requestCode,data);
        // The callback is set after the result is passed on; when PicView reports success it fires
        // "changeUserHead" on the EventBus so other listeners refresh.
        headV.setUploadSuccess(new PicView.UploadSuccess() {
            @Override
            public void onPicSuccess() {
                Ioc.get(EventBus.class).fireEvent("changeUserHead");
            }
        });
    }

    public void onLabelActivityResult(Intent data){
        // Null when the profile is private or has no home index tab, in which case the label
        // result is dropped.
        if(userHomeIndexFragment!=null){
            userHomeIndexFragment.updateLabel(data);
        }
    }

    public void upDateUserInfor(String userInfor){
        if(userHomeIndexFragment!=null){
            userHomeIndexFragment.updateUserInfor(userInfor);
        }
    }

    /**
     * Rebinds only the header; the tabs and pages built in onActivityCreated stay as they were.
     */
    public void updateHead(String userInfor){
        this.userInfor = userInfor;
        bindHead();
    }

    public void bindHead(){
         jo = SafeJsonUtil.parseJSONObject(userInfor);
        nameV.setText(SafeJsonUtil.getString(jo, "data.name"));
        // cert_pic_url decides both the badge and the signature format: without it, a sign of "hi"
        // shows 签名：hi, or 签名：暂无签名 when empty; with it, the raw sign shows, or 暂无签名 when empty.
        if (TextUtils.isEmpty(SafeJsonUtil.getString(jo, "data.cert_pic_url"))) {
            headTag.setVisibility(View.GONE);
            signV.setText(TextUtils.isEmpty(SafeJsonUtil.getString(jo,"data.sign"))?"签名：暂无签名":"签名：" + SafeJsonUtil.getString(jo, "data.sign"));

        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(SafeJsonUtil.getString(jo, "data.cert_pic_url"), R.color.image_def);
            signV.setText(TextUtils.isEmpty(SafeJsonUtil.getString(jo,"data.sign"))?"暂无签名":SafeJsonUtil.getString(jo, "data.sign"));
        }
        // Each count is shown as its raw string followed by a label, e.g. a fans_count of 12 shows
        // "12 粉丝".
        followV.setText(SafeJsonUtil.getString(jo, "data.fans_count") + " 粉丝");
        attendV.setText(SafeJsonUtil.getString(jo, "data.follow_count") + " 关注");
        clickV.setText(SafeJsonUtil.getString(jo, "data.click") + " 人气");

        // The background is sized to the full display width by 220dp before its image loads.
        picBgV.setWidthAndHeight(IUtil.getDisplayWidth(), IUtil.dip2px(Ioc.getApplicationContext(), 220));
        picBgV.loadView(SafeJsonUtil.getString(jo, "data.headpic"), R.color.image_def);
        headV.loadView(SafeJsonUtil.getString(jo, "data.head"), R.drawable.default_avatar,true);
        String strLevel = SafeJsonUtil.getString(jo,"data.group_ico_src");
        // An empty group_ico_src hides the level badge and skips loading.
        levelV.setVisibility(TextUtils.isEmpty(strLevel)?View.GONE:View.VISIBLE);
        if(!TextUtils.isEmpty(strLevel)) {
            FrescoResizeUtil.loadPic(levelV, strLevel);
        }

        //勋章
        if(!TextUtils.isEmpty(SafeJsonUtil.getString(jo,"data.medal_pic_url"))){
            FrescoResizeUtil.loadPic(medalV, SafeJsonUtil.getString(jo, "data.medal_pic_url"));
        }
    }


    /**
     * 顶头导航条的变化
     * @param isTransparent
     * @param percent
     */
    private void changeNavi(boolean isTransparent,float percent) {
        // Views are looked up in the host activity, so its layout must contain bg, navi_line,
        // navi_back_text, icon_navi_back, navi_action, navi_title and blank_for_statue. percent
        // sets the alpha of the bar background, title and status spacer, from 0 (hidden) to 1
        // (opaque); isTransparent picks white icons and text and hides the divider line.
        ViewHelper.setAlpha(getActivity().findViewById(R.id.bg), percent);
        getActivity().findViewById(R.id.bg).setAlpha(percent);
        getActivity().findViewById(R.id.navi_line).setVisibility(isTransparent ? View.GONE :View.VISIBLE);
        ((TextView)getActivity().findViewById(R.id.navi_back_text)).setTextColor(getResources().getColor(isTransparent ? R.color.white : R.color.navigator_action));
        ((ImageView)getActivity().findViewById(R.id.icon_navi_back)).setImageResource(isTransparent ? R.drawable.navi_icon__white_back : R.drawable.navi_icon_back);
        ((ImageView)getActivity().findViewById(R.id.navi_action)).setImageResource(isTransparent ? R.drawable.navi_icon_more_white : R.drawable.navi_icon_more);
        ((TextView)getActivity().findViewById(R.id.navi_title)).setTextColor(getResources().getColor(!isTransparent ? R.color.navigator_action : R.color.white));
        ViewHelper.setAlpha(getActivity().findViewById(R.id.navi_title),percent);
        ViewHelper.setAlpha(getActivity().findViewById(R.id.blank_for_statue),percent);
    }
}
