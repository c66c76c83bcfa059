/*
 * Activities get the bar from init and then call the setters. Every setter looks its child up by
 * id on each call, so all these ids must exist in the bar's layout. Action icons and the action
 * text are made visible when set.
 */
package net.duohuo.magappx.common.comp.navibar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * The title bar of a screen (layout navigator_bar): back, title, up to three action icons or an
 * action text, and a line below. Back finishes the activity.
 */
public class NavigatorBar extends LinearLayout {

    public NavigatorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The bar of the activity's layout, wired up; null when the layout has none.
     */
    public static NavigatorBar init(final MagBaseActivity activity) {
        View view = activity.findViewById(R.id.navigator_bar);
        // Also null when that id belongs to another view type, so callers must check the result.
        if (!(view instanceof NavigatorBar)) {
            return null;
        }
        NavigatorBar bar = (NavigatorBar) view;
        bar.findViewById(R.id.navi_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back always finishes the activity, whatever the action buttons are set to.
                activity.finish();
            }
        });
        return bar;
    }

    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.navi_title)).setText(title);
    }

    /**
     * Writes to the back text view, not to the title.
     */
    public void setNaviBackTitle(String title) {
        getNaviBackTextView().setText(title);
    }

    public TextView getNaviBackTextView() {
        return (TextView) findViewById(R.id.navi_back_text);
    }

    public void setIconNaviBack(int resId) {
        ((ImageView) findViewById(R.id.icon_navi_back)).setImageResource(resId);
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setIconNaviBackVisible(int visibility) {
        findViewById(R.id.icon_navi_back).setVisibility(visibility);
    }

    public void setAction(int resId, OnClickListener listener) {
        setIcon(R.id.navi_action, resId, listener);
    }

    public void setSecondAction(int resId, OnClickListener listener) {
        setIcon(R.id.navi_action_second, resId, listener);
    }

    /**
     * Sets the picture and the listener and shows the icon. A new listener replaces any earlier
     * one.
     */
    private void setIcon(int id, int resId, OnClickListener listener) {
        ImageView iconV = (ImageView) findViewById(id);
        iconV.setImageResource(resId);
        iconV.setOnClickListener(listener);
        iconV.setVisibility(VISIBLE);
    }

    /**
     * The text is shown even when icons are set, since nothing here hides them.
     */
    public void setActionText(String text, OnClickListener listener) {
        TextView textV = (TextView) findViewById(R.id.navi_action_text);
        textV.setText(text);
        textV.setOnClickListener(listener);
        textV.setVisibility(VISIBLE);
    }

    public ImageView getNaviActionV() {
        return (ImageView) findViewById(R.id.navi_action);
    }

    /**
     * Hides or shows only the first action icon; the second icon and the action text are
     * untouched.
     */
    public void hideAction() {
        getNaviActionV().setVisibility(GONE);
    }

    public void showAction() {
        getNaviActionV().setVisibility(VISIBLE);
    }

    /**
     * The line can be hidden but not shown again here; setNaviLineBackgroundColor only recolors
     * it.
     */
    public void hideLineV() {
        findViewById(R.id.navi_line).setVisibility(GONE);
    }

    public void setNaviLineBackgroundColor(int color) {
        findViewById(R.id.navi_line).setBackgroundColor(color);
    }

    /**
     * Uses GONE, not INVISIBLE, so a hidden bar frees its space in the layout.
     */
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Returns the raw View visibility constant.
     */
    public int getNavigatorVisible() {
        return getVisibility();
    }

    public void show() {
        setVisible(true);
    }

    public void hide() {
        setVisible(false);
    }
}
