/*
 * Shows the current sort order of a forum list and lets the user pick another from an action
 * sheet. Clicking the order control lists the ThreadCircle.OrdersBean entries held by this
 * DataView. A pick writes the order's name into the label and passes the order to the registered
 * OnAction listener, if there is one. The label and the click hook are wired by the companion
 * ForumMultipleTabDataView_ViewBinding class.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadCircle;
import net.duohuo.magappx.common.view.ActionSheet;

public class ForumMultipleTabDataView extends DataView<List<ThreadCircle.OrdersBean>>{

    @BindView(R.id.order_name)
    TextView orderNameV;

    /**
     * Optional callback. While it is null, a pick only updates the label.
     */
    OnAction onAction;

    public ForumMultipleTabDataView(Context context) {
        super(context);
        // Inflated without a parent, so the root's layout params are not taken from any container.
        View view = LayoutInflater.from(context).inflate(R.layout.circle_multiple_tab_view,null);
        setView(view);
    }

    @Override
    public void bindView(List<ThreadCircle.OrdersBean> ordersBeans) {

    }

    @OnClick(R.id.forumOrder)
    public void forumOrderClick(){
        // The context is cast to Activity for show(), so this view must be built with an Activity
        // context or the click throws ClassCastException.
        ActionSheet sheet = new ActionSheet(context);
        View itemV = LayoutInflater.from(context).inflate(R.layout.action_sheet_item_select_pic, null);
        itemV.findViewById(R.id.name).setVisibility(View.GONE);
        ((TextView)itemV.findViewById(R.id.des)).setText("排序");
        sheet.addItemView(itemV);

        // Sheet entries are the OrdersBean list held by this DataView through getData(). The
        // chosen entry comes back to onAction as Object and is cast back below.
        sheet.setItems(getData());
        sheet.show((Activity)context);
        sheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
            @Override
            public void onAction(Object item) {
               ThreadCircle.OrdersBean order=(ThreadCircle.OrdersBean)item;
                // The label changes before the listener runs, so it shows the new order even when
                // no listener is set.
                orderNameV.setText(order.name);
                if(onAction!=null){
                    onAction.onOrderChange(order);
                }

            }
        });
    }
    public void setOnAction(OnAction onAction) {
        this.onAction = onAction;
    }

    public interface OnAction{
        public void onOrderChange(ThreadCircle.OrdersBean order);
    }
}
