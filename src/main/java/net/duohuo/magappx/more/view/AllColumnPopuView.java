/*
 * Shows a full-screen popup where the user reorders and picks home columns, and saves the result
 * when it closes. The constructor builds one list from a leading row, the tabs parsed from the
 * index_fragment page, a second row, and the options from option_list. It shows that list in a
 * 4-column grid with drag support. dismiss reads the tabs back up to the adapter's separator,
 * caches both lists only when the tab order changed, and fires an event with the chosen column's
 * position.
 */
package net.duohuo.magappx.more.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.cache.CacheManager;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.more.adapter.AllColumnAdapter;
import net.duohuo.magappx.more.adapter.ColunmItemDragCallback;
import net.duohuo.magappx.more.bean.ColumnBean;

public class AllColumnPopuView extends PopupWindow {
    
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.close)
    View closeV;
    @BindView(R.id.pop_layout)
    View popLayout;

    /**
     * A single list shared with the adapter and read back in dismiss; types 3 and 4 are the two
     * full-width rows, 1 marks tabs and 2 marks options.
     */
    ArrayList<ColumnBean> columnList;
    AllColumnAdapter adapter;
    ConfigService configService;
    /**
     * Uniqid of the column whose position is reported on dismiss; it is replaced when the user
     * selects an item.
     */
    String orginId;
    Context context;

    /**
     * Comma-joined uniqids of the tabs as first loaded, compared in dismiss to detect any change.
     */
    String preSelectColumn = "";

    public AllColumnPopuView(Context context, String orginId) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_allcolumn_view, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Binding must come before inintView, which uses recyclerView.
        ButterKnife.bind(this,getContentView());
        this.context=context;
        setFocusable(true);
        this.orginId = orginId;
        this.configService = Ioc.get(ConfigService.class);
        this.setBackgroundDrawable(new BitmapDrawable());
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        columnList = new ArrayList<>();

        inintView();

    }


    private void inintView() {
        String tabspage = configService.loadPage("index_fragment");
        String option = configService.loadPage("option_list");
        ColumnBean myColumn = new ColumnBean();
        myColumn.setItemType(3);
        columnList.add(myColumn);
        List<ColumnBean> tabList = JSON.parseArray(tabspage, ColumnBean.class);
        // In columnList, tab i sits at position i+1 after the leading row, so i+2 is the first
        // slot after the last fixed tab; for example, fixed tabs at 0 and 1 give 3. The end value,
        // tabList.size(), is the position of the last tab.
        int moveAbleStartPo = 0;
        int moveAbleEndPo = tabList.size();
        for (int i = 0; i < tabList.size(); i++) {
            tabList.get(i).setItemType(1);
            if (tabList.get(i).getFixed() == 1) {
                moveAbleStartPo = i + 2;
            }
        }

        for (ColumnBean bean : tabList) {
            preSelectColumn += bean.getUniqid() + ",";
        }

        columnList.addAll(tabList);
        ColumnBean moreColumn = new ColumnBean();
        moreColumn.setItemType(4);
        columnList.add(moreColumn);
        List<ColumnBean> optionList = JSON.parseArray(option, ColumnBean.class);
        for (int i = 0; i < optionList.size(); i++) {
            optionList.get(i).setItemType(2);
        }

        columnList.addAll(optionList);

        GridLayoutManager manager = new GridLayoutManager(context, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Types 3 and 4 fill the whole 4-column row; tabs and options take one cell each.
                return columnList.get(position).getItemType() > 2 ? 4 : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setMoveDuration(300);
        // Removals appear instantly, while moves animate over 300 ms.
        animator.setRemoveDuration(0);
        recyclerView.setItemAnimator(animator);


        // Choosing an item records its id and closes the popup, so dismiss looks up that id.
        adapter = new AllColumnAdapter(context, columnList, moveAbleStartPo, moveAbleEndPo, new AllColumnAdapter.OnItemSelectCallback() {
            @Override
            public void onSelect(String id) {
                orginId = id;
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);

        ItemTouchHelper.Callback callback = new ColunmItemDragCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
    }


    @OnClick(R.id.close)
    public void onCloseClick(View v){
        dismiss();
    }


    @Override
    public void dismiss() {
        // Positions 1 through the separator hold the tabs; subList returns a view of columnList,
        // not a copy.
        List<ColumnBean> selectList = columnList.subList(1, adapter.getSeparator() + 1);


        String selectColumn = "";
        for (ColumnBean bean : selectList) {
            selectColumn += bean.getUniqid() + ",";
        }
        //有修改才记录修改项目、排序
        if(!StrUtil.md5(preSelectColumn).equals(StrUtil.md5(selectColumn))) {
            CacheManager cacheManager = Ioc.get(CacheManager.class);
            cacheManager.create("index_fragment", null, JSON.toJSONString(selectList));
            // Options start two past the separator, which skips the item at separator+1.
            List<ColumnBean> optionList = columnList.subList(adapter.getSeparator() + 2, columnList.size());
            cacheManager.create("option_list", null, JSON.toJSONString(optionList));
        }

        // Stays 0 when the id is no longer among the tabs.
        int orginClumnPosition = 0;
        for (int i = 0; i < selectList.size(); i++) {
            if (orginId.equals(selectList.get(i).getUniqid())) {
                orginClumnPosition = i;
                break;
            }
        }

        // The event fires on every dismiss, whether or not anything was saved.
        Ioc.get(EventBus.class).fireEvent("index_fragment_change", orginClumnPosition);
        super.dismiss();
    }

    public void show(Activity ac){
        showAtLocation(ac.getWindow().getDecorView(),
                Gravity.BOTTOM, 0, 0);
        // The panel slides up from a full display height below its resting place to 0 while fading
        // in; both animations take 200 ms.
        ObjectAnimator.ofFloat(popLayout, "translationY", IUtil.getDisplayHeight(), 0).setDuration(200).start();
        ObjectAnimator.ofFloat(popLayout,"alpha",0,1).setDuration(200).start();

    }
}
