/*
 * Keeps two JSON selections, firstData for choices and secondData for children, and rebuilds every
 * row from them on each bindView. The setters replace a selection and redraw only when data is
 * already bound. A tap writes into the selection, notifies the listener and then calls
 * notifyChange to redraw. Selections are keyed by each choice's own key, so options that share a
 * key share one selected value.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.FilterItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The options of a forum's filter screen: each option's name, then its choices in a row; the
 * children of the chosen choice follow in a second row. A choice is chosen when the first-level
 * selection holds its value under its key, else the option's first choice is; a child is chosen
 * when the second-level selection holds its value. A tap chooses, tells the listener (an option of
 * type "order" as a sort change) and draws the rows again.
 */
public class FilterDataView extends DataView<List<FilterItem>> {

    LinearLayout boxV;

    /**
     * Maps a choice key to the chosen value; when no choice of an option matches here, that option
     * falls back to its first choice.
     */
    JSONObject firstData = new JSONObject();

    /**
     * Maps a child key to the chosen value; when no child matches, no child is highlighted.
     */
    JSONObject secondData = new JSONObject();

    /**
     * May be null; taps then only update the selections and redraw.
     */
    OnActionChange onAction;

    public FilterDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.filter_data_view, null);
        setView(view);
        boxV = (LinearLayout) view.findViewById(R.id.box);
    }

    /**
     * Keeps the passed object itself, so later taps write into the caller's JSONObject.
     */
    public void setFirstData(JSONObject firstData) {
        this.firstData = firstData;
        // Before any data is bound there are no rows to redraw, so the new selection simply waits
        // for the first bind.
        if (getData() != null) {
            notifyChange();
        }
    }

    public void setSecondData(JSONObject secondData) {
        this.secondData = secondData;
        if (getData() != null) {
            notifyChange();
        }
    }

    /**
     * Forgets both selections.
     */
    public void resetData() {
        // Does not redraw; the rows keep their old highlights until the next bind or notifyChange.
        firstData = new JSONObject();
        secondData = new JSONObject();
    }

    public void setOnAction(OnActionChange onAction) {
        this.onAction = onAction;
    }

    @Override
    public void bindView(List<FilterItem> items) {
        boxV.removeAllViews();
        for (final FilterItem item : items) {
            TitleArrowDataView titleDataView = new TitleArrowDataView(context);
            titleDataView.setData(item.getName());
            boxV.addView(titleDataView.getRootView());
            List<FilterItem.ChoicesBean> choices = item.getChoices();
            // An option without choices shows only its name.
            if (choices == null || choices.isEmpty()) {
                continue;
            }
            FilterItem.ChoicesBean chosen = choices.get(0);
            for (FilterItem.ChoicesBean choice : choices) {
                // The last matching choice wins, and values are compared as strings: with choices
                // of key "a" and values 1 and 2, firstData {"a":"2"} picks the second, while {}
                // keeps the first. The has check is needed because optString returns an empty
                // string for a missing key.
                if (firstData.has(choice.getKey()) && String.valueOf(choice.getValue()).equals(firstData.optString(choice.getKey()))) {
                    chosen = choice;
                }
            }
            LinearLayout rowV = addRow();
            for (final FilterItem.ChoicesBean choice : choices) {
                TextView chipV = addChip(rowV, choice.getName(), choice == chosen);
                chipV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only this key is written; secondData is not cleared, so a child value
                        // chosen under the previous choice stays stored.
                        put(firstData, choice.getKey(), choice.getValue());
                        if (onAction != null) {
                            // Only an option whose type is "order" reports through onSortChange;
                            // every other type uses onChoiceChange.
                            if ("order".equals(item.getType())) {
                                onAction.onSortChange(choice);
                            } else {
                                onAction.onChoiceChange(choice);
                            }
                        }
                        notifyChange();
                    }
                });
            }
            // The children come from the chosen choice, which may be the default first choice.
            List<FilterItem.ChoicesBean.ChildrenBeanX> children = chosen.getChildren();
            if (children == null || children.isEmpty()) {
                continue;
            }
            LinearLayout childRowV = addRow();
            for (final FilterItem.ChoicesBean.ChildrenBeanX child : children) {
                // A null fallback means an absent key never equals the child's value, so no child
                // is chosen by default.
                boolean childChosen = String.valueOf(child.getValue()).equals(secondData.optString(child.getKey(), null));
                TextView chipV = addChip(childRowV, child.getName(), childChosen);
                chipV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        put(secondData, child.getKey(), child.getValue());
                        if (onAction != null) {
                            onAction.onChildrenChange(child);
                        }
                        notifyChange();
                    }
                });
            }
        }
    }

    /**
     * A row of choices that scrolls sideways.
     */
    private LinearLayout addRow() {
        HorizontalScrollView scrollV = new HorizontalScrollView(context);
        scrollV.setHorizontalScrollBarEnabled(false);
        LinearLayout rowV = new LinearLayout(context);
        rowV.setOrientation(LinearLayout.HORIZONTAL);
        int pad = IUtil.dip2px(context, 10);
        // With 10dp, for example: top 5dp, right and bottom 10dp, and no left padding because each
        // chip brings its own left margin.
        rowV.setPadding(0, pad / 2, pad, pad);
        scrollV.addView(rowV);
        boxV.addView(scrollV);
        return rowV;
    }

    private TextView addChip(LinearLayout rowV, String name, boolean chosen) {
        TextView chipV = (TextView) LayoutInflater.from(context).inflate(R.layout.text_sort, null);
        chipV.setText(name);
        chipV.setBackgroundResource(chosen ? R.drawable.btn_round_link_n : R.drawable.bg_round_grey);
        chipV.setTextColor(context.getResources().getColor(chosen ? R.color.white : R.color.grey_dark));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = IUtil.dip2px(context, 10);
        rowV.addView(chipV, params);
        return chipV;
    }

    private void put(JSONObject json, String key, Object value) {
        try {
            // org.json declares JSONException here; on failure it is printed and the selection
            // keeps its previous value.
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Told of each choice the user taps.
     */
    public interface OnActionChange {
        void onSortChange(FilterItem.ChoicesBean order);

        void onChoiceChange(FilterItem.ChoicesBean choicesBean);

        void onChildrenChange(FilterItem.ChoicesBean.ChildrenBeanX childrenBeanX);
    }
}
