package net.duohuo.magappx.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import host.DeviceShell;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.model.TabConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** The index's bottom tabs, one per tab of the site's tab config; a web link is a web tab. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class IndexTabTest {
    final List<TabConfig.TabBean> assetTabs = TabConfig.getInstance().getTabs();

    @After
    public void restoreTabs() {
        TabConfig.getInstance().setTabs(assetTabs);
    }

    static TabConfig.TabBean tab(String title, String url) {
        TabConfig.TabBean tab = new TabConfig.TabBean();
        tab.setTitle(title);
        tab.setUrl(url);
        return tab;
    }

    @Test
    public void aTapOnABottomTabShowsItsPage() throws Exception {
        // a site whose config has a second tab, a web page
        List<TabConfig.TabBean> tabs = new ArrayList<TabConfig.TabBean>(assetTabs);
        tabs.add(tab("发现", "https://site.example/find"));
        TabConfig.getInstance().setTabs(tabs);
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/web"));
        device.command("open magapp://mainIndex");
        String shown = String.join("\n", device.command("screen"));
        assertTrue(shown, shown.contains("TextView #text \"首页\"") && shown.contains("TextView #text \"发现\""));
        assertTrue(shown, shown.contains("NavibarView #navibar"));

        device.command("tap 发现");
        WebView web = (WebView) device.activity().findViewById(R.id.webView);
        assertTrue(web.isShown());
        assertEquals("https://site.example/find", shadowOf(web).getLastLoadedUrl());
    }
}
