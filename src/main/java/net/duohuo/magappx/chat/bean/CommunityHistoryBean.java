/*
 * Holds one message from a community assistant's history and orders such messages by create_time.
 */
package net.duohuo.magappx.chat.bean;

import java.text.SimpleDateFormat;
import java.util.Comparator;

public class CommunityHistoryBean implements Comparator<CommunityHistoryBean>{
    SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d H:mm:ss");

    public String assistant_head;
    public String pic;
    public int is_pic;
    public int is_json;
    public String head;
    public String content;
    public long create_time;
    public int is_own;
    public String item_id;
    public int assistant_id;

    public int is_read;

    @Override
    public int compare(CommunityHistoryBean systemNotifyDbBean, CommunityHistoryBean t1) {
        // The times are compared as strings, not as numbers; for example, 900 sorts after 1000
        // because '9' > '1', so the order is numeric only when both values have the same number of
        // digits.
        int flag = (""+systemNotifyDbBean.create_time).compareTo(""+t1.create_time);
        return flag;
    }
}
