/*
 * Hosts the circle tab: a ViewPager of plain views with a tab strip above it. The index page is
 * always present, and a square page is added when BuildConfig.circleIndexFind is set. Tab clicks
 * and page swipes both go through setTab, which restyles every tab and moves the pager, keeping
 * the strip and page in step. A 'position' argument picks NavibarView or the normal bar. A guide
 * popup pointing at the action view is shown only until CacheUtils records it as shown.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.BuildConfig;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.SimplePageAdapter;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.TipTopPopWin;
import net.duohuo.magappx.main.indextab.TabFragment;

public class CircleTabFragment extends TabFragment {
    @BindView(R.id.navi_title)
    TextView naviTitle;
    @BindView(R.id.navi_action)
    View naviActionV;
    @BindView(R.id.page)
    ViewPager pageV;
    @BindView(R.id.navi_tabs)
    LinearLayout naviTabs;
    @BindView(R.id.navibar)
    NavibarView navibarView;
    @BindView(R.id.navigator_bar)
    View normalNaviV;
    ViewGroup view;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    /**
     * Loaded from CacheUtils in showRightTip; it is true once the guide popup has been shown.
     */
    private boolean isShowRightTiped = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = (ViewGroup) inflater.inflate(R.layout.circle_tab_fragment, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Page views by pager position: [index] or [index, square]. Its length matches getCount in the
     * page adapter.
     */
    View[] fragments;

    FragmentPagerAdapter adapter;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initialised before the popup code later calls IUtil.dip2px and IUtil.getDisplayWidth.
        IUtil.init(getActivity());
        naviTitle.setText(getResources().getString(R.string.tab_circle));
        ((TextView) ((ViewGroup) naviTabs.getChildAt(0)).getChildAt(0)).setText(getString(R.string.tab_circle));
        // With circleIndexFind set, the tab strip replaces the title; without it only the title
        // shows.
        naviTitle.setVisibility(BuildConfig.circleIndexFind ? View.GONE : View.VISIBLE);
        naviTabs.setVisibility(BuildConfig.circleIndexFind ? View.VISIBLE : View.GONE);

        CircleIndexFragment index = new CircleIndexFragment(getActivity());
        index.getView();
        // The index view is built in both cases; the square view only when its page exists.
        if(BuildConfig.circleIndexFind) {
            CircleSquareFragment square = new CircleSquareFragment(getActivity());
            fragments = new View[2];
            fragments[0] = index.getView();
            fragments[1] = square.getView();
        }else{
            fragments = new View[1];
            fragments[0] = index.getView();
        }



        // A tab's click passes its index in naviTabs as the page number, so the tabs must be in
        // the same order as fragments.
        for(int i = 0;i < naviTabs.getChildCount(); i++){
            naviTabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTab(naviTabs.indexOfChild(v));
                }
            });
        }
        SimplePageAdapter adapter = new SimplePageAdapter(getActivity(), new SimplePageAdapter.PageViewBuild() {
            @Override
            public int getCount() {
                // Uses the same flag that sized fragments, so createViewAt never reads past the
                // array.
                return BuildConfig.circleIndexFind ?  2 : 1;
            }

            @Override
            public View createViewAt(int po) {
                return fragments[po];
            }
        });
        pageV.setAdapter(adapter);
        pageV.setCurrentItem(0);
        adapter.notifyDataSetChanged();
        pageV.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int po) {
                // setTab calls setCurrentItem with the page already showing, which ViewPager
                // treats as no change, so this does not loop.
                setTab(po);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setTab(0) styles the strip for the first page; showRightTip may then schedule the guide
        // popup.
        setTab(0);
        showRightTip();

        // A 'position' of 0 or more shows NavibarView with that position and hides the normal bar;
        // a missing value (-1) shows the normal bar instead.
        int position = getArguments().getInt("position", -1);
        if(position >= 0) {
            navibarView.setData(position);
            navibarView.setVisibility(View.VISIBLE);
            normalNaviV.setVisibility(View.GONE);
        } else {
            navibarView.setVisibility(View.GONE);
            normalNaviV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Highlights tab po and moves the pager there. The selected colour is link when navigator_bg
     * equals white and navigator_title otherwise. Other tabs use navigator_title at 0.8 alpha with
     * the underline hidden.
     */
    public void setTab (int po) {
        int selectColor = getResources().getColor(R.color.link);
        int normalColor = getResources().getColor(R.color.navigator_title);
        if (getResources().getColor(R.color.navigator_bg) == getResources().getColor(R.color.white)) {
            selectColor = getResources().getColor(R.color.link);
        } else {
            selectColor = getResources().getColor(R.color.navigator_title);
        }

        for(int i = 0;i < naviTabs.getChildCount(); i++){
            ViewGroup tabV = (ViewGroup) naviTabs.getChildAt(i);
            TextView textV = (TextView) tabV.getChildAt(0);
            View lineV = tabV.getChildAt(1);
            ViewHelper.setAlpha(textV, i == po ? 1f : 0.8f);
            textV.setTextColor(i == po ? selectColor : normalColor);
            lineV.setVisibility(i == po ? View.VISIBLE : View.GONE);
        }
        pageV.setCurrentItem(po);
    }


    @OnClick(R.id.navi_action)
    public void onNavActionClick(View v) {
        // Opens the group category index screen.
        UrlSchemeProxy.groupCateIndex(getActivity()).go();
    }


    /**
     * Shows the guide once: a background task sleeps 400 ms, then on the UI thread it returns if
     * the fragment is hidden, or else saves the flag and shows the popup.
     */
    private void showRightTip(){
        isShowRightTiped = CacheUtils.getBoolean(getActivity(),"circleTabFragment_right_tip");
        if (!isShowRightTiped) {
            ThreadWorker.execute(new Task(getActivity()){
                @Override
                public void doInBackground() {
                    super.doInBackground();
                    try {
                        Thread.sleep(400);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void doInUI(Object result, Integer flag) {
                    super.doInUI(result, flag);
                    // When hidden, the flag is not saved, so the guide is tried again the next
                    // time onActivityCreated runs.
                    if(CircleTabFragment.this.isHidden()){
                        return;
                    }
                    CacheUtils.putBoolean(getActivity(),"circleTabFragment_right_tip",true);
                    TipTopPopWin pop = new TipTopPopWin(getActivity());
                    // The point is built from naviActionV; its y and h set the arrow just below
                    // that view.
                    TipTopPopWin.Point  point =  new TipTopPopWin.Point(naviActionV);
                    pop.addViewCirclePoint(
                            point
                    );
                    ImageView imageView = new ImageView(getActivity());

                    imageView.setImageResource(R.drawable.coverguide_arrow_right);
                    // An 80 dp square arrow, aligned to the right, with its top at point.y +
                    // point.h; for example, y 50 and h 48 give a topMargin of 98.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(IUtil.dip2px(getActivity(), 80),IUtil.dip2px(getActivity(), 80));
                    params.topMargin = point.y + point.h;
                    params.leftMargin = IUtil.dip2px(getActivity(), 20);
                    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    pop.addView(imageView,params);

                    ImageView image = new ImageView(getActivity());
                    image.setId(net.duohuo.core.R.id.text);
                    image.setImageResource(R.drawable.cover_circle_findmore);
                    // The second image spans the full display width, with its height taken from
                    // its content.
                    RelativeLayout.LayoutParams imageVparams = new RelativeLayout.LayoutParams(IUtil.getDisplayWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                    imageVparams.addRule(RelativeLayout.BELOW,1);
                    pop.addView(image,imageVparams);
                    pop.show(getActivity());

                }

            });
        }
    }

}
