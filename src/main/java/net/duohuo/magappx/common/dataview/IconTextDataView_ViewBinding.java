/*
 * Connects an IconTextDataView to its layout. It finds the box view and gives the left and right
 * boxes debouncing click listeners that call leftBoxClick and rightBoxClick with the clicked view.
 * It also fills the three two-element view arrays. unbind nulls every field and removes both
 * listeners, and after that the instance cannot be unbound again.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class IconTextDataView_ViewBinding<T extends IconTextDataView> implements Unbinder {
    protected T target;

    private View view2131559528;
    private View view2131559590;

    @UiThread
    public IconTextDataView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.boxV = Utils.findRequiredView(source, R.id.box, "field 'boxV'");
        view = Utils.findRequiredView(source, R.id.left_box, "method 'leftBoxClick'");
        view2131559528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftBoxClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_box, "method 'rightBoxClick'");
        view2131559590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rightBoxClick(p0);
            }
        });
        // The order of arguments fixes the array order, left at index 0 and right at index 1.
        // IconTextDataView relies on this to pair each slot with items.get(0) and items.get(1), so
        // swapping them would show and open the wrong item.
        target.icons = Utils.arrayOf(
            Utils.findRequiredViewAsType(source, R.id.icon_left, "field 'icons'", FrescoImageView.class),
            Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'icons'", FrescoImageView.class));
        target.contents = Utils.arrayOf(
            Utils.findRequiredViewAsType(source, R.id.content_left, "field 'contents'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.content_right, "field 'contents'", TextView.class));
        target.dess = Utils.arrayOf(
            Utils.findRequiredViewAsType(source, R.id.des_left, "field 'dess'", TextView.class),
            Utils.findRequiredViewAsType(source, R.id.des_right, "field 'dess'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, since target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.boxV = null;
        target.icons = null;
        target.contents = null;
        target.dess = null;


        // Each stored box view keeps its listener, and with it a reference to target, until it is
        // cleared here.
        view2131559528.setOnClickListener(null);
        view2131559528 = null;
        view2131559590.setOnClickListener(null);
        view2131559590 = null;

        this.target = null;
    }
}
