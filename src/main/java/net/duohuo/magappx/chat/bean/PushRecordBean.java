/*
 * Row type for the local push history. Column makes id the primary key, and the other fields are
 * filled through setters.
 */
package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.ann.Column;

/**
 * A received push kept in the push history: its title, text, link and arrival time in
 * milliseconds.
 */
public class PushRecordBean {

    /**
     * Boxed Long, so it can be null.
     */
    @Column(pk = true)
    public Long id;

    public String title;

    public String text;

    public String link;

    /**
     * A primitive long, so an unset record reads as 0.
     */
    public long timestamp;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
