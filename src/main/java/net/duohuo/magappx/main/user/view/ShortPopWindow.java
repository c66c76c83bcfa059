/*
 * Bottom popup that offers either a horizontal strip of eleven numbered beauty levels (type 1) or
 * a strip of image filters, and reports each choice through AddOnClickListener. The constructor
 * fills beautyArray with one JSONObject per item, whose "selection" field is 1 for the chosen item
 * and -1 for all others. It hands that same array to an adapter, so selection changes made here
 * and in the adapters' click handlers appear after notifyDataSetChanged. In type 2, swipes on the
 * top view step the filter by index; in other types a tap there closes the popup. show and dismiss
 * slide and fade the inner layout, and the real dismissal waits for the closing slide to end.
 */
package net.duohuo.magappx.main.user.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.util.AppPreference;

public class ShortPopWindow extends PopupWindow {

    /**
     * Item models for the current strip, shared by reference with the installed adapter; each
     * holds "name" and "selection", and filter items also hold "filter_name" and "pic".
     */
    JSONArray beautyArray = new JSONArray();

    RecyclerView recyclerView;
    FilterRecyclerViewAdapter filterRecyclerViewAdapter;
    TextView filterNameV;

    /**
     * Index of the current filter in beautyArray; swipes move it by one within 0 to icon.length -
     * 1, and filter taps set it directly.
     */
    int selceted = 0;

    int color = R.color.grey_shallow;

    /**
     * Filter identifiers reported to the listener; the loop indexes name and icon with this
     * array's length, so all three arrays must keep the same length and order.
     */
    static final String[] filterName = new String[]{
            "无", "normal", "1960s", "camomile",
            "candy", "cold", "dark", "dreamy",
            "elegance", "frog", "funky", "good",
            "gray", "habana", "happy", "harvest",
            "kc", "lyon", "lzp", "miss",
            "misty", "pailide", "pink", "pld",
            "print", "purple", "railway", "red",
            "retro", "sunny", "tasty", "turkish",
            "waltz", "west"
    };

    /**
     * Display labels for the filters; the first entry is the one the label code turns into empty
     * text.
     */
    final static String[] name = new String[]{
            "无", "原色", "黑白", "甘菊",
            "糖果", "冷色", "暗色", "梦幻",
            "优雅", "青涩", "时髦", "漂亮",
            "灰色", "哈瓦那", "快乐", "收获",
            "旅行", "蓝紫色", "零点", "心念",
            "模糊", "拍立得", "粉红", "拍立",
            "胶片", "紫色", "旅行", "红色",
            "怀旧", "和煦", "高雅", "青花瓷",
            "华尔兹", "西方"
    };


    /**
     * Thumbnail drawable per filter; its length also caps the swipe index.
     */
    static final int[] icon = new int[]{
            R.drawable.video_icon_no_n,
            R.drawable.thumb21, R.drawable.thumb1, R.drawable.thumb2, R.drawable.thumb3,
            R.drawable.thumb4, R.drawable.thumb5, R.drawable.thumb6, R.drawable.thumb7,
            R.drawable.thumb8, R.drawable.thumb9, R.drawable.thumb10, R.drawable.thumb11,
            R.drawable.thumb12, R.drawable.thumb13, R.drawable.thumb14, R.drawable.thumb15,
            R.drawable.thumb16, R.drawable.thumb17, R.drawable.thumb18, R.drawable.thumb19,
            R.drawable.thumb20, R.drawable.thumb22, R.drawable.thumb23, R.drawable.thumb24,
            R.drawable.thumb25, R.drawable.thumb26, R.drawable.thumb27, R.drawable.thumb28,
            R.drawable.thumb29, R.drawable.thumb30, R.drawable.thumb31, R.drawable.thumb32,
            R.drawable.thumb33};

    LayoutInflater inflater;
    Activity mContext;

    AppPreference appPreference;

    /**
     * Latest pointer position during a gesture on the top view, compared with mPosX/mPosY on
     * release.
     */
    float mCurPosX;
    float mCurPosY;

    /**
     * Pointer position at ACTION_DOWN, the start of the swipe.
     */
    float mPosX;
    float mPosY;


    /**
     * type 1 builds the beauty strip and any other type builds the filter strip; only type 2 adds
     * swipe handling. position is the starting filter index, and 0 is turned into 1, so the filter
     * strip never opens on index 0.
     */
    public ShortPopWindow(Activity context, int type, int position) {
        super(LayoutInflater.from(context).inflate(R.layout.beauty_short_pop_window, null), IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup receives touch and key input while shown.
        setFocusable(true);
        inflater = LayoutInflater.from(context);
        mContext = context;
        appPreference = Ioc.get(AppPreference.class);

        recyclerView = (RecyclerView) getContentView().findViewById(R.id.recyclerview);
        View view = getContentView().findViewById(R.id.top);
        View toastV = getContentView().findViewById(R.id.toast);
        filterNameV = (TextView) getContentView().findViewById(R.id.filter_name);
        TextView toastText = (TextView) getContentView().findViewById(R.id.toast_text);
        beautyArray.clear();

        filterNameV.setShadowLayer(8F, 3F, 3F, color);
        toastText.setShadowLayer(8F, 3F, 3F, color);

        if (type == 1) {
            toastV.setVisibility(View.GONE);
            filterNameV.setVisibility(View.GONE);
            // Eleven beauty levels whose names are the integers 0 to 10; level 1 starts selected.
            for (int i = 0; i < 11; i++) {
                JSONObject object = new JSONObject();
                object.put("name", i);
                if (i == 1) {
                    object.put("selection", 1);
                } else {
                    object.put("selection", -1);
                }
                beautyArray.add(object);
            }
            beautyView();
        } else {
            selceted = position;
            if (position == 0) {
                selceted = 1;
            }
            // The hint toast shows only while the stored flag is set, and the flag is cleared and
            // committed at once, so later popups skip it.
            if (appPreference.hasShortVideoFilter) {
                toastV.setVisibility(View.VISIBLE);
                appPreference.hasShortVideoFilter = false;
                appPreference.commit();
            } else {
                toastV.setVisibility(View.GONE);
            }
            for (int i = 0; i < filterName.length; i++) {
                JSONObject object = new JSONObject();
                object.put("name", name[i]);
                object.put("filter_name", filterName[i]);
                object.put("pic", icon[i]);
                // Index 1 is marked here, but filterView reselects selceted right afterwards, so
                // the stored position wins.
                if (i == 1) {
                    object.put("selection", 1);
                } else {
                    object.put("selection", -1);
                }
                beautyArray.add(object);
            }
            filterView();
        }

        if (type == 2) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // DOWN records the start point, MOVE tracks the pointer, and UP decides
                    // between a swipe and a tap from the horizontal distance alone.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mPosX = event.getX();
                            mPosY = event.getY(); //当前值即为点击屏幕时候的X,Y坐标
                            mCurPosX = mPosX;
                            mCurPosY = mPosY;
                            break;
                        case MotionEvent.ACTION_MOVE:
                            mCurPosX = event.getX();
                            mCurPosY = event.getY(); //移动时x,y坐标值
                            break;

                        case MotionEvent.ACTION_UP:
                            // A release more than 15 px to the right of the press steps back one
                            // filter: press at x=100 and release at x=130 gives 30, so selceted
                            // goes from 5 to 4; at 0 it stays 0.
                            if (mCurPosX - mPosX > 0
                                    && (Math.abs(mCurPosX - mPosX) > 15)) {
                                //向右滑动
                                if (selceted <= 0) {
                                    selceted = 0;
                                } else {
                                    selceted = selceted - 1;
                                }
                                recyclerView.scrollToPosition(selceted);
                                scrollToPositionClick(selceted);
                            } else if (mCurPosX - mPosX < 0
                                    && (Math.abs(mCurPosX - mPosX) > 15)) {
                                //向左滑动
                                if (selceted >= icon.length - 1) {
                                    // A leftward swipe past the last filter stays at icon.length -
                                    // 1 and does not wrap around.
                                    selceted = icon.length - 1;
                                } else {
                                    selceted = selceted + 1;
                                }
                                recyclerView.scrollToPosition(selceted);
                                scrollToPositionClick(selceted);
                            } else {
                                // A horizontal movement of 15 px or less counts as a tap and
                                // closes the popup; for example, press at 100 and release at 110.
                                dismiss();
                            }
                            // Any release hides the first-use hint.
                            toastV.setVisibility(View.GONE);
                            break;
                    }
                    // Returning true for every event, DOWN included, keeps the gesture's MOVE and
                    // UP events coming to this listener.
                    return true;
                }
            });
        } else {
            // The other types close the popup on a plain tap of the top view.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Installs a beauty adapter over beautyArray; filterRecyclerViewAdapter is set only by
     * filterView, so scrollToPositionClick belongs to the filter mode.
     */
    public void beautyView() {
        BeautyRecyclerViewAdapter recyclerViewAdapter = new BeautyRecyclerViewAdapter(beautyArray);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerViewAdapter);

    }

    /**
     * Installs the filter adapter, then scrolls to selceted and selects it. This runs inside the
     * constructor, before setAddOnClickListener can be called, so the starting filter is not
     * reported to a listener.
     */
    public void filterView() {
        filterRecyclerViewAdapter = new FilterRecyclerViewAdapter(beautyArray);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(filterRecyclerViewAdapter);
        recyclerView.scrollToPosition(selceted);
        scrollToPositionClick(selceted);
    }

    /**
     * Makes position the only selected filter, refreshes the strip, reports that filter's
     * filter_name and flashes its label with a 100 ms fade-in and then a 2000 ms fade-out. It
     * needs filterView to have run first. If position matches no item, every item is deselected
     * and an empty name is reported.
     */
    public void scrollToPositionClick(int position) {

        ObjectAnimator animatora = ObjectAnimator.ofFloat(filterNameV, "alpha", 0.0f, 1.0f);
        animatora.setDuration(100);
        animatora.start();

        String name = "";
        String fName = "";
        for (int i = 0; i < beautyArray.size(); i++) {
            JSONObject object = beautyArray.getJSONObject(i);
            if (i == position) {
                object.put("selection", 1);
                name = object.getString("filter_name");
                fName = object.getString("name");
            } else {
                object.put("selection", -1);
            }
        }
        filterRecyclerViewAdapter.notifyDataSetChanged();
        if (addOnClickListener != null) {
            addOnClickListener.addOnClickListener(name);
        }
        // The first entry's label is shown as empty text.
        filterNameV.setText(fName.equals("无") ? "" : fName);

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(filterNameV, "alpha",  1.0f, 0.0f);
        animator1.setDuration(2000);
        animator1.start();
    }

    /**
     * Adapter for the beauty strip; mBean is beautyArray itself, so the click handler's edits
     * through beautyArray are what this adapter redraws.
     */
    public class BeautyRecyclerViewAdapter extends RecyclerView.Adapter {

        LayoutInflater inflater = LayoutInflater.from(mContext);


        JSONArray mBean;

        public BeautyRecyclerViewAdapter(JSONArray bean) {
            mBean = bean;
        }

        @Override
        public int getItemCount() {
            return mBean.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = new ReViewHolder(inflater.inflate(R.layout.beauty_short_item, null));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ReViewHolder viewHolder = (ReViewHolder) holder;
            JSONObject object = mBean.getJSONObject(position);

            int selection = object.getIntValue("selection");

            viewHolder.nameV.setText(object.getString("name"));
            if (selection == 1) {
                viewHolder.nameV.setBackgroundResource(R.drawable.bg_short_beauty_round);
            } else {
                viewHolder.nameV.setBackgroundResource(R.drawable.bg_touming_b);
            }

            // A tap does nothing until a listener is set; after that it selects only this row and
            // reports its name, which is the level number as text, for example "3" at position 3.
            // It does not change selceted.
            viewHolder.itemV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addOnClickListener != null) {

                        for (int i = 0; i < beautyArray.size(); i++) {
                            JSONObject object = beautyArray.getJSONObject(i);
                            if (i == position) {
                                object.put("selection", 1);
                            } else {
                                object.put("selection", -1);
                            }
                        }
                        notifyDataSetChanged();
                        // object here is the row model from onBindViewHolder; the loop's object is
                        // out of scope at this point.
                        addOnClickListener.addOnClickListener(object.getString("name"));
                    }
                }
            });

        }
    }

    /**
     * Holder for beauty rows; ButterKnife.bind fills its fields through
     * ShortPopWindow$ReViewHolder_ViewBinding.
     */
    class ReViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView nameV;
        @BindView(R.id.item)
        View itemV;


        public ReViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for filter rows; ButterKnife.bind fills its fields through
     * ShortPopWindow$FilterReViewHolder_ViewBinding.
     */
    class FilterReViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView nameV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.item)
        View itemV;


        public FilterReViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adapter for the filter strip over the same beautyArray; the selected row gets red text and a
     * red frame, and the others get white text on a transparent background.
     */
    public class FilterRecyclerViewAdapter extends RecyclerView.Adapter {

        LayoutInflater inflater = LayoutInflater.from(mContext);

        JSONArray mBean;

        public FilterRecyclerViewAdapter(JSONArray bean) {
            mBean = bean;
        }

        @Override
        public int getItemCount() {
            return mBean.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = new FilterReViewHolder(inflater.inflate(R.layout.filter_short_item, null));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            FilterReViewHolder viewHolder = (FilterReViewHolder) holder;
            final JSONObject object = mBean.getJSONObject(position);

            viewHolder.nameV.setText(object.getString("name"));

            int selection = object.getIntValue("selection");
            if (selection == 1) {
                viewHolder.nameV.setTextColor(ContextCompat.getColor(mContext, R.color.red));
                viewHolder.picV.setBackgroundResource(R.drawable.bg_short_filter_red);
            } else {
                viewHolder.nameV.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                viewHolder.picV.setBackgroundResource(R.color.transparent);
            }
            viewHolder.picV.loadView("", object.getIntValue("pic"), true);
            // A tap sets selceted even when no listener is set, so later swipes start from this
            // row. The selection marks, label flash and report happen only once a listener is set,
            // and they follow the same steps as scrollToPositionClick.
            viewHolder.itemV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ObjectAnimator animatora = ObjectAnimator.ofFloat(filterNameV, "alpha", 0.0f, 1.0f);
                    animatora.setDuration(100);
                    animatora.start();

                    String name = object.getString("filter_name");
                    String fName = "";
                    selceted = position;
                    if (addOnClickListener != null) {
                        for (int i = 0; i < beautyArray.size(); i++) {
                            JSONObject object = beautyArray.getJSONObject(i);
                            if (i == position) {
                                object.put("selection", 1);
                                fName = object.getString("name");
                            } else {
                                object.put("selection", -1);
                            }
                        }
                        notifyDataSetChanged();
                        addOnClickListener.addOnClickListener(name);
                        filterNameV.setText(fName.equals("无") ? "" : fName);

                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(filterNameV, "alpha", 1.0f, 0.0f);
                        animator1.setDuration(2000);
                        animator1.start();
                    }
                }
            });
        }
    }

    /**
     * Receives the filter_name for filters or the level number as text for beauty rows; it stays
     * null until setAddOnClickListener is called, and while it is null, taps do not change the
     * marks.
     */
    AddOnClickListener addOnClickListener;

    public interface AddOnClickListener {
        void addOnClickListener(String name);
    }

    public void setAddOnClickListener(AddOnClickListener addOnClickListener) {
        this.addOnClickListener = addOnClickListener;
    }

    /**
     * Shows the popup at the bottom of ac's window, then slides the inner layout up from 250 dp
     * below and fades it in, both over 200 ms.
     */
    public void show(Activity ac) {
        showAtLocation(ac.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);

        View v = getContentView().findViewById(R.id.layout);
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(v, "translationY", IUtil.dip2px(mContext, 250), 0).setDuration(200).start();
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(v, "alpha", 0, 1).setDuration(200).start();
    }

    /**
     * Plays the reverse 200 ms slide down and fade-out, and calls the real PopupWindow dismiss
     * only when the slide ends, so the window stays visible until the animation finishes. Each
     * call starts a new pair of animations.
     */
    @Override
    public void dismiss() {
        View v = getContentView().findViewById(R.id.layout);

        com.nineoldandroids.animation.ObjectAnimator anim = com.nineoldandroids.animation.ObjectAnimator.ofFloat(v, "translationY", 0, IUtil.dip2px(mContext, 250)).setDuration(200);
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(v, "alpha", 1, 0).setDuration(200).start();

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.start();
    }

    /**
     * Gives the animation listener a way to reach PopupWindow.dismiss, because calling dismiss()
     * there would re-enter this override and start the closing animation again.
     */
    private void superDismiss() {
        super.dismiss();
    }

}
