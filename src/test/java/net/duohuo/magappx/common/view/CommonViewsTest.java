/*
 * Builds several of the app's views directly on a started activity and checks their behaviour.
 * This covers FlowLayout's row wrapping, PageDotView's dots tracking a ViewPager, RedTabView's tab
 * clicks, CommentSelectWindow's page mapping, VideoUploadView restoring an uploaded draft video,
 * and ActionSheet's item index with a header. Each test drives a view through public calls and
 * reads back its children, drawables or callbacks.
 */
package net.duohuo.magappx.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CommonViewsTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own freshly
     * started activity.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Tags of a post (FlowLayout): a child that does not fit starts the next row. */
    @Test
    public void flowLayoutWrapsIntoRows() {
        FlowLayout flowLayout = new FlowLayout(activity, null);
        for (int i = 0; i < 3; i++) {
            flowLayout.addView(new View(activity), new ViewGroup.MarginLayoutParams(40, 20));
        }
        // The width is exactly 100 and the height unspecified, so the layout sets its height from
        // its rows. Two 40-wide children fill 80. A third would end at 120, past 100, so it wraps
        // to left 0 and top 20. Two rows of 20 give a height of 40.
        flowLayout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flowLayout.layout(0, 0, 100, flowLayout.getMeasuredHeight());

        assertEquals(40, flowLayout.getChildAt(1).getLeft());
        assertEquals(0, flowLayout.getChildAt(2).getLeft());
        assertEquals(20, flowLayout.getChildAt(2).getTop());
        assertEquals(40, flowLayout.getMeasuredHeight());
    }

    /** A carousel's dots (PageDotView): one per page, the current one checked as the pager moves. */
    @Test
    public void pageDotsFollowThePager() {
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = new View(activity);
                container.addView(view);
                return view;
            }
        });
        PageDotView dots = new PageDotView(activity, null);
        // star_on is the checked drawable and star_off the unchecked one. Their distinct resource
        // ids let the checks tell the dots apart through getCreatedFromResId.
        dots.setCheckBg(android.R.drawable.star_on, android.R.drawable.star_off);

        // Binding with a count of 3 gives one dot per page. Moving the pager to page 2 afterwards
        // checks the last dot and leaves the first unchecked.
        dots.bindPgeView(pager, 3);
        pager.setCurrentItem(2);

        assertEquals(3, dots.getChildCount());
        assertEquals(android.R.drawable.star_off, Shadows.shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(android.R.drawable.star_on, Shadows.shadowOf(((ImageView) dots.getChildAt(2)).getDrawable()).getCreatedFromResId());
    }

    /** The red packet kinds (RedTabView): a tapped tab is reported by its position. */
    @Test
    public void redTabReportsTheTappedTab() {
        RedTabView tabView = new RedTabView(activity, null);
        // Two titles give two tab children, at positions 0 and 1.
        tabView.addTab("拼手气红包", "普通红包");
        final int[] tapped = {-1};
        tabView.setTabClickListener(new RedTabView.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                tapped[0] = position;
            }
        });

        // Clicking the second child reports position 1 to the listener.
        tabView.getChildAt(1).performClick();

        assertEquals(1, tapped[0]);
    }

    /** The page picker of a web page's comments (CommentSelectWindow): a picked row is its page, from 1. */
    @Test
    public void commentPagePickerReportsThePage() {
        final int[] picked = {0};
        CommentSelectWindow window = new CommentSelectWindow(activity, 1, 5, new CommentSelectWindow.OnSelectCallback() {
            @Override
            public void select(int page) {
                picked[0] = page;
            }
        });
        // The window is never shown here, but its ListView content and adapter are already there
        // to drive.
        ListView listV = (ListView) window.getContentView();

        assertEquals(5, listV.getAdapter().getCount());
        // Clicking position 3 with no view passes page 4 to the callback, one more than the
        // position.
        listV.performItemClick(null, 3, 3);
        assertEquals(4, picked[0]);
    }

    /** A post's draft (ShowPostActivity) keeps its uploaded video: shown again, it needs no upload. */
    @Test
    public void draftVideoComesBackUploaded() {
        VideoUploadView videoV = new VideoUploadView(activity, null);
        // One draft entry that is not a picture and is already marked uploaded, carrying video and
        // thumb aids and a local file path.
        JSONArray draft = JSON.parseArray("[{\"isPic\":false,\"isUpload\":true,\"videoAid\":\"v9\",\"thumbAid\":\"p9\",\"videoFilePath\":\"/sdcard/v.mp4\"}]");

        videoV.setValue(draft);

        // Because the entry is marked uploaded, the video counts as ready without any upload
        // running.
        assertTrue(videoV.checkUploadVideoOk());
        assertEquals("v9", videoV.getPic().videoAid);
        assertEquals("p9", videoV.getPic().thumbAid);
        // getRichContentToJo puts the given text under content and the media entries, local path
        // included, under pic.
        JSONObject kept = videoV.getRichContentToJo("hi");
        assertEquals("hi", kept.getString("content"));
        assertEquals("/sdcard/v.mp4", kept.getJSONArray("pic").getJSONObject(0).getString("videoFilePath"));
    }

    /** A choice sheet (ActionSheet, as UserHomeActivity fills it): items count the header view as 0. */
    @Test
    public void actionSheetReportsTheIndexAfterItsHeader() {
        ActionSheet sheet = new ActionSheet(activity);
        final Object[] picked = {null};
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer item) {
                picked[0] = item;
            }
        });
        // The header view comes before the items at child index 0, so the two text items sit at 1
        // and 2 and the item count is 3.
        sheet.addItemView(new View(activity));
        sheet.setItems(new String[]{"取消关注", "取消关注并将我从对方关注列表中删除"});
        sheet.show(activity);

        ViewGroup itemsV = (ViewGroup) sheet.findViewById(net.duohuo.magapp.R.id.action_sheet_items);
        // Child 2 is the second text item, and the listener receives 2, an index that counts the
        // header.
        itemsV.getChildAt(2).performClick();

        assertEquals(3, sheet.getItemCount());
        assertEquals(2, picked[0]);
    }
}
