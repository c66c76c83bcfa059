/*
 * Shows the user's blocked users in a single-page list loaded from the blacks endpoint, with a
 * custom empty view. Tapping a row opens that user's home page. Long-pressing a row asks for
 * confirmation; if confirmed, the screen posts blackDelete for that user and, on success, drops
 * the row and refreshes. Both listeners turn the list position into an adapter index by
 * subtracting the header count. The activity is the adapter's DataBuilder and parses each response
 * itself.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.BlackAlls;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.SlideMagListView;
import net.duohuo.magappx.main.user.dataview.UserBlackListDataView;

public class BlackListActivity extends MagBaseActivity implements DataPage.DataBuilder{


    @BindView(R.id.listview)
    SlideMagListView listview;
    /**
     * Created in initAdapter, which onCreate runs before setListener, so the listeners always find
     * it set.
     */
    private DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        initView();
        initAdapter();
        setListener();

        // The stub is inflated, and then its root is found by the id listview_empty. That view is
        // shown in place of the list while the adapter has no rows.
        ViewStub stub = (ViewStub) findViewById(R.id.empty_box);
        stub.inflate();
        View empty = findViewById(R.id.listview_empty);
        ((TextView) empty.findViewById(R.id.list_empty_text)).setText("暂无拉黑用户");
        ((ImageView) empty.findViewById(R.id.list_empty_image)).setImageResource(R.drawable.blacklist);
        listview.setEmptyView(empty);

    }

    private void setListener() {
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Positions include header views. With one header, a long press on it gives
                // position 0 and index -1; that press is rejected, and returning false leaves it
                // unconsumed.
                if (position-listview.getHeaderViewsCount() < 0 ) {
                    return false;
                }
                // black and position are final so the dialog and network callbacks can still read
                // them after this method has returned.
                final BlackAlls black = (BlackAlls) adapter.getItem(position-listview.getHeaderViewsCount());
                Ioc.get(IDialog.class).showDialog(BlackListActivity.this, "提示", "是否把该用户移除黑名单？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        // Only the callback value -1 starts the removal; any other choice closes
                        // the dialog and sends no request.
                        if (which == -1) {
                            Net request = Net.url("https://api.example/mag/user/v1/User/blackDelete");
                            // The blocked user's id is sent as black_id.
                            request.param("black_id",black.getUserId());
                            request.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        Toast.makeText(BlackListActivity.this,"移除成功",Toast.LENGTH_SHORT).show();
                                        // The header-adjusted index is passed to remove(), the
                                        // same index used for getItem().
                                        adapter.remove(position-listview.getHeaderViewsCount()); adapter.refresh();
                                    }else {
                                        // On failure the row stays in the list, and the user is
                                        // asked to try again.
                                        Toast.makeText(BlackListActivity.this,"移除失败，请重试",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });


                        }
                    }
                });
                // Returning true consumes the long press, so the regular item click does not also
                // fire.
                return true;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same header offset as the long-press handler; header taps are ignored.
                if (position-listview.getHeaderViewsCount() < 0 ) {
                    return ;
                }
                BlackAlls black = (BlackAlls) adapter.getItem(position-listview.getHeaderViewsCount());
                UrlSchemeProxy.userHome(BlackListActivity.this).userId(black.getUserId()).go();
            }
        });

    }

    private void initAdapter() {
        adapter = new DataPageAdapter(this, "https://api.example/mag/user/v1/User/blacks", BlackAlls.class, UserBlackListDataView.class);
        // next() requests the first page, and singlePage() limits the list to that page; buildList
        // below only returns data when loadCount is 1, which matches this.
        adapter.next();
        adapter.singlePage();
        adapter.setDataBuilder(this);
        listview.setAdapter(adapter);
        // The load-more footer is hidden because there is only ever one page.
        listview.hideMoreView();
    }


    private void initView() {
        getNavigator().setTitle("黑名单");
    }

    @Override
    public List buildList(Result result, int loadCount) {
        // Only a successful first load is parsed: result.getList() is turned into BlackAlls beans.
        // A failure or any other load count returns null.
        if (result.success() && loadCount == 1) {
            List<BlackAlls> black = JSON.parseArray(result.getList().toString(), BlackAlls.class);
            return black;
        }
        return null;
    }
}
