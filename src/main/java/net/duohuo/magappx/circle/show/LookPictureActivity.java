/*
 * Full-screen pager over a list of pictures passed in the launching intent, opening at a given
 * position. Below it sit the comment count, applaud count and text of the current picture. Pages
 * are drawn by a small pool of VideoAndPicView instances, reused by page index modulo size.
 * Selecting a page updates the bottom texts and contentId, starts video in that page's view and
 * pauses the others. Tapping a picture toggles the navigator bar and bottom panel, and tapping the
 * bottom panel opens the detail view for contentId.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.navibar.NavigatorBar;
import net.duohuo.magappx.common.comp.videopic.VideoAndPicView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.FixedViewPager;

/**
 *	查看大图 
 */
@SchemeName("lookPicture")
public class LookPictureActivity extends MagBaseActivity implements VideoAndPicView.PicClickListener,View.OnClickListener{

	@BindView(R.id.viewpager)
	FixedViewPager viewPager;

	@BindView(R.id.commentCount)
	TextView commentV;

	@BindView(R.id.applaudCount)
	TextView applaudV;

	@BindView(R.id.picContent)
	TextView contentV;

	@BindView(R.id.bottom)
	View bottomV;
	/**
	 * Id of the picture on screen, which bottomClick opens in the detail view.
	 */
	private int contentId;
	/**
	 * Whether the navigator bar and bottom panel are shown. Each tap flips it.
	 */
	private boolean isShowTitle = true;
	@Inject
	EventBus bus;

	@BindColor(R.color.viewfinder_mask)
	int grey;

	@BindColor(R.color.white)
	int white;
	private int position;
	/**
	 * Pooled page views indexed by page modulo size. With size 4, pages 1 and 5 both use
	 * picViews[1].
	 */
	List<VideoAndPicView> picViews = new ArrayList<VideoAndPicView>();
	int size = 4; //当前页面中最多的View

	private List<Pic> pics = new ArrayList<Pic>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_look_picture);
		setSwipeBackEnable(false);
		initView();
	}

	private void initView() {
		NavigatorBar navigatorBar = getNavigator();
		navigatorBar.setBackgroundColor(grey);
		navigatorBar.setIconNaviBack(R.drawable.navi_icon__white_back);
		navigatorBar.getNaviBackTextView().setTextColor(white);
		navigatorBar.hideLineV();

		// picList must be an ArrayList of Pic, and position defaults to 0.
		pics = (ArrayList<Pic>) getIntent().getSerializableExtra("picList");
		position = getIntent().getIntExtra("position", 0);

		// With no pictures the pager is never set up.
		if(pics.size() == 0||position > pics.size()){
			return;
		}
		Pic pic = pics.get(position);
		if(pic != null){
			contentId = pic.getId();
			commentV.setText(""+pic.getCommentCount());
			applaudV.setText(""+pic.getApplaudCount());
			contentV.setText(TextFaceUtil.parseTopicLink(pic.getContent()));

			//初始化
			for(int i=0;i<size;i++){
				// Fills the pool up to size views. A view is tagged with the picture at the same
				// index only when that index lies within the list.
				VideoAndPicView picV ;
				if(picViews.size() > i){
					picV = picViews.get(i);
				}else {
					picV = new VideoAndPicView(this);
				}
				if(i < pics.size()){
					picV.setTag(pics.get(i));
				}
				picViews.add(picV);
			}
			// When there are fewer pictures than pooled views, the extra views are removed from
			// the pager.
			if(pics.size() < picViews.size()) {
				for(int i=pics.size();i<picViews.size();i++) {//当前页面数目小于拿过来的表list
					View view = picViews.get(i);
					viewPager.removeView(view);
				}
			}
			viewPager.setAdapter(new LookViewPagerAdapter());
			// The start page's view gets its listeners here, because the page-change listener is
			// added after setCurrentItem and does not run for the first page.
			picViews.get(position%size).setPicClickListener(this);
			picViews.get(position%size).setOnClickListener(this);
			viewPager.setCurrentItem(position);
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageSelected(int position) {
					// Maps the page to its pooled view; for example, page 6 with size 4 uses view
					// 2.
					int i = position%size;
					if(position < pics.size()){
						final Pic pic = pics.get(position);
						if(pic != null){
							contentId = pic.getId();
							picViews.get(i).setPicClickListener(LookPictureActivity.this);
							picViews.get(i).setOnClickListener(LookPictureActivity.this);
							commentV.setText(""+pic.getCommentCount());
							applaudV.setText(""+pic.getApplaudCount());
							contentV.setText(TextFaceUtil.parseTopicLink(pic.getContent()));
							// Only the selected page's view plays; every other pooled view is
							// paused.
							for(int j=0;j<size;++j) {
								if(j== i) {
									picViews.get(j).startVideo();
								} else {
									picViews.get(j).setVideoPause();
								}
							}
						}
					}
				}
				@Override
				public void onPageScrolled(int position, float positionOffset,
						int positionOffsetPixels) {
				}
				@Override
				public void onPageScrollStateChanged(int state) {
				}
			});

		}
	}

	private void openTitle() {
		bottomV.setVisibility(isShowTitle ? View.VISIBLE :View.GONE);
		getNavigator().setVisible( isShowTitle);
	}

	@Override
	public void picClick() {
		// Picture taps and view clicks both toggle the title bar and bottom panel.
		isShowTitle = !isShowTitle;
		openTitle();
	}

	@Override
	public void onClick(View v) {
		isShowTitle = !isShowTitle;
		openTitle();
	}

	@OnClick(R.id.bottom)
	public void bottomClick(){
		//详情
		UrlSchemeProxy.showView(this).id(""+contentId).go();
	}

	class LookViewPagerAdapter extends PagerAdapter {

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Detaches the pooled view from the container, but it stays in picViews for reuse.
			int i = position%size;
			container.removeView(picViews.get(i));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int i = position%size;
			// Loads this page's picture into the shared view before attaching it.
			Pic pic =  pics.get(position);
			if(pic != null){
				picViews.get(i).loadView(pic);
			}
			// Any exception from addView is only printed, and the pooled view is still returned as
			// the page key.
			try {
				container.addView(picViews.get(i) ,ViewGroup.LayoutParams.MATCH_PARENT, 
                        ViewGroup.LayoutParams.MATCH_PARENT);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return picViews.get(i);
		}

		@Override
		public int getCount() {
			return pics.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page is keyed by its view object itself.
			return view == object;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses video in every pooled view when the screen goes to the background.
		if(picViews != null) {
			for(int i=0;i<picViews.size();++i) {
				picViews.get(i).setVideoPause();
			}
		}
	}

}
