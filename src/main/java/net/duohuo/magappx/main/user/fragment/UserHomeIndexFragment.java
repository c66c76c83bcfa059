/*
 * Fetches a user's profile once the activity exists, then builds a list whose headers come from
 * whichever profile sections the response holds, followed by a paged list of that user's featured
 * items. The "userid" argument is shared by the profile request, the paged adapter and the
 * own-profile checks that choose header wording. init runs only after a successful profile
 * request: it creates the adapter, adds the section headers and the fixed title header, and
 * attaches the adapter last. updateLabel and updateUserInfor later refresh the tag box and the
 * info box in place without rebuilding the list.
 */
package net.duohuo.magappx.main.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.business.model.MerchantUserBean;
import net.duohuo.magappx.common.base.BaseFragment;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.AuthenticationBoxDataView;
import net.duohuo.magappx.main.user.dataview.BusinessCardDataView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.dataview.GiftBoxDataView;
import net.duohuo.magappx.main.user.dataview.LabelBoxDataView;
import net.duohuo.magappx.main.user.dataview.MakeFriendBoxDataView;
import net.duohuo.magappx.main.user.dataview.UserInforBoxDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;
import net.duohuo.magappx.main.user.model.GiftBean;
import net.duohuo.magappx.main.user.model.MakeFriendBoxBean;

public class UserHomeIndexFragment extends BaseFragment {
    @BindView(R.id.listview)
    MagListView listView;

    /**
     * Raw JSON text of the latest profile payload; set in init and replaced by updateUserInfor.
     */
    String userInfor ;
    String userid;
    LinearLayout[] layouts = new LinearLayout[5];
    View listHeadView;
    /**
     * Section boxes; each stays null unless its key was in the payload given to init, which is why
     * the update methods check for null before using them.
     */
    UserInforBoxDataView userInforBoxDataView;
    MakeFriendBoxDataView makeFriendBoxDataView;
    GiftBoxDataView giftBoxDataView;
    AuthenticationBoxDataView authenticationBoxDataView;
    LabelBoxDataView labelBoxDataView;
    BusinessCardDataView businessCardDataView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_listview,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires a "userid" string argument; if the fragment has no arguments bundle, this call
        // throws.
        userid = getArguments().getString("userid");
        Net request = Net.url(API.User.getUserInfoV2);
        request.showProgress(false);
        request.param("user_id", userid);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {

                // On a failed request init is never called, so the list stays with no headers and
                // no adapter.
                if (result.success()) {
                    init(result.getData());
                }
            }
        });

    }

    /**
     * Headers are added in this order: info, friend profile, gift, certificates, merchant card,
     * tags, then the fixed title header. A section is shown only when its key is present in the
     * payload.
     */
    public void init(JSONObject result){
        // The payload is kept as text in userInfor and read back through SafeJsonUtil for the
        // section lookups below.
        userInfor = result.toJSONString();
        JSONObject userInforJo = SafeJsonUtil.parseJSONObject(userInfor);

        // The featured-items adapter is created with caching and asked for its first page here,
        // but it is attached to the list only at the end of init.
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v2/User/userDigestActivity", FriendDynamicBean.class, FriendDynamicDataView.class);
        adapter.param("user_id", userid);
        adapter.cache();
        adapter.next();

        // Only the presence of the key is tested, so a key with a null or empty value still
        // creates and adds the box.
        if (userInforJo.containsKey("info")) {//如果有个人资料
            userInforBoxDataView = new UserInforBoxDataView(getActivity());
            listView.addHeaderView(userInforBoxDataView.getRootView());
            userInforBoxDataView.setData(SafeJsonUtil.getJSONArray(userInforJo, "info"));
        }

        if (userInforJo.containsKey("friendProfile")) {
            makeFriendBoxDataView = new MakeFriendBoxDataView(getActivity());
            listView.addHeaderView(makeFriendBoxDataView.getRootView());
            makeFriendBoxDataView.setData(SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(userInforJo, "friendProfile"), MakeFriendBoxBean.class));
        }

        if (userInforJo.containsKey("gift")) {
            giftBoxDataView = new GiftBoxDataView(getActivity());
            listView.addHeaderView(giftBoxDataView.getRootView());
            giftBoxDataView.setData(SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(userInforJo, "gift"), GiftBean.class));
        }

        // The certificate box also receives the viewed user's id along with the certificate array.
        if (userInforJo.containsKey("certList")) {//如果认证盒子有值
            authenticationBoxDataView = new AuthenticationBoxDataView(getActivity());
            listView.addHeaderView(authenticationBoxDataView.getRootView());
            authenticationBoxDataView.setData(SafeJsonUtil.getJSONArray(userInforJo, "certList"));
            authenticationBoxDataView.setUserid(userid);
        }
        // The merchant card is shown only when business_type under data reads as the string "2";
        // any other value, or none, skips it. The card data is read from merchant_card inside
        // data.
        if ("2".equals(SafeJsonUtil.getString(userInforJo, "data.business_type"))) {//是否是商户
            businessCardDataView = new BusinessCardDataView(getContext());
            listView.addHeaderView(businessCardDataView.getRootView());
            MerchantUserBean merchantUserBean = SafeJsonUtil.parseBean(SafeJsonUtil.getJSONObject(SafeJsonUtil.getJSONObject(userInforJo, "data"), "merchant_card"), MerchantUserBean.class);
            businessCardDataView.setData(merchantUserBean);
        }
        // The tag box receives the viewed user's id as well as the tag array.
        if (userInforJo.containsKey("tagList")) {//聊天标签显示
            labelBoxDataView = new LabelBoxDataView(getContext());

            listView.addHeaderView(labelBoxDataView.getRootView());
            labelBoxDataView.setUserid(userid);
            if (userInforJo.containsKey("tagList")) {
                labelBoxDataView.setData(SafeJsonUtil.getJSONArray(userInforJo, "tagList"));
            } else {
                labelBoxDataView.setData(new JSONArray());
            }
        }

        // Fixed title header, added after all section boxes; its empty-state block is driven by
        // the load callback below.
        listHeadView = LayoutInflater.from(getContext()).inflate(R.layout.user_home_index_list_head ,null);
        TextView digestV = listHeadView.findViewById(net.duohuo.core.R.id.title);
        // The logged-in id is turned into text by appending "" and compared with the viewed id;
        // for example a logged-in id 15 and userid "15" match and give "My featured content",
        // otherwise the title reads "Their featured content".
        if ((Ioc.get(UserPreference.class).getUserId() + "").equals(userid)) {
            digestV.setText("我的精华内容");
        } else {
            digestV.setText("ta的精华内容");
        }
        listView.addHeaderView(listHeadView);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only the first page decides the empty state: a successful non-empty page hides
                // privacy_layout, while a failed or empty one shows it with own-profile or
                // other-user wording. Later pages leave it unchanged.
                if(page ==1){
                    View emptyV = listHeadView.findViewById(R.id.privacy_layout);
                    if(task.getResult().success() && task.getResult().getList().size() >0){
                        emptyV.setVisibility(View.GONE);
                    }else{
                        emptyV.setVisibility(View.VISIBLE);
                        TextView desV =  listHeadView.findViewById(R.id.privacy_des);
                        desV.setText((Ioc.get(UserPreference.class).getUserId() + "").equals(userid) ? "还没有精华内容哦" : "该用户还没有精华内容");
                    }
                }
            }
        });
        // Pull-to-refresh is turned off, and the adapter is set only after every header has been
        // added.
        listView.isRefreshAble(false);
        listView.setAdapter(adapter);
    }

    /**
     * Applies only when the viewed profile is the logged-in user's and the tag box was created in
     * init; the "tag" extra is parsed as JSON array text.
     */
    public void updateLabel(Intent intent) {
        if (userid.equals(Ioc.get(UserPreference.class).getUserId() +"")) {
            if (labelBoxDataView != null) {
                labelBoxDataView.setData(SafeJsonUtil.parseJSONArray(intent.getStringExtra("tag")));
            }
        }
    }

    /**
     * Fetches the profile again for the same userid. On success it stores the new payload text and
     * updates only the info box, and only if that box already exists; other headers keep the data
     * they got in init.
     */
    public void updateUserInfor(String userInfor) {
        Net request = Net.url(API.User.getUserInfoV2);
        request.showProgress(false);
        request.param("user_id", userid);
        request.get(new Task<Result>() {

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    UserHomeIndexFragment.this.userInfor = result.getData().toJSONString();
                    if (result.getData().containsKey("info")) {
                        if (userInforBoxDataView != null) {
                            userInforBoxDataView.setData(SafeJsonUtil.getJSONArray(result.getData(), "info"));
                        }
                    }
                }
            }
        });
    }

    /**
     * Falls back to the base class adapter when reading the list's page adapter throws, for
     * example when listView is still null because the view has not been bound.
     */
    @Override
    public DataPageAdapter getAdapter() {
        try {
            return  listView.getPageAdapter();
        }catch (Exception e){
            return super.getAdapter();
        }
    }
}
