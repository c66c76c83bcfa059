/*
 * Connects an IconNameItemLineDataView to its inflated layout. The constructor looks up icon, name
 * and info by id and stores them in the target's fields, then puts a debouncing click listener on
 * the item view that calls the target's onClick. unbind reverses all of this. The R classes used
 * for each id here must match the ones in the target's annotations.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.R;
import net.duohuo.core.fresco.FrescoImageView;

public class IconNameItemLineDataView_ViewBinding<T extends IconNameItemLineDataView> implements Unbinder {
    protected T target;

    private View view2131559010;

    @UiThread
    public IconNameItemLineDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has the wrong type, so a layout
        // change that drops one of these views fails at binding time.
        target.iconV = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconV'", FrescoImageView.class);
        target.nameV = Utils.findRequiredViewAsType(source, net.duohuo.magapp.R.id.name, "field 'nameV'", TextView.class);
        target.infoV = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoV'", TextView.class);
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.item_view, "method 'onClick'");
        view2131559010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Binding can be cleared only once, and a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iconV = null;
        target.nameV = null;
        target.infoV = null;


        // Removing the listener drops the anonymous class's reference to target.
        view2131559010.setOnClickListener(null);
        view2131559010 = null;

        this.target = null;
    }
}
