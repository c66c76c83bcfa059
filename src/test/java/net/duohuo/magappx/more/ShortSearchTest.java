/*
 * Checks the forum-scoped search screen end to end on a booted device shell. The search route
 * carries the forum id, and a tip shows until a keyword is searched. The URL the activity then
 * loads must keep both the keyword and that forum id. Once the input is cleared, the same button
 * closes the activity.
 */
package net.duohuo.magappx.more;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import host.DeviceConfig;
import host.DeviceShell;

import org.junit.Test;

/** The search screen: a keyword searched on the search page within a forum; none closes it. */
public class ShortSearchTest extends DeviceConfig {

    @Test
    public void aKeywordIsSearchedOnTheSearchPageWithinTheForum() throws Exception {
        DeviceShell device = new DeviceShell();
        device.quietMs = 300;
        device.boot(new File("src/test/resources/data/web"));
        device.command("open magapp://search?url=https://app.example/mag/search/v1/search/searchView&fid=12");
        assertTrue(String.join("\n", device.command("screen")).contains("TextView #tip \"搜索本版块的帖子\""));

        device.command("type short_search_edit 图书馆");
        device.command("tap 搜索");
        // loadHistoryUrls belongs to the activity in front, so the cast holds only while search is
        // still on top; its last entry is the most recent load.
        List<String> loaded = ((ShortSearchActivity) device.activity()).loadHistoryUrls;
        String url = loaded.get(loaded.size() - 1);
        // The expected prefix is the search URL with the typed keyword percent-encoded as UTF-8,
        // and the URL is the failure message so a mismatch prints it.
        assertTrue(url, url.startsWith("https://app.example/mag/search/v1/search/searchView?keyword=%E5%9B%BE%E4%B9%A6%E9%A6%86"));
        assertTrue(url, url.contains("fid=12"));
        // the results take the place of the tip
        assertTrue(!String.join("\n", device.command("screen")).contains("#tip"));

        // with no keyword the button cancels
        device.command("tap search_clear");
        List<String> answer = device.command("tap 取消");
        assertTrue(String.join("\n", answer), answer.contains("closed net.duohuo.magappx.more.ShortSearchActivity"));
    }
}
