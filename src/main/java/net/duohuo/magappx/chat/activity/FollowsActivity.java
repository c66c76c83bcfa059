/*
 * Lists the users a given user follows, reusing the fans layout, FansData and FansShowDataView,
 * with 20 rows per page from the follows endpoint. Without a user_id extra it uses the logged-in
 * user's id. The first page's follow_count becomes the title. The empty_box stub is inflated as
 * the list's empty view without changing its default image or text.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.FansData;
import net.duohuo.magappx.chat.dataview.FansShowDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("followlist")
public class FollowsActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.fans_listView)
    MagListView listView;
    @Extra(name = "user_id")
    String user_id;

    /**
     * After page 1 loads, this holds the response's follow_count.
     */
    @Extra(name = "fans_count")
    String fansCount;

    @Extra(name = "action_name")
    String action_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);

        if (TextUtils.isEmpty(user_id)) {
            user_id = Ioc.get(UserPreference.class).getUserId() + "";
        }
        initView();
    }

    private void initView() {

        String url = "https://app.example/mag/user/v1/UserNotify/MyFollowsList";
        DataPageAdapter adapter = new DataPageAdapter(this, url, FansData.class, FansShowDataView.class);
        adapter.param("user_id", user_id);
        adapter.param("step", 20);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.cache();
        adapter.next();

        listView.setAdapter(adapter);
        //显示空数据界面
        ViewStub stub = (ViewStub) findViewById(R.id.empty_box);
        View view = stub.inflate();
        listView.setEmptyView(view);

    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        Result result = task.getResult();
        try {
            // Only page 1 sets the title. A follow_count of "5" gives 关注(5), and an empty or
            // missing count gives 关注. JSON errors are swallowed.
            if (result != null && page == 1) {
                fansCount = task.getResult().json().getString("follow_count");
                setTitle(TextUtils.isEmpty(fansCount) ? "关注" : "关注(" + fansCount + ")");
            }
        } catch (Exception e) {

        }
    }
}
