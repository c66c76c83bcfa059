/*
 * Shows a two-page message tab: page 0 holds a CommunicationFragment and page 1 a
 * ConversationFragment, switched by swiping or by tapping the two header groups. onActivityCreated
 * styles the top bar from the "config.json" tab entry picked by the "position" argument, then
 * builds the adapter and page listener. It relies on onCreateView having bound the views first.
 * Page 0 is guarded by login: selecting it while logged out sends the pager back to page 1 and
 * starts the login flow, which returns to page 0 on success. refresh and onHiddenChanged pass
 * updates on to the conversation page.
 */
package net.duohuo.magappx.chat.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.chat.view.ChatPopupView;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.FormUtil;
import net.duohuo.magappx.common.util.ReadAssetUtil;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.main.login.UserApi;

public class MessageFragment extends TabFragment {

    @BindView(R.id.page)
    ViewPager pageView;

    @BindView(R.id.navi_action)
    ImageView naviActionV;

    @BindView(R.id.communication)
    ViewGroup communicationV;

    /**
     * This id comes from the core library's R, not the app's, so the layout must use that same id
     * for the binding to find it.
     */
    @BindView(net.duohuo.core.R.id.message)
    ViewGroup messageV;

    @BindView(R.id.navigator_bar)
    LinearLayout navigatorBarV;

    @BindView(R.id.left_box)
    LinearLayout leftBoxV;

    @BindView(R.id.left_logo)
    ImageView leftlogoV;

    @BindView(R.id.tv_address_list)
    TextView tvAddressList;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    FragmentStatePagerAdapter adapter;
    /**
     * One instance of each page per MessageFragment; getItem hands back these same objects rather
     * than creating new ones.
     */
    CommunicationFragment communicationFragment = new CommunicationFragment();
    ConversationFragment aliConversationFragment = new ConversationFragment();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        // Binding must finish here, because onActivityCreated and every click handler read the
        // bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        TabConfig config = ReadAssetUtil.read("config.json", TabConfig.class);
        // A missing argument gives -1, which skips all config styling and leaves the bar as the
        // layout defines it.
        int position = getArguments().getInt("position", -1);
        if (position >= 0) {
            TabConfig.TabBean tab = (TabConfig.TabBean) config.getTabs().get(position);
            leftBoxV.setVisibility(View.VISIBLE);
            // Lower-casing lets the "#ffffff" check below also match "#FFFFFF".
            String navColor = tab.getNavi_color() == null ? "#ffffff" : tab.getNavi_color().toLowerCase();
            navigatorBarV.setBackgroundColor(Color.parseColor(navColor));
            if (Build.VERSION.SDK_INT >= 19) {
                View statueV = getView().findViewById(R.id.blank_for_statue);
                statueV.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statueV.getLayoutParams();
                params.height = IUtil.getStatusHeight();
                // The status height is applied only when it is strictly between 18dp and 50dp. For
                // example, at density 2 a 48px value is applied, but 30px is not, and the view
                // keeps its layout height.
                if (params.height < IUtil.dip2px(getContext(), 50) && params.height > IUtil.dip2px(getContext(), 18)) {
                    statueV.setLayoutParams(params);
                }
                // On API 19 to 22, a white bar gets the fixed "#22000000" colour behind the status
                // bar instead of white. Other colours, and API 23 and up, use the bar colour.
                if ("#ffffff".equals(navColor) && Build.VERSION.SDK_INT < 23) {
                    statueV.setBackgroundColor(Color.parseColor("#22000000"));
                } else {
                    statueV.setBackgroundColor(Color.parseColor(navColor));
                }
            }

            // Unlike the nav colour, the title colour has no default; if the config omits it the
            // layout's own colours are kept.
            if (tab.getNavi_title_color() != null) {
                tvAddressList.setTextColor(Color.parseColor(tab.getNavi_title_color()));
                tvMessage.setTextColor(Color.parseColor(tab.getNavi_title_color()));
                ((View) messageV.getChildAt(1)).setBackgroundColor(Color.parseColor(tab.getNavi_title_color()));
                ((View) communicationV.getChildAt(1)).setBackgroundColor(Color.parseColor(tab.getNavi_title_color()));
            }

            // The icon resource is looked up from a name built with the tab position, so each tab
            // index needs its own image.
            naviActionV.setImageResource(FormUtil.getImgName("navi_", position, "_action_group"));

            // A navi_left of 0 hides the left box and 2 shows the per-position logo. Any other
            // value leaves the box visible with the logo at its layout visibility.
            switch (tab.getNavi_left()) {
                case 0:
                    leftBoxV.setVisibility(View.GONE);
                    break;
                case 2:
                    leftlogoV.setVisibility(View.VISIBLE);
                    Integer resID = FormUtil.getImgName("navi_", position, "_left_logo");
                    leftlogoV.setImageResource(resID);
                    break;
            }
        }

        adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Every position other than 0 yields the conversation page; the count below fixes
                // the pages at two.
                return position == 0 ? communicationFragment : aliConversationFragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
        pageView.setAdapter(adapter);
        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.i("zmh",position+"   "+positionOffset+"   "+positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {

                // A logged-out user cannot stay on page 0. The pager jumps back to page 1 and the
                // header styling is not changed.
                if(!UserApi.checkLogin()&&position==0){
                    pageView.setCurrentItem(1);
                    // After a successful login the callback reselects page 0, which runs this
                    // listener again and now styles the header.
                    UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
                        @Override
                        public void onLogin() {
                            pageView.setCurrentItem(0);
                            LogUtil.i("zmh","first");
                        }
                    });
                }else{
                    // The selected page's header group shows at full opacity with its indicator.
                    // The other group is dimmed to 0.6 and its indicator is hidden.
                    if (position == 0) {
                        ViewHelper.setAlpha(messageV.getChildAt(0), 0.6f);
                        messageV.getChildAt(1).setVisibility(View.GONE);
                        ViewHelper.setAlpha(communicationV.getChildAt(0), 1.0f);
                        communicationV.getChildAt(1).setVisibility(View.VISIBLE);
                    } else {
                        ViewHelper.setAlpha(messageV.getChildAt(0), 1.0f);
                        messageV.getChildAt(1).setVisibility(View.VISIBLE);
                        ViewHelper.setAlpha(communicationV.getChildAt(0), 0.6f);
                        communicationV.getChildAt(1).setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opening on page 1 means the login guard for page 0 does not fire at first display.
        pageView.setCurrentItem(1);
    }

    @OnClick(R.id.communication)
    public void onCommunication() {
        // The tap only acts when the other page is showing, so tapping the current tab does
        // nothing.
        if (pageView.getCurrentItem() == 1) {
            pageView.setCurrentItem(0, true);
        }

    }

    @OnClick(net.duohuo.core.R.id.message)
    public void onMessage() {
        if (pageView.getCurrentItem() == 0) {
            pageView.setCurrentItem(1, true);
        }
    }

    @OnClick(R.id.navi_action)
    public void onNavActionClick(View v) {
        // The fragment may be detached when the click arrives, and the popup and login both need
        // an activity.
        if (getActivity() == null)
            return;
        if (!UserApi.checkLogin()) {
            intentToLogin();
        } else {
            ChatPopupView shortPopuView = new ChatPopupView(getActivity());
            shortPopuView.showAtLocation(pageView, Gravity.CENTER, 0, 0);
            // The setup area shows only when the site config value equals "1"; a null or any other
            // value hides it.
            shortPopuView.setSetupLayoutVisible("1".equals(Ioc.get(SiteConfig.class).groupOpenUserCreate));
        }

    }

    private void intentToLogin() {
        UrlSchemeProxy.login(getActivity()).go();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Only the conversation page is refreshed, and only while it is the current page.
        if (pageView.getCurrentItem() == 1) {
            aliConversationFragment.refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // the tab shown again lists the IM's conversations as they are now
        if (!hidden && aliConversationFragment.isAdded()) {
            aliConversationFragment.inintChatConversation();
        }
    }
}
