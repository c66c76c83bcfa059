/*
 * Renders one row of a label search result: avatar, an optional certification badge, a description
 * line, a name box and a follow button. `bindView` fills the views from the item. It then passes
 * the item's `isFans` flag to the private `bindView(int)`, where -1 means "not yet following". A
 * tap on the follow button waits for login. It then sends a follow request, or, if the user
 * already follows, opens the user's home page in the same way as `itemClick`. A successful follow
 * writes 0 into the item's `isFans`, so a later rebind keeps the followed look.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.LabelSearchUserItem;

public class LabelSearchUserDataView extends DataView<LabelSearchUserItem> {


    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.sign)
    TextView signV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;
    
    /**
     * Not bound by annotation: it wraps the `name_box` sub-view, so the name layout is filled by
     * its own data view.
     */
    UserNameDataView nameDataView;


    @BindView(R.id.follow)
    TextView followV;

    /**
     * Set again from the item's `isFans` on every bind and every follow tap; it is true only when
     * `isFans` is -1.
     */
    private boolean isNoAttention;
    private int myId;//自己

    public LabelSearchUserDataView(Context context) {
        super(context);
        // Inflated with a null parent, so layout params on the root of `label_search_user_item`
        // are not applied at inflation time.
        View view = LayoutInflater.from(context).inflate(R.layout.label_search_user_item, null);

        nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));

        setView(view);
        // Read once, when the row is built; `bindView(int)` compares the row's user against this
        // id to hide the follow button on the user's own entry.
        myId = Ioc.get(UserPreference.class).getUserId();

    }

    @Override
    public void bindView(LabelSearchUserItem item) {
        nameDataView.setData(item);
        headV.loadView(item.getHead(), R.drawable.default_avatar, true);
        // A null or empty URL hides the badge with GONE, so it takes no space; otherwise the badge
        // loads with `image_def` as its placeholder.
        if (TextUtils.isEmpty(item.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(item.getCertPicUrl(), R.color.image_def);
        }
        signV.setText(item.getDes());
        // For example, `isFans` -1 shows "关注" on the attention background, and any other value (0
        // after a follow) shows "已关注".
        bindView(item.getIsFans());
    }

    @OnClick(R.id.follow)
    public void followClick() {
        // The context is cast to `Activity`, so this row must be created with an `Activity`
        // context.
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // -1 means not yet following
                isNoAttention = -1 == getData().getIsFans();
                if (isNoAttention){
                    String url = "https://app.example/mag/user/v1/UserRelation/fansAdd";
                    // A follow only: with `isRemove` false no `remove_his` is sent, and mark -1
                    // makes the success handler switch the row to followed.
                    attentionToNet(url,
                            false,
                            -1);
                }else {
                    // Already following: the tap acts like a tap on the row and opens the user's
                    // home page.
                    itemClick();
                }
            }
        });
    }


    /**
     * Sends a GET to the URL with `user_id` from the bound item, and adds `remove_his=mark` only
     * when `isRemove` is true. On success with mark -1, both the button and the item move to the
     * followed state; a failed result changes neither.
     */
    public void attentionToNet(String url,boolean isRemove,int mark){
        Net net = Net.url(url);
        if (isRemove){
            net.param("remove_his", mark);
        }
        net.param("user_id", getData().getId());
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()){
                    if (mark == -1) {
                        // Updates the button first and then the model; both end at 0, so the next
                        // full `bindView` shows the same state.
                        bindView(0);
                        getData().setIsFans(0);
                    }
                }
            }
        });
    }

    private void bindView(int isFans) {
        isNoAttention = -1 == isFans;
        followV.setText(isNoAttention ? "关注" : "已关注");
        followV.setBackgroundResource(isNoAttention ?
                R.drawable.shape_rectange_attention : R.drawable.shape_rectange_unattention);
        // Hides the button when the row is the logged-in user, using the `myId` read in the
        // constructor.
        followV.setVisibility(myId == getData().id ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.item)
    public void itemClick() {
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The numeric id is turned into a string by concatenation, for example 42 becomes
                // "42".
                UrlSchemeProxy.userHome(getContext()).userId("" + getData().getId()).go();
            }
        });
    }
}
