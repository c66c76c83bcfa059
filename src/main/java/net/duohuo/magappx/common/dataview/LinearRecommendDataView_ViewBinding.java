/*
 * Connects a LinearRecommendDataView to its layout. It stores the title view, and stores the more
 * view in the moreV field. The more view is also the one view given a debouncing click listener,
 * which calls toMore. unbind clears both fields and the listener, and throws if called twice.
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

public class LinearRecommendDataView_ViewBinding<T extends LinearRecommendDataView> implements Unbinder {
    protected T target;

    private View view2131559251;

    @UiThread
    public LinearRecommendDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleV'", TextView.class);
        // One view serves as both a field and a click target, so it is looked up once and assigned
        // to both.
        view = Utils.findRequiredView(source, net.duohuo.magapp.R.id.more, "field 'moreV' and method 'toMore'");
        target.moreV = view;
        view2131559251 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMore(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleV = null;
        target.moreV = null;


        view2131559251.setOnClickListener(null);
        view2131559251 = null;

        this.target = null;
    }
}
