/*
 * Boots the device on the web data and opens the index by its magapp link. The tests then check
 * the bottom tabs, the tab icons and the search action in the title bar. TabConfig is a shared
 * singleton: a test that changes its tabs saves the original list in assetTabs, and the @After
 * hook restores that list so later tests keep the asset tabs. iconOf walks the view tree from a
 * tab's title to its icon and uses Robolectric's shadow to report which drawable resource the icon
 * was built from.
 */
package net.duohuo.magappx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.model.TabConfig;

import org.junit.After;
import org.junit.Test;

/** The index's bottom tabs, one per tab of the site's tab config; a web link is a web tab. */
public class IndexTabTest extends DeviceConfig {
    /**
     * Stays null unless a test replaced the tabs; it then holds the list to restore.
     */
    List<TabConfig.TabBean> assetTabs;

    @After
    public void restoreTabs() {
        if (assetTabs != null) {
            TabConfig.getInstance().setTabs(assetTabs);
        }
    }

    /**
     * No guide is swiped here; each test opens the screen it needs itself.
     */
    static DeviceShell boot() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/web"));
        return device;
    }

    static TabConfig.TabBean tab(String title, String url) {
        TabConfig.TabBean tab = new TabConfig.TabBean();
        tab.setTitle(title);
        tab.setUrl(url);
        return tab;
    }

    @Test
    public void aTapOnABottomTabShowsItsPage() throws Exception {
        DeviceShell device = boot();
        assetTabs = TabConfig.getInstance().getTabs();
        // a site whose config has a second tab, a web page
        List<TabConfig.TabBean> tabs = new ArrayList<TabConfig.TabBean>(assetTabs);
        tabs.add(tab("发现", "https://site.example/find"));
        // The tabs are set before the index is opened, so the opened index is built with both
        // tabs.
        TabConfig.getInstance().setTabs(tabs);
        device.command("open magapp://mainIndex");
        String shown = String.join("\n", device.command("screen"));
        assertTrue(shown, shown.contains("TextView #text \"首页\"") && shown.contains("TextView #text \"发现\""));
        assertTrue(shown, shown.contains("NavibarView #navibar"));

        device.command("tap 发现");
        WebView web = (WebView) device.activity().findViewById(R.id.webView);
        assertTrue(web.isShown());
        // The WebView shadow records the last URL handed to the view, which must be the new tab's
        // URL.
        assertEquals("https://site.example/find", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theSelectedTabShowsItsSelectedIconAndTheOthersTheirPlainOnes() throws Exception {
        DeviceShell device = boot();
        device.command("open magapp://mainIndex");
        device.command("tap 社区");
        assertEquals(R.drawable.tab_1_f, iconOf(device, "社区"));
        assertEquals(R.drawable.tab_0_n, iconOf(device, "首页"));
    }

    /** The drawable shown by the icon of the bottom tab named title. */
    static int iconOf(DeviceShell device, String title) {
        ArrayList<View> found = new ArrayList<View>();
        device.activity().getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        for (View text : found) {
            ImageView icon = ((View) text.getParent()).findViewById(R.id.icon);
            if (icon != null) {
                return shadowOf(icon.getDrawable()).getCreatedFromResId();
            }
        }
        return 0;
    }

    @Test
    public void theSearchActionOfTheTitleBarOpensTheSearchScreen() throws Exception {
        DeviceShell device = boot();
        // the site config as the splash loads it (the search page)
        Ioc.get(SiteConfig.class).refresh();
        device.command("wait");
        device.command("open magapp://mainIndex");

        // the menu button at the right of the title bar
        ViewGroup bar = (ViewGroup) ((ViewGroup) device.activity().findViewById(R.id.navibar)).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        device.command("wait");
        // The output of the tap records the started activity, and the intent's url extra must be
        // the configured search page.
        String opened = String.join("\n", device.command("tap 搜索"));
        assertTrue(opened, opened.contains("started net.duohuo.magappx.more.ShortSearchActivity"));
        assertEquals("https://app.example/mag/search/v1/search/searchView", device.activity().getIntent().getStringExtra("url"));
    }
}
