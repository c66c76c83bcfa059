/*
 * Wraps one inflated tab item: it binds the icon, label and optional badge views, lays them out by
 * the configured style, and on setChecked swaps the normal and focused icon and text color. A
 * click is passed to the OnTabClickListener, which TabGroup supplies. getFragment creates and
 * caches the tab's fragment on first call, so extras must be set before that.
 */
package net.duohuo.magappx.main.indextab;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

import net.duohuo.core.R;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.web.WebTabFragment;

public class TabView implements View.OnClickListener {
    @BindView(R.id.icon)
    ImageView iconV;
    @BindView(R.id.text)
    TextView textV;

    @Nullable
    @BindView(net.duohuo.magapp.R.id.msg_icon)
    ImageView msgIconV;
    @Nullable
    @BindView(net.duohuo.magapp.R.id.msg_count)
    TextView msgCount;

    /**
     * Focused and normal label colors, parsed once from the TabConfig given to the constructor.
     */
    int link;
    @Nullable
    int grey_light;


    int icon_n;
    int icon_f;
    View view;

    /**
     * Checked by TabGroup before switching; set it before the tab is tapped.
     */
    public boolean needLogin = false;

    ViewGroup frameLayout;

    TabFragment tabFragment;

    Class<? extends TabFragment> clazz;

    OnTabClickListener onTabClickListener;

    public int position;

    /**
     * Only the "webType" key is read, and only when a WebTabFragment is first created, so later
     * calls do not reach an existing fragment.
     */
    public void setExtraInfor(String key, String value) {
        this.extraMap.put(key, value);
    }

    private HashMap<String, String> extraMap = new HashMap<String, String>();

    /**
     * Color.parseColor throws IllegalArgumentException for malformed color strings; the label
     * starts in the normal color.
     */
    TabView(View view, Class<? extends TabFragment> clazz, TabConfig tabConfig, int position) {
        this.view = view;
        this.clazz = clazz;
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);
        this.position = position;
        link = Color.parseColor(tabConfig.getTab_text_color_f());
        grey_light = Color.parseColor(tabConfig.getTab_text_color_n());

        textV.setTextColor(grey_light);

        switch (TAB_STYLE.getStyle(tabConfig.getTab_style())) {
            case ICON:
                iconV.setVisibility(View.VISIBLE);
                textV.setVisibility(View.GONE);
                // Icon-only tabs get a fixed 30dp square icon, for example 90 by 90 pixels on a
                // density-3 screen.
                ViewGroup.LayoutParams lp = iconV.getLayoutParams();
                lp.width = IUtil.dip2px(Ioc.getApplicationContext(), 30);
                lp.height = IUtil.dip2px(Ioc.getApplicationContext(), 30);
                iconV.setLayoutParams(lp);
                break;
            case TEXT:
                iconV.setVisibility(View.GONE);
                textV.setVisibility(View.VISIBLE);
                textV.setTextSize(16);
                textV.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case ICON_TEXT:
                iconV.setVisibility(View.VISIBLE);
                textV.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * A positive count shows the badge and hides the dot icon, capped above 99: 7 shows "7", 150
     * shows "99+". Exactly -10 shows an empty badge and leaves the dot icon alone; zero or any
     * other value hides the badge. The layout must contain msg_count, as msgCount is read
     * directly.
     */
    public void setUnReadCount(int id) {
        if(id > 0){
            msgCount.setVisibility(View.VISIBLE);
            msgIconV.setVisibility(View.GONE);
            if (id > 99) {
                msgCount.setText("99+");
                return;
            }
            msgCount.setText(""+id);
        }else if(id == -10){
            msgCount.setVisibility(View.VISIBLE);
            msgCount.setText("");
        }else{
            msgCount.setVisibility(View.GONE);
        }
    }

    public void setIconAndText(int icon_n, int icon_f, String text) {
        this.icon_n = icon_n;
        this.icon_f = icon_f;
        iconV.setImageResource(icon_n);
        textV.setText(text);
    }

    /**
     * true hides msgIconV and false shows it; the layout must contain msg_icon.
     */
    public void setNewMsgIcon(boolean isNew) {
        msgIconV.setVisibility(isNew ? View.GONE :View.VISIBLE);
    }

    /**
     * Both badge setters do nothing when the layout has no msg_count.
     */
    public void setMsgCountBg(int icon_msg) {
        if (msgCount != null)
            msgCount.setBackgroundResource(icon_msg);
    }

    public void setMsgCountSize(int size) {
        if (msgCount != null)
            msgCount.setTextSize(size);
    }


    /**
     * The position is written into the arguments only at creation; later calls ignore it and
     * return the cached fragment. Any exception while creating leaves tabFragment null, so null is
     * returned and the next call tries again.
     */
    public TabFragment getFragment(int position) {
        if (tabFragment == null) {
            try{
                tabFragment = clazz.newInstance();
                if(tabFragment instanceof WebTabFragment){
                    Bundle bundle = tabFragment.getArguments();
                    if(bundle == null){
                        bundle  = new Bundle();
                    }
                    bundle.putString("webType", extraMap.get("webType"));
                    tabFragment.setArguments(bundle);
                }
                // Reads the arguments back so "position" joins the same bundle that may already
                // hold "webType".
                Bundle bundle = tabFragment.getArguments();
                if(bundle == null){
                    bundle = new Bundle();
                }
                bundle.putInt("position", position);
                tabFragment.setArguments(bundle);
            }catch (Exception e){

            }

        }
        return tabFragment;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    @Override
    public void onClick(View v) {
        if (onTabClickListener != null)
            onTabClickListener.onTabClick(this);
    }

    /**
     * Reads the style from TabConfig.getInstance() rather than the config passed to the
     * constructor, and changes only the views that style shows.
     */
    public void setItemVisible(int visible) {
        TAB_STYLE style = TAB_STYLE.getStyle(TabConfig.getInstance().getTab_style());
        switch (style) {
            case ICON:
                iconV.setVisibility(visible);
                break;
            case TEXT:
                textV.setVisibility(visible);
                break;
            case ICON_TEXT:
                iconV.setVisibility(visible);
                textV.setVisibility(visible);
                break;
        }
    }

    public void setChecked(boolean checked) {
        if (checked) {
            iconV.setImageResource(icon_f);
            textV.setTextColor(link);
            return;
        }
        iconV.setImageResource(icon_n);
        textV.setTextColor(grey_light);
    }

    public interface OnTabClickListener {

        void onTabClick(TabView tabView);

    }

    /**
     * getStyle maps 1, 2 and 3 to these values and any other code, such as 0 or 7, to TEXT.
     */
    public enum TAB_STYLE {
        ICON_TEXT,//1 图文
        ICON, //2 仅图标
        TEXT; //3 仅文字,其他值也按此处理

        public static TAB_STYLE getStyle(int style) {
            switch (style) {
                case 1:
                    return ICON_TEXT;
                case 2:
                    return ICON;
                case 3:
                    return TEXT;
            }
            return TEXT;
        }

    }


}
