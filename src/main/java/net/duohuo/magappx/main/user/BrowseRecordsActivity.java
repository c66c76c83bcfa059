/*
 * Lists browsing records from the local DhDB for the current app code, newest first, twenty rows
 * per page, with an empty view when there are none. A Clear action asks for confirmation, deletes
 * every record with that app code, and refreshes the adapter so the list empties.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.adapter.DbBeanAdapter;
import net.duohuo.magappx.chat.view.DataBdListView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.dataview.BrowseRecordsDataView;
import net.duohuo.magappx.main.user.model.BrowseRecordsDbBean;

@SchemeName("history")
public class BrowseRecordsActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    DataBdListView listView;
    /**
     * userPreference and db are filled by the generated proxy, which takes both from Ioc.
     */
    @Inject
    UserPreference userPreference;
    @BindView(R.id.empty_box)
    ViewStub stub;
    ImageView imageView;
    TextView textView;
    View viewStub;

    DbBeanAdapter adapter;

    @Inject
    DhDB db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browse_records_activity);
        setTitle("浏览记录");
        getNavigator().setActionText("清除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定清空所有浏览记录吗？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        // Only the callback value -1 deletes; any other choice leaves the records
                        // untouched.
                        if (which == -1) {
                            // The delete uses the same code filter as the list query, so records
                            // with a different code are kept.
                            db.delete(BrowseRecordsDbBean.class, "code = ?",UrlScheme.appcode);
                            adapter.refresh();
                        }
                    }
                }).show();
            }
        });
        // The inflated stub root is kept and, once its image and text are set, used as the list's
        // empty view.
        viewStub = stub.inflate();
        imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
        textView = (TextView) viewStub.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.list_empty_img);
        textView.setText("暂无浏览记录");
        listView.setEmptyView(viewStub);
        adapter = new DbBeanAdapter(getActivity(), BrowseRecordsDbBean.class, BrowseRecordsDataView.class);
        // The single ? is the LIMIT offset that the adapter fills in; 20 is the page size, and the
        // newest timestamps come first.
        adapter.setQueryNextSql("code='" + UrlScheme.appcode + "' ORDER BY timestamp desc LIMIT ? ,20");
        adapter.next();
        listView.setAdapter(adapter);
    }


}
