/*
 * Lists the user's certifications from the myCert endpoint below a header view. When the first
 * page loads successfully, the current_cert_info object is parsed into a
 * UserAuthenticationHeadItem. That item fills the header, and its cert id is handed to the adapter
 * under the key myCertId. Later pages and failed loads leave the header as it is.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.UserAuthenticationDataView;
import net.duohuo.magappx.main.user.dataview.UserAuthenticationHeadView;
import net.duohuo.magappx.main.user.model.UserAuthenticationHeadItem;
import net.duohuo.magappx.main.user.model.UserAuthenticationItem;

@SchemeName("userAuthentication")
public class UserAuthenticationActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;
    DataPageAdapter adapter;

    /**
     * Created in onCreate before init runs, because the load callback writes into it.
     */
    UserAuthenticationHeadView userAuthenticationHeadView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_authentication_activity);

        setTitle("我的认证");

        userAuthenticationHeadView = new UserAuthenticationHeadView(getActivity());
        // The header is added before init attaches the adapter to the list.
        listview.addHeaderView(userAuthenticationHeadView.getRootView());

        init();
    }


    public void init() {
        adapter = new DataPageAdapter(getActivity(), "https://app.example/mag/user/v1/User/myCert", UserAuthenticationItem.class, UserAuthenticationDataView.class);
        adapter.next();
        adapter.cache();
        listview.setAdapter(adapter);

        // Runs after each successful page load. Only page 1 touches the header.
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int currentPage) {
                if(task.getResult().success()){
                    if(1 == currentPage){
                        // A successful first page may have no current_cert_info object, in which
                        // case the header is left untouched.
                        JSONObject jsonObject = (JSONObject) task.getResult().get("current_cert_info");
                        if (jsonObject == null) {
                            return;
                        }
                        // Round-trips through a JSON string to bind the object to the model class.
                        UserAuthenticationHeadItem item = JSON.parseObject(jsonObject.toJSONString(),UserAuthenticationHeadItem.class);
                        userAuthenticationHeadView.setData(item);
                        // Passes the current cert id to the adapter under the key myCertId.
                        adapter.set("myCertId", item.getCertId());
                    }
                }
            }
        });
    }

}
