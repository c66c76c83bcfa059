/*
 * Shows or hides a login hint row from the bound Boolean. Its more button runs an optional
 * listener, but only once the user is logged in through UserApi.afterLogin.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.main.login.UserApi;

public class UserHintLoginDataView extends DataView<Boolean>{

    private MoreClickListener moreClickListener;

    public UserHintLoginDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_hint_login, null);
        setView(view);
    }

    @Override
    public void bindView(Boolean showItem) {
        // showItem must be non-null; true shows the row and false removes it from the layout.
        getRootView().setVisibility(showItem ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.more})
    public void moreClick(){
        // The context must be an Activity. The listener runs only from the login callback, and
        // only if one was set.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                if(moreClickListener!=null){
                    moreClickListener.onClick();
                }
            }
        });
    }


    public void setMoreClickListener(MoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public interface MoreClickListener{
        void onClick();
    }
}
