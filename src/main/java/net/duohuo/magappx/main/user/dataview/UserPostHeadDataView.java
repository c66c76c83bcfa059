/*
 * Draws a posting prompt header whose data string selects its mode. "forum" picks the forum post
 * icon and forum post flow, any other non-null value picks the show post icon and flow, and null
 * hides the box. The avatar comes from the URL cached in preference, which UserInfoHeadView
 * stores. Tapping post waits for login, then opens either a post page configured as JSON in
 * SiteConfig or, when nothing is configured, the group tree page.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class UserPostHeadDataView extends DataView<String> {
    @Inject
    SiteConfig config;
    @BindView(R.id.user_post_box)
    LinearLayout userPostBoxV;
    @BindView(R.id.blank)
    View blankV;
    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(R.id.post_icon)
    ImageView postIconV;
    @Inject
    UserPreference preference;

    public UserPostHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.user_post_item, null);
        setView(view);
    }

    @Override
    public void bindView(String data) {
        // A null data string hides the post box and the blank spacer together; any non-null value
        // shows both.
        userPostBoxV.setVisibility(data == null ? View.GONE : View.VISIBLE);
        blankV.setVisibility(data != null ? View.VISIBLE : View.GONE);
        // Only the exact string "forum" selects the forum icon; null and every other value get the
        // show icon.
        postIconV.setImageResource("forum".equals(data) ? R.drawable.user_forum_post_icon : R.drawable.user_show_post_icon);
        headV.loadView(preference.getHead(), R.color.image_def, true);
    }

    @OnClick(R.id.post)
    public void post() {
        // getContext() is cast to Activity, so this view must be created with an Activity context.
        // The callback body runs once the user is logged in.
        UserApi.afterLogin((Activity) getContext(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                try {
                    if ("forum".equals(getData())) {
                        // With no forum target configured, the user is sent to the group tree
                        // under the app's own URL scheme.
                        if (TextUtils.isEmpty(config.jump_to_forum)) {
                            UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://groupTree?type=1");
                        } else {
                            // jump_to_forum holds a JSON object whose id, fid and name fill the
                            // thread post screen.
                            JSONObject jsonObject = JSON.parseObject(config.jump_to_forum);
                            UrlSchemeProxy.threadPost(getContext())
                                    .circleId(jsonObject.getString("id"))
                                    .fid(jsonObject.getString("fid"))
                                    .name(jsonObject.getString("name"))
                                    .go();
                        }

                    } else {
                        if (TextUtils.isEmpty(config.jump_to_circle)) {
                            UrlScheme.toUrl(getContext(), UrlScheme.appcode + "://groupTree?type=1");
                        } else {
                            // jump_to_circle supplies only id and name for the show post screen;
                            // it has no fid.
                            JSONObject jsonObject = JSON.parseObject(config.jump_to_circle);
                            UrlSchemeProxy.showPost(getContext())
                                    .circle_id(jsonObject.getString("id"))
                                    .circleTitle(jsonObject.getString("name"))
                                    .go();
                        }
                    }
                } catch (Exception e) {
                    // A JSON parse failure or any other exception ends the handler without opening
                    // a page.
                    e.getMessage();
                }
            }
        });
    }
}
