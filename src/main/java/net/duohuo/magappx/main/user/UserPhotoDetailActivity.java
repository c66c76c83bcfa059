/*
 * Displays a swipeable pager of album entries passed in the launching intent, with one
 * VideoPicFragment per entry, starting at the given position. The caption text and the link behind
 * the bottom view follow the selected page. The selected index is stored in the cache under
 * video_position when the screen opens and on every page change. Tapping the bottom view opens the
 * current page's link through UrlScheme.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.navibar.NavigatorBar;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.main.user.adapter.UserFragmentAdapter;
import net.duohuo.magappx.main.user.fragment.VideoPicFragment;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;

public class UserPhotoDetailActivity extends MagBaseActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.content)
    TextView contentV;
    private int position;
    private List<UserPhotoAlbumItem.ItemsBean> pics;
    @BindColor(R.color.viewfinder_mask)
    int grey;
    @BindColor(R.color.white)
    int white;
    /**
     * 50 is only the initial capacity; the list grows to hold one fragment per entry.
     */
    private List<Fragment> mFragmentList = new ArrayList<>(50);
    /**
     * Link of the page on screen. It is set on open and on each page selection, and read by
     * bottomClick.
     */
    private String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_photo_detail);
        setSwipeBackEnable(false);
        NavigatorBar navigatorBar = getNavigator();
        navigatorBar.setBackgroundColor(grey);
        navigatorBar.setIconNaviBack(R.drawable.navi_icon__white_back);
        navigatorBar.getNaviBackTextView().setTextColor(white);
        navigatorBar.hideLineV();

        // The extra must be a serializable ArrayList of ItemsBean. position defaults to 0 when the
        // extra is absent.
        pics = (ArrayList<UserPhotoAlbumItem.ItemsBean>) getIntent().getSerializableExtra("picList");
        position = getIntent().getIntExtra("position", 0);
        // With no entries onCreate stops here, so the pager gets no adapter and link stays null.
        if (pics == null || pics.isEmpty())
            return;
        for (int i = 0; i < pics.size(); i++) {
            // Each fragment receives its entry and that entry's index in the list.
            mFragmentList.add(new VideoPicFragment(pics.get(i),i));
        }
        //对应的适配器
        UserFragmentAdapter mAdapter = new UserFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(mAdapter);
        // The page listener is added only after setCurrentItem, so the caption, link and cached
        // index for the first page are set by hand on the next lines. For example, position 2
        // shows the third entry's content.
        viewPager.setCurrentItem(position);
        contentV.setText(pics.get(position).getContent());
        link = pics.get(position).getLink();
        CacheUtils.putInt(getActivity(), "video_position", position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                CacheUtils.putInt(getActivity(), "video_position", position);
                contentV.setText(pics.get(position).getContent());
                link = pics.get(position).getLink();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.bottom_tv)
    public void bottomClick() {
        // Opens the link that the selected page last set; with an empty list that is null.
        UrlScheme.toUrl(this, link);
    }
}
