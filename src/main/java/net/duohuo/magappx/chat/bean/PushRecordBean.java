package net.duohuo.magappx.chat.bean;

import net.duohuo.core.db.ann.Column;
import net.duohuo.core.db.ann.Entity;

/**
 * A received push kept in the push history: its title, text, link and arrival time in
 * milliseconds.
 */
@Entity(table = "pushRecord")
public class PushRecordBean {

    @Column(pk = true)
    public Long id;

    @Column(name = "title")
    public String title;

    @Column(name = "text")
    public String text;

    @Column(name = "link")
    public String link;

    @Column(name = "timestamp")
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
