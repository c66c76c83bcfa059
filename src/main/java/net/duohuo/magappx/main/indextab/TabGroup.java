/*
 * Builds a tab bar in the activity's R.id.tabs row and swaps fragments in R.id.content_frame as
 * tabs are tapped. Each added tab is a TabView whose clicks come back to onTabClick, which applies
 * the login gate, hides the shown fragment, adds or shows the tapped one, and records it in
 * currentTabView. Nothing is selected until the first onTabClick call.
 */
package net.duohuo.magappx.main.indextab;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.main.login.UserApi;

public class TabGroup implements TabView.OnTabClickListener {

    @BindView(R.id.tabs)
    LinearLayout tabsV;

    TabView currentTabView;

    LayoutInflater inflater;

    FragmentActivity activity;

    TabConfig tabConfig;

    TabView.OnTabClickListener onTabClickListener;


    public TabView getCurrentTabView() {
        return currentTabView;
    }


    /**
     * The activity must already have set a layout containing R.id.tabs, since tabsV is bound from
     * its view tree and used at once.
     */
    public TabGroup(FragmentActivity activity,TabConfig tabConfig){
        this.activity= activity;
        ButterKnife.bind(this, activity);
        inflater= LayoutInflater.from(activity);
        this.tabConfig = tabConfig;
        tabsV.setBackgroundColor(Color.parseColor(tabConfig.getTab_bg_color()));
    }


    /**
     * position indexes tabConfig.getTabs() for the title, so it must be in range; the returned tab
     * starts unchecked.
     */
    public TabView addTab(int position,int icon_n, int icon_f, Class<? extends TabFragment> fragment){
        View view=inflater.inflate(R.layout.index_tab_item, null);
        TabView tabView=new TabView(view, fragment,tabConfig,position);
        tabView.setIconAndText(icon_n, icon_f, tabConfig.getTabs().get(position).getTitle());
        tabView.setOnTabClickListener(this);
        addToTabs(view);
        return tabView;
    }

    public TabView addTabWithCount(int position,int icon_n, int icon_f, Class<? extends TabFragment> fragment){
        View view=inflater.inflate(R.layout.index_tab_item_with_count, null);
        TabView tabView=new TabView(view, fragment,tabConfig,position);
        tabView.setIconAndText(icon_n, icon_f, tabConfig.getTabs().get(position).getTitle());
        tabView.setOnTabClickListener(this);
        addToTabs(view);
        return tabView;
    }

    public void addCustomView(View view){
        addToTabs(view);
    }

    private void addToTabs(View view){
        // Zero width with weight 1 gives every child an equal share: with four tabs each gets a
        // quarter of the row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.weight=1;
        tabsV.addView(view, lp);
    }



    @Override
    public void onTabClick(TabView tabView) {
        // A tab needing login starts the login flow when no user is logged in and returns without
        // switching.
        if (tabView.needLogin) {
            boolean login = UserApi.checkLogin();
            if (!login) {
                UserApi.afterLogin(activity, null);
                return;
            }
        }

        if(tabView != currentTabView){
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            if (currentTabView != null) {
                currentTabView.setChecked(false);
                // getFragment returns the old tab's cached instance, so the position passed here
                // has no effect.
                ft.hide(
                        currentTabView.getFragment(tabView.position)
                );
            }

            // Added only once; later switches show the hidden instance so it keeps its state.
            if (!tabView.getFragment(tabView.position).isAdded()) {
                ft.add(R.id.content_frame, tabView.getFragment(tabView.position)).commitAllowingStateLoss();
            }else{

                ft.show(tabView.getFragment(tabView.position)).commitAllowingStateLoss();
            }
            currentTabView = tabView;
            tabView.setChecked(true);

            if (onTabClickListener != null) {
                onTabClickListener.onTabClick(tabView);
            }
        }else if(tabView.getFragment(tabView.position).isResumed()){
            tabView.getFragment(tabView.position).refresh();
        }
    }

    public void setOnTabClickListener(TabView.OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }
}
