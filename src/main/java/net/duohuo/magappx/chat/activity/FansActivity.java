/*
 * Lists a user's fans through a DataPageAdapter that requests 20 per page and shows FansData rows
 * with FansShowDataView. When the user_id extra is empty or missing, it falls back to the
 * logged-in user's id from UserPreference. After the first page loads, the title shows fans_count
 * from the response. An inflated empty view with an image and hint text appears when the list has
 * no rows.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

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

@SchemeName("fanslist")
public class FansActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {

    @BindView(R.id.fans_listView)
    MagListView listView;
    @Extra(name = "user_id")
    String user_id;

    @Extra(name = "fans_count")
    String fansCount;

    @Extra(name = "action_name")
    String action_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);

        // The stored user id is turned into text by concatenating it with an empty string.
        if (TextUtils.isEmpty(user_id)) {
            user_id = Ioc.get(UserPreference.class).getUserId() + "";
        }
        initView();
    }

    private void initView() {

        String url = "https://app.example/mag/user/v1/UserNotify/myFansList";
        DataPageAdapter adapter = new DataPageAdapter(this, url, FansData.class, FansShowDataView.class);
        adapter.param("user_id", user_id);
        // The page size is sent as step = 20. The callback is registered before next() issues the
        // first request.
        adapter.param("step", 20);
        adapter.addOnLoadSuccessCallBack(this);
        adapter.cache();
        adapter.next();

        listView.setAdapter(adapter);
        //显示空数据界面
        ViewStub stub = (ViewStub) findViewById(R.id.empty_box);
        // A ViewStub can be inflated only once; this is safe here because initView runs once per
        // onCreate.
        View view = stub.inflate();
        ImageView emptyImageV = (ImageView) view.findViewById(R.id.list_empty_image);
        TextView emptyTextV = (TextView) view.findViewById(R.id.list_empty_text);
        emptyImageV.setImageResource(R.drawable.fans_empty);
        emptyTextV.setText("积极发布内容，更容易获得粉丝哦");
        listView.setEmptyView(view);

    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        Result result = task.getResult();
        try {
            // Only page 1 sets the title. A fans_count of "12" gives 粉丝(12), and an empty or
            // missing count gives the plain 粉丝. Exceptions while reading the JSON are swallowed
            // and leave the title unchanged.
            if (result != null && page == 1) {
                fansCount = task.getResult().json().getString("fans_count");
                setTitle(TextUtils.isEmpty(fansCount) ? "粉丝" : "粉丝(" + fansCount + ")");
            }
        } catch (Exception e) {

        }
    }
}
