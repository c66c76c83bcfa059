/*
 * Row type for the local database. The Column annotation makes id the primary key, and the other
 * public fields are stored under their own names.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.ann.Column;

/**
 * A message of an assistant conversation kept on the device, in the shape of CommunityHistoryBean;
 * the newest create_time of an assistant orders its conversation.
 */
public class CommunityDbBean {

    /**
     * Boxed Long, so it can be null, unlike the primitive fields.
     */
    @Column(pk = true)
    public Long id;

    public int assistant_id;

    public String assistant_head;

    public String head;

    public String content;

    public String pic;

    public int is_pic;

    public int is_json;

    public int is_own;

    public String item_id;

    public long create_time;

    public int is_read;
}
