/*
 * Renders one member row of a business circle's member list inside a swipe menu, and posts admin
 * and removal changes to the server. bindView fills the avatar, certification badge, name and
 * admin label, then setSwipeOpen picks which swipe actions are visible from the member's edit
 * flags. Both action handlers run inside a UserApi.afterLogin callback and post the member's
 * circle id to a business endpoint. On a result they close the swipe menu and fire the
 * businessManagerChange event so other parts of the app learn the member list changed. Tapping the
 * row body opens the member's home page.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.model.ShowMember;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.view.SwipeMenuLayout;
import net.duohuo.magappx.main.login.UserApi;

public class BusinessMemberDataView extends DataView<ShowMember> {
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    @BindView(R.id.user_name)
    TextView nameV;
    @BindView(R.id.sex)
    ImageView sexV;
    @BindView(R.id.swipe_menu_layout)
    SwipeMenuLayout swipeMenuLayoutV;
    @BindView(R.id.setAdmin)
    TextView setAdminV;
    @BindView(R.id.item_member)
    @ClickAlpha
    View itemV;
    @BindView(R.id.btnDelete)
    View btnDeleteV;
    
    UserNameDataView nameDataView;

    public BusinessMemberDataView(Context context) {
        super(context);
        // The one inflated row goes to both nameDataView and setView, so both work on the same
        // view tree.
        View item = View.inflate(context, R.layout.business_member_item, null);
        nameDataView = new UserNameDataView(context, item);
        setView(item);
    }

    @Override
    public void bindView(ShowMember data) {
        headV.loadView(data.getHead(), R.color.grey_bg, true);
        // A null or empty certification URL hides the badge; any other value shows and reloads it,
        // so a recycled row never keeps a previous member's badge.
        if(TextUtils.isEmpty(data.getCertPicUrl())){
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(data.getCertPicUrl(), R.color.image_def);
        }
        nameDataView.setData(data);
        if(data.isManager()){
            // The label is set on every bind, so a recycled row never keeps the previous member's
            // text.
            setAdminV.setText(data.isManager() ? "取消管理员" : "设置管理员");
        } else {
            setAdminV.setText("设置管理员");
        }
        // isEditAdmin wins over isEditDelete and also shows delete. With editAdmin=false and
        // editDelete=true, only delete shows. With both false, neither action shows.
        if(data.isEditAdmin()) {
            setSwipeOpen(true, true);
        } else if (data.isEditDelete()) {
            setSwipeOpen(false, true);
        } else {
            setSwipeOpen(false, false);
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden action leaves no empty slot in the swipe menu.
     */
    public void setSwipeOpen(boolean setAdmin, boolean canDelete) {
        setAdminV.setVisibility(setAdmin ? View.VISIBLE : View.GONE);
        btnDeleteV.setVisibility(canDelete ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.item_member)
    public void memberClick(View view) {
        IUtil.touchAlpha(view);
        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
    }
    
    
    /**
     * Removes this member from the circle by posting circle_id and user_id to delBusinessFans from
     * inside the afterLogin callback.
     */
    @OnClick(R.id.btnDelete)
    public void deleteClick() {
        // The cast requires that this row was built with an Activity context.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net.url(API.Business.delBusinessFans).param("circle_id", getData().getCircleId())
                .param("user_id", getData().getUserId())
                .post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Closes the open swipe menu, then broadcasts businessManagerChange so
                        // subscribers know the member list changed.
                        swipeMenuLayoutV.quickClose();
                        Ioc.get(EventBus.class).fireEvent("businessManagerChange");
                    }
                });
            }
        });
    }

    /**
     * Toggles admin status: isManager picks delManager for a current admin and addManager
     * otherwise. The id sent as manager_id comes from getMasterId, not the getUserId value that
     * deleteClick sends.
     */
    @OnClick(R.id.setAdmin)
    public void setAdminClick() {
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net.url(getData().isManager() ? API.Business.delManager : API.Business.addManager).param("circle_id", getData().getCircleId())
                        .param("manager_id", getData().getMasterId())
                        .post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                // Same follow-up as removal: close the menu, then fire
                                // businessManagerChange.
                                swipeMenuLayoutV.quickClose();
                                Ioc.get(EventBus.class).fireEvent("businessManagerChange");
                            }
                        });
            }
        });
    }
    
}
