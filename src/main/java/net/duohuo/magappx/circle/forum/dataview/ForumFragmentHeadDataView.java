/*
 * bindView fills the header and rebuilds the tabs as plain text views. tabsAddTo and resetTabs
 * then move the single scroll view holding the strip between the header's tabs box and an outside
 * container. Only tabsScrollV moves; tabsBoxV stays in the header throughout.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumFragmentHeadBean;
import net.duohuo.magappx.common.dataview.model.Tab;

/**
 * The circle at the head of a list (icon, name, description in the view with id head) above its
 * tab strip; a tab opens its link. The strip can leave the header for a container that stays on
 * top of the list (tabsAddTo) and come back (resetTabs); its place in the header keeps its height.
 */
public class ForumFragmentHeadDataView extends DataView<ForumFragmentHeadBean> {

    FrescoImageView iconV;

    TextView nameV;

    TextView desV;

    ViewGroup tabsBoxV;

    View tabsScrollV;

    LinearLayout tabsV;

    public ForumFragmentHeadDataView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.forum_fragment_head_view, null);
        setView(view);
        iconV = (FrescoImageView) view.findViewById(R.id.icon);
        nameV = (TextView) view.findViewById(R.id.name);
        desV = (TextView) view.findViewById(R.id.des);
        tabsBoxV = (ViewGroup) view.findViewById(R.id.tabs_box);
        tabsScrollV = view.findViewById(R.id.tabs_scroll);
        tabsV = (LinearLayout) view.findViewById(R.id.tabs);
    }

    @Override
    public void bindView(ForumFragmentHeadBean bean) {
        iconV.asCircle(IUtil.dip2px(context, 5));
        iconV.loadView(bean.getIcon(), R.color.image_def);
        nameV.setText(bean.getName());
        desV.setText(bean.getDes());
        // Clearing first keeps the tabs from doubling when the same view is bound again.
        tabsV.removeAllViews();
        boolean hasTabs = bean.getTabs() != null && !bean.getTabs().isEmpty();
        // Hidden when there are no tabs; tabsAddTo then refuses to move the strip.
        tabsBoxV.setVisibility(hasTabs ? View.VISIBLE : View.GONE);
        if (!hasTabs) {
            return;
        }
        int pad = IUtil.dip2px(context, 12);
        for (final Tab tab : bean.getTabs()) {
            TextView tabV = new TextView(context);
            tabV.setText(tab.name);
            tabV.setTextSize(15);
            tabV.setTextColor(context.getResources().getColor(R.color.grey_dark));
            tabV.setGravity(Gravity.CENTER);
            tabV.setPadding(pad, 0, pad, 0);
            tabV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlScheme.toUrl(context, tab.link);
                }
            });
            // Full height together with centre gravity keeps each label vertically centred in the
            // strip.
            tabsV.addView(tabV, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Moves the tab strip into container, unless it is there already.
     */
    public void tabsAddTo(LinearLayout container) {
        // Also refuses while the box is hidden, so a header without tabs never moves its empty
        // strip.
        if (tabsScrollV.getParent() == container || tabsBoxV.getVisibility() != View.VISIBLE) {
            return;
        }
        ((ViewGroup) tabsScrollV.getParent()).removeView(tabsScrollV);
        container.addView(tabsScrollV);
    }

    /**
     * Puts the tab strip back into the header.
     */
    public void resetTabs() {
        // Works whatever the box's visibility, unlike tabsAddTo.
        if (tabsScrollV.getParent() == tabsBoxV) {
            return;
        }
        ((ViewGroup) tabsScrollV.getParent()).removeView(tabsScrollV);
        tabsBoxV.addView(tabsScrollV);
    }
}
