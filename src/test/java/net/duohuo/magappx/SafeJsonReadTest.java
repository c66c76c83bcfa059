/*
 * Exercises SafeJsonUtil's static readers on fastjson objects parsed inline, with no Android
 * runtime. It checks both the type conversions and the value each reader returns when a path
 * breaks.
 */
package net.duohuo.magappx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.chat.bean.CommunityHistoryBean;

import java.util.List;

import org.junit.Test;

/** Server JSON read the way the screens read it: dotted paths, array indexes, safe defaults. */
public class SafeJsonReadTest {

    @Test
    public void pathsReadNestedValuesAndMissingOnesGiveDefaults() {
        JSONObject jo = JSON.parseObject("{\"data\":{\"role_type\":3,\"red_packet\":{\"has_red_packet\":\"1\"}},"
                + "\"list\":[{\"name\":\"a\"},{\"name\":\"b\"}],\"user\":null}");
        // Values convert across types: the number 3 reads as the string "3", and the string "1"
        // reads as true.
        assertEquals("3", SafeJsonUtil.getString(jo, "data.role_type"));
        assertEquals(3, SafeJsonUtil.getInteger(jo, "data.role_type"));
        assertTrue(SafeJsonUtil.getBoolean(jo, "data.red_packet.has_red_packet"));
        // A numeric segment indexes the array, so "1.name" picks the second element.
        assertEquals("b", SafeJsonUtil.getString(jo.getJSONArray("list"), 1 + ".name"));
        assertEquals("", SafeJsonUtil.getString(jo, "user.name"));
        assertEquals("", SafeJsonUtil.getString(null, "data"));
        // A path through a null value, a null root or an index past the end gives the type's
        // default: an empty string or 0.
        assertEquals(0, SafeJsonUtil.getInteger(jo, "list.5.name"));
        assertFalse(SafeJsonUtil.getBoolean(jo, "data.missing"));
        assertNull(SafeJsonUtil.getJSONObject(jo, "data.missing"));
        // A missing array comes back empty, not null like the missing object above, so size() can
        // be called on it directly.
        assertEquals(0, SafeJsonUtil.getJSONArray(jo, "data.missing").size());
    }

    @Test
    public void listsParseIntoBeansAndBadTextGivesAnEmptyList() {
        List<CommunityHistoryBean> beans = SafeJsonUtil.parseList(
                JSON.parseObject("{\"list\":[{\"content\":\"hi\",\"create_time\":1700000000}]}").getJSONArray("list"),
                CommunityHistoryBean.class);
        assertEquals("hi", beans.get(0).content);
        assertEquals(1700000000L, beans.get(0).create_time);
        // Bad input differs by reader: parseList gives an empty list, parseBean gives null.
        assertEquals(0, SafeJsonUtil.parseList("", CommunityHistoryBean.class).size());
        assertNull(SafeJsonUtil.parseBean("not json", CommunityHistoryBean.class));
    }
}
