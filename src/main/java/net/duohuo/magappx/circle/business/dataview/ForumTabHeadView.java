/*
 * Header strip above a circle's thread list with three filter menus (type, classification and
 * order) and a filter box button. Each menu handler rebuilds the shared commonList from the bound
 * ThreadCircle and shows it in an ActionSheet with a titled header. On a selection it updates the
 * header labels through resetOtherView and reports the choice through the OnAction listener given
 * to setOnAction. The menus share state: isClickElite changes how resetOtherView treats the all
 * label. hasClassify, set in bindView, decides whether the filter box visibility may change at
 * all.
 */
package net.duohuo.magappx.circle.business.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.view.ActionSheet;

public class ForumTabHeadView extends DataView<ThreadCircle> {
    @BindView(R.id.all)
    LinearLayout allV;
    @BindView(R.id.forumClassify)
    LinearLayout forumClassifyV;
    @BindView(R.id.forumOrder)
    LinearLayout forumOrderV;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.classifyTv)
    TextView classifyTv;
    @BindView(R.id.orderTv)
    TextView orderTv;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.filterBox)
    LinearLayout filterBox;
    @BindView(R.id.empty)
    View emptyV;
    @BindColor(R.color.grey_light)
    int greyLight;
    @BindColor(R.color.link)
    int link;
    /**
     * One raw list serves all three menus; each handler clears and refills it before handing it to
     * its ActionSheet.
     */
    List commonList = new ArrayList();
    private boolean isClickElite;//是否是精华帖
    private boolean hasClassify;//是否有分类
    OnAction onAction;

    public ForumTabHeadView(Context context) {
        super(context);
        View itemV = LayoutInflater.from(context).inflate(R.layout.circle_head_data_view, null);
        setView(itemV);
    }

    @Override
    public void bindView(ThreadCircle data) {
        // Only null sorts hide the classification menu; a sorts object with no types still shows
        // it. INVISIBLE keeps its space so the other menus do not shift.
        hasClassify = data.getSorts() != null;
        forumClassifyV.setVisibility(hasClassify ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.all)
    public void allClick(View allV) {
        final ActionSheet actionSheet = new ActionSheet(context);
        ThreadCircle data = getData();
        commonList.clear();
        // Two added entries lead the list: id -1 for the default view and id -2 for elite posts.
        // The selection handler tests these ids to tell them apart from server types.
        ThreadCircle.TypesBeanX.TypesBean defaultAllItem = new ThreadCircle.TypesBeanX.TypesBean();
        defaultAllItem.setId(-1);
        defaultAllItem.setName("默认");
        commonList.add(defaultAllItem);
        ThreadCircle.TypesBeanX.TypesBean eliteItem = new ThreadCircle.TypesBeanX.TypesBean();
        eliteItem.setId(-2);
        eliteItem.setName("精华帖");
        commonList.add(eliteItem);
        // Server types are appended only when both the types wrapper and its inner list are
        // non-null.
        if(data.getTypes() != null
                && data.getTypes().getTypes() != null) {
            commonList.addAll(data.getTypes().getTypes());
        }

        // Reuses the picture-select sheet item with its name hidden, leaving the des text 类别
        // (category) as the sheet title.
        View header = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        header.findViewById(R.id.name).setVisibility(View.GONE);
        ((TextView) header.findViewById(R.id.des)).setText("类别");
        actionSheet.addItemView(header);
        actionSheet.setItems(commonList);
        actionSheet.show((Activity) context);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object item) {
                // Reset on every pick, so only choosing the elite entry leaves it true.
                isClickElite = false;
                ThreadCircle.TypesBeanX.TypesBean typeItem = (ThreadCircle.TypesBeanX.TypesBean) item;
                if(typeItem.getId() == -1 || typeItem.getId() == -2) {
                    if(-2 == typeItem.getId()){
                        isClickElite = true;
                    }
                    // Elite entry: the all label becomes 精华帖, the other labels reset to 分类 and 排序,
                    // and 0 hides the filter box when hasClassify is true. Default entry: the
                    // label becomes 全部 and -1 leaves the other labels and the box untouched. In
                    // both cases onHotChange receives isClickElite.
                    resetOtherView(isClickElite ? "精华帖" : "全部", isClickElite ? "分类" : null, isClickElite ? "排序" : null, isClickElite ? 0 : -1);
                    if(onAction != null) {
                        onAction.onHotChange(isClickElite);
                    }
                } else {
                    // A server type only renames the all label and passes the chosen type to
                    // onTypeChange.
                    resetOtherView(typeItem.getName(), null, null, -1);
                    if(onAction != null) {
                        onAction.onTypeChange(typeItem);
                    }
                }
            }
        });
    }

    @OnClick(R.id.forumClassify)
    public void forumClassifyClick() {
        final ActionSheet actionSheet = new ActionSheet(context);
        ThreadCircle data = getData();
        commonList.clear();
        // An added default entry with id -1 always comes first, followed by any server
        // classification types.
        ThreadCircle.SortsBean.TypesBeanXX defaultClassify = new ThreadCircle.SortsBean.TypesBeanXX();
        defaultClassify.setName("默认");
        defaultClassify.setId(-1);
        commonList.add(defaultClassify);
        if(data.getSorts() != null && data.getSorts().getTypes() != null) {
            commonList.addAll(data.getSorts().getTypes());
        }

        View header = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        header.findViewById(R.id.name).setVisibility(View.GONE);
        ((TextView) header.findViewById(R.id.des)).setText("分类信息");
        actionSheet.addItemView(header);
        actionSheet.setItems(commonList);
        actionSheet.show((Activity) context);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object item) {
                ThreadCircle.SortsBean.TypesBeanXX classifyItem = (ThreadCircle.SortsBean.TypesBeanXX) item;
                // Choosing the default restores the 分类 label and hides the filter box with 0. A
                // real choice shows its own name and shows the box with 1. The box changes only if
                // hasClassify is true.
                if(classifyItem.getId() == -1) {
                    resetOtherView(null,"分类", null, 0);
                } else {
                    resetOtherView(null, classifyItem.getName(), null, 1);
                }
                if(onAction != null) {
                    onAction.onSortChange(classifyItem);
                }
            }
        });
    }

    @OnClick(R.id.forumOrder)
    public void forumOrderClick() {
        final ActionSheet actionSheet = new ActionSheet(context);
        ThreadCircle data = getData();
        commonList.clear();
        // This menu has no added entry; with null orders the sheet shows only its header.
        if(data.getOrders() != null) {
            commonList.addAll(data.getOrders());
        }

        View header = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        header.findViewById(R.id.name).setVisibility(View.GONE);
        ((TextView) header.findViewById(R.id.des)).setText("排序");
        actionSheet.addItemView(header);
        actionSheet.setItems(commonList);
        actionSheet.show((Activity) context);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object item) {
                ThreadCircle.OrdersBean orderItem = (ThreadCircle.OrdersBean) item;
                if(onAction != null) {
                    onAction.onOrderChange(orderItem);
                }
                // An order named 默认 restores the 排序 placeholder and any other name is shown as is.
                // Passing -1 leaves the filter box as it is.
                resetOtherView(null, null, "默认".equals(orderItem.getName()) ? "排序" : orderItem.getName(), -1);
            }
        });
    }

    @OnClick(R.id.filterBox)
    public void filterBoxClick() {
        if(onAction != null) onAction.onSortByFilter();
    }

    public void setFilterBox(boolean forbidden) {

    }

    // filterVisible: -1 leaves the filter box as it is, 1 shows it, anything else hides it
    private void resetOtherView(String resetAllTv, String resetClassifyTv, String resetOrderTv, int filterVisible) {
        // With no new all label, the label goes back to 全部 only while isClickElite is true. For
        // example, choosing elite and then a classification turns 精华帖 back into 全部, while
        // isClickElite stays true.
        if(!TextUtils.isEmpty(resetAllTv)) {
            allTv.setText(resetAllTv);
        } else {
            if(isClickElite) {
                allTv.setText("全部");
            }
        }
        if(!TextUtils.isEmpty(resetClassifyTv)) {
            classifyTv.setText(resetClassifyTv);
        }
        if(!TextUtils.isEmpty(resetOrderTv)) {
            orderTv.setText(resetOrderTv);
        }
        // Visibility changes need hasClassify as well. With null sorts, a call such as
        // resetOtherView(null, name, null, 1) leaves the filter box as it was.
        if(filterVisible != -1 && hasClassify) {
            filterBox.setVisibility(filterVisible == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setOnAction(OnAction onAction) {
        this.onAction = onAction;
    }

    /**
     * Receives the header's choices. Each handler calls these only when a listener has been set,
     * so without one a choice just updates the labels.
     */
    public interface OnAction {
        void onTypeChange(ThreadCircle.TypesBeanX.TypesBean typeItem);
        void onSortChange(ThreadCircle.SortsBean.TypesBeanXX sortItem);
        void onOrderChange(ThreadCircle.OrdersBean orderItem);
        void onHotChange(boolean isHot);
        void onSortByFilter();
    }

}
