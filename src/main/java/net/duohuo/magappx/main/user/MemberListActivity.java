/*
 * Lists members in two tabs served by one endpoint and told apart by its type parameter. Type 2
 * goes with the left label and is loaded on open, while type 1 goes with the right label. Each tab
 * switch moves the underline, swaps the label colors and changes the empty-state text, then builds
 * a new adapter for that type. The empty-state stub is inflated once in onCreate, and its text
 * view is shared by both tabs.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.NearByUserInfo;
import net.duohuo.magappx.chat.dataview.NearByDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("activeUserList")
public class MemberListActivity extends MagBaseActivity{

    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.nearby_left)
    TextView newestRegister;
    @BindView(R.id.nearby_right)
    TextView lastActive;
    @BindView(R.id.empty_box)
    ViewStub stub;
    @BindView(R.id.padding_views)
    View paddingViews;
    @BindView(R.id.list_line_left)
    View listLineLeft;
    @BindView(R.id.list_line_right)
    View listLineRight;
    /**
     * Set once in onCreate from the inflated stub; the click handlers rely on textView being
     * non-null by then.
     */
    View viewStub;
    ImageView imageView;
    TextView textView;
    /**
     * The label whose underline is visible gets grey_dark and the other gets grey_shallow.
     */
    @BindColor(R.color.grey_dark)
    int grey_dark;
    @BindColor(R.color.grey_shallow)
    int grey_shallow;
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by);
        setTitle("会员列表");
        newestRegister.setText("在线会员");
        lastActive.setText("最新注册");
        paddingViews.setVisibility(View.VISIBLE);
        viewStub = stub.inflate();
        imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
        textView= (TextView) viewStub.findViewById(R.id.list_empty_text);
        listView.setEmptyView(viewStub);
        imageView.setImageResource(R.drawable.nearby);
        initStub();
        initData(2);
    }

    /**
     * Puts the UI into the type-2 state: left underline shown, left label dark. Both onCreate and
     * lastActiveClick call it, so opening and switching back look the same.
     */
    private void initStub() {
        listLineLeft.setVisibility(View.VISIBLE);
        listLineRight.setVisibility(View.INVISIBLE);
        textView.setText("暂无在线会员");
        newestRegister.setTextColor(grey_dark);
        lastActive.setTextColor(grey_shallow);
    }

    /**
     * Each call builds a new adapter instead of changing the parameter on the old one, so a tab
     * switch starts its own first-page load, and the list drops the previous adapter when given
     * the new one.
     */
    public void initData(int type){
        adapter = new DataPageAdapter(this, "https://app.service.example/mag/user/v1/User/newRegisterAndLastActive", NearByUserInfo.class, NearByDataView.class);
        adapter.param("type",type);
        adapter.cache();
        adapter.next();
        listView.setAdapter(adapter);
    }

    /**
     * Mirrors initStub for the right side and reloads with type 1.
     */
    @OnClick(R.id.nearby_people)
    public void newestRegisterClick(){
        listLineRight.setVisibility(View.VISIBLE);
        listLineLeft.setVisibility(View.INVISIBLE);
        textView.setText("暂无最新注册");
        newestRegister.setTextColor(grey_shallow);
        lastActive.setTextColor(grey_dark);
        initData(1);
    }

    @OnClick(R.id.nearby_dynamic)
    public void lastActiveClick(){
        initStub();
        initData(2);
    }

}
