/*
 * Shows a paged list of users for a tag, but only when type is "1" or "2". Type picks the
 * endpoint, and tagId is sent as tag_id. A bottom dialog, opened by the search or screen buttons,
 * chooses a sex that is added as a parameter before the adapter refreshes. The first page's
 * successful result supplies the tag name shown in the header label.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.view.dialog.NearByBottomDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.LabelSearchUserDataView;
import net.duohuo.magappx.main.user.model.LabelSearchUserItem;

@SchemeName("finduserlist")
public class LabelSearchUserActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.label)
    TextView labelV;
    @BindView(R.id.empty_box)
    ViewStub stub;
    @Extra(def = "", name = "tag_id")
    String tagId;
    @Extra(def = "")
    String type;
    private NearByBottomDialog dialog;
    DataPageAdapter adapter;
    View viewStub;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.label_search_user_activity);
        setTitle("用户列表");
        dialog = new NearByBottomDialog(getActivity());
        // Any other type, including null or empty, skips init, so no adapter is built and the list
        // is never given one.
        if ("1".equals(type) || "2".equals(type)) {
            init();
        }
    }

    public void init(){
        // Type "1" uses the tag-details endpoint; "2", the only other value that reaches here,
        // uses the class-list endpoint.
        adapter = new DataPageAdapter(getActivity(), "1".equals(type) ? "https://app.service.example/mag/user/v1/user/userTagDetailsPage" : "https://app.service.example/mag/user/v1/User/getUserListByClass", LabelSearchUserItem.class, LabelSearchUserDataView.class);
        adapter.param("tag_id", tagId);
        adapter.next();
        listview.setAdapter(adapter);
        // Choosing a sex closes the dialog, adds sex next to tag_id and refreshes the adapter.
        dialog.getSex(new NearByBottomDialog.onSexChosen() {
            @Override
            public void setSex(int sex) {
                dialog.dismiss();
                adapter.param("sex", sex);
                adapter.refresh();
            }
        });
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (task.getResult().success()) {
                    // Only page 1 updates the label, and it assumes a successful page-1 result
                    // carries tag_name, since toString is called on it directly.
                    if (page == 1) {
                        String tagName = task.getResult().get("tag_name").toString();
                        labelV.setText(" “ " + tagName + " ” 标签");
                    }


                }
            }
        });
        // A ViewStub can be inflated only once, so init must run at most once per activity.
        viewStub = stub.inflate();
        ImageView imageView = (ImageView) viewStub.findViewById(R.id.list_empty_image);
        TextView textView = (TextView)viewStub.findViewById(R.id.list_empty_text);
        listview.setEmptyView(viewStub);
        imageView.setImageResource(R.drawable.business_empty_pic);
        textView.setText("暂无内容~");

    }

    /**
     * Both buttons only open the sex dialog; the filtering happens in its callback set up in init.
     */
    @OnClick({R.id.search, R.id.screen})
    public void screenClick(){
        dialog.show();
    }

}
