/*
 * Opens as a full-screen popup, loads the gift list once in the constructor and draws it as pages
 * of 4-column grids. A tap stores the gift's index in selected and redraws every page so the mark
 * moves. give posts that gift with the receiver and content ids, and on success it closes the
 * popup and calls the listener. The gifts JSONArray is shared state: the list request replaces it,
 * and showGifts writes isSelect into its objects.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.adapter.GridViewAdpter;
import net.duohuo.magappx.common.dataview.model.GiftListItem;

/**
 * Gives a gift to a user for a piece of content (source: the kind of content, sourceId: its id):
 * the gifts on sale, eight to a page; the one tapped is selected, and "赠送" sends it. Both
 * listeners hear the server's answer once the gift is given.
 */
public class GiftPopWindow extends PopupWindow {

    public interface OnUserGivingGiftListener {
        void onGivingGiftListener(JSONObject data);

        void onUserGivingGiftListener(JSONObject data);
    }

    /**
     * Gifts per page; with 4 columns, a page holds two rows.
     */
    private static final int PAGE_SIZE = 8;

    Activity activity;
    String toUserId;
    String sourceId;
    int source;
    ViewPager pagerV;
    /**
     * Starts empty and is replaced whole by the server list; selected indexes into it.
     */
    JSONArray gifts = new JSONArray();
    /**
     * -1 means no gift is chosen, and give refuses to send in that case.
     */
    int selected = -1;
    OnUserGivingGiftListener onUserGivingGiftListener;

    public GiftPopWindow(Activity activity, String toUserId, String sourceId, int source) {
        super(LayoutInflater.from(activity).inflate(R.layout.gift_pop_window, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        this.toUserId = toUserId;
        this.sourceId = sourceId;
        this.source = source;
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable());
        pagerV = (ViewPager) getContentView().findViewById(R.id.gift_pager);
        getContentView().findViewById(R.id.gift_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getContentView().findViewById(R.id.gift_give).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                give();
            }
        });
        // The list is requested while the popup is built, without a progress dialog; until it
        // answers, the pager has no adapter.
        Net request = Net.url(API.Common.giftAllAvailableList);
        request.showProgress(false);
        request.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed request, or one without a list, leaves gifts empty and nothing drawn.
                if (result.success() && result.getList() != null) {
                    gifts = result.getList();
                    showGifts();
                }
            }
        });
    }

    public void setOnUserGivingGiftListener(OnUserGivingGiftListener listener) {
        this.onUserGivingGiftListener = listener;
    }

    /** Draws the pages again, the selected gift marked, staying on the current page. */
    private void showGifts() {
        for (int i = 0; i < gifts.size(); i++) {
            // Every gift is rewritten each time, so only the one at selected has isSelect 1.
            gifts.getJSONObject(i).put("isSelect", i == selected ? 1 : 0);
        }
        // Fresh GiftListItem beans are parsed from the JSON, so the grids see the isSelect values
        // just written.
        final List<GiftListItem> items = JSON.parseArray(gifts.toJSONString(), GiftListItem.class);
        // Rounds up: 10 gifts give (10 + 7) / 8 = 2 pages, and 0 gifts give 0.
        final int pages = (items.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        // The page shown is read before the adapter is replaced, so a tap on page 2 does not jump
        // back to page 1.
        int current = pagerV.getCurrentItem();
        pagerV.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                GridView gridV = new GridView(activity);
                gridV.setNumColumns(4);
                gridV.setAdapter(new GridViewAdpter(activity, items, position, PAGE_SIZE));
                gridV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                        // The row id is kept as the index into gifts, which give later uses to
                        // read the gift's id.
                        selected = (int) id;
                        showGifts();
                    }
                });
                container.addView(gridV);
                return gridV;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Clamps the old page into 0..pages-1; with no pages it stays at 0.
        pagerV.setCurrentItem(Math.min(current, Math.max(pages - 1, 0)));
    }

    private void give() {
        if (selected < 0) {
            Ioc.get(IDialog.class).showToastShort(activity, "请选择礼物");
            return;
        }
        Net request = Net.url(API.Common.userGivingGift);
        request.param("to_user_id", toUserId);
        request.param("source_id", sourceId);
        request.param("source", source);
        request.param("gift_id", gifts.getJSONObject(selected).getString("id"));
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    Ioc.get(IDialog.class).showToastShort(activity, "赠送成功");
                    dismiss();
                    if (onUserGivingGiftListener != null) {
                        // Both callbacks get the same data, in this order, after the popup is
                        // dismissed.
                        onUserGivingGiftListener.onGivingGiftListener(result.getData());
                        onUserGivingGiftListener.onUserGivingGiftListener(result.getData());
                    }
                } else {
                    // On failure the server's message is shown, the popup stays open and the
                    // selection is kept.
                    Ioc.get(IDialog.class).showToastShort(activity, result.msg());
                }
            }
        });
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
